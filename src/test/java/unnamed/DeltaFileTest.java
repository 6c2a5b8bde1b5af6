/*
 * Tests DeltaFile merging. A delta is a header unit, then USE units (type 2, copy a range of the
 * base) and APPEND units (literal data), then an End unit (type 3). merge chains one DeltaFile per
 * input, oldest first, each wrapping the one before it, and merges the newest over the rest
 * through a DeltaWriter. The result is checked by applying the merged delta to the base and
 * comparing it with applying each delta in turn.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeltaFileTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Writes the units in order to a fresh temporary file; try-with-resources closes the stream
   * before the file is read.
   */
  private File delta(DeltaUnit... units)
    throws IOException
  {
    File f = tmp.newFile();
    try (DataStream ds = new DataStream(f, "rw")) {
      DeltaWriter w = new DeltaWriter(ds);
      for (DeltaUnit u : units) {
        w.write(u);
      }
    }
    return f;
  }

  /**
   * The buffer holds s between two marker bytes. Offset 1 and length s.length() select s itself,
   * so append("abcd") yields four bytes, not six.
   */
  private static AppendDeltaUnit append(String s)
  {
    byte[] b = ("<" + s + ">").getBytes();
    return new AppendDeltaUnit(0, s.length(), b, 1, s.length());
  }

  /** Merges the last delta over the ones before it (oldest first). */
  private File merge(boolean abort, File... deltas)
    throws IOException, DeltaFormatException
  {
    File out = tmp.newFile();
    // Inputs are collected so the finally block closes each one, even when merge throws.
    List<DataStream> ins = new ArrayList<>();
    try (DataStream o = new DataStream(out, "rw")) {
      DeltaWriter w = new DeltaWriter(o);
      // Aborting the writer before merging makes merge throw MergeAbortedException.
      if (abort) {
        w.abort();
      }
      DeltaFile d = null;
      for (File f : deltas) {
        ins.add(new DataStream(f, "r"));
        // Each DeltaFile wraps the previous one, so after the loop d is the newest delta.
        d = new DeltaFile(w, ins.get(ins.size() - 1), f, d);
      }
      d.merge();
    }
    finally {
      for (DataStream in : ins) {
        in.close();
      }
    }
    return out;
  }

  /**
   * Plays a delta against base: after the header, a USE unit copies base[start, start + length)
   * and any other unit writes its APPEND data, until the End unit.
   */
  private static byte[] apply(byte[] base, File delta)
    throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (DataStream in = new DataStream(delta, "r")) {
      assertTrue(DeltaUnit.read(in) instanceof DeltaHeaderUnit);
      for (DeltaUnit u; (u = DeltaUnit.read(in)).getType() != 3; ) {
        if (u.getType() == 2) {
          out.write(base, (int) ((UseDeltaUnit) u).getStart(), (int) u.getLength());
        }
        else {
          out.write(((AppendDeltaUnit) u).getData());
        }
      }
    }
    return out.toByteArray();
  }

  /**
   * Position-dependent bytes, so a copy from the wrong offset changes the result. Adding i / 251
   * breaks the 256-byte period of i * 31; for example, i = 251 gives 7782, stored as 102.
   */
  private static byte[] base(int n)
  {
    byte[] b = new byte[n];
    for (int i = 0; i < n; ++i) {
      b[i] = (byte) (i * 31 + i / 251);
    }
    return b;
  }

  @Test
  public void mergeWithoutPreviousDeltaPassesUnitsThrough()
    throws Exception
  {
    // With no older delta, the merged file must be byte-identical to the input.
    File in = delta(new DeltaHeaderUnit(), new UseDeltaUnit(3, 4), append("xyz"), new DeltaUnit.End());
    File out = merge(false, in);
    assertArrayEquals(Files.readAllBytes(in.toPath()), Files.readAllBytes(out.toPath()));
  }

  @Test
  public void mergeOverPreviousDeltaMatchesApplyingBoth()
    throws Exception
  {
    byte[] full = base(20);
    // Data of the older delta: APPEND [0,4) USE [4,8) APPEND [8,12) USE [12,16).
    File older = delta(new DeltaHeaderUnit(), append("abcd"), new UseDeltaUnit(0, 4), append("wxyz"),
                       new UseDeltaUnit(8, 4), new DeltaUnit.End());
    // Forward over three units (skipping the first APPEND), then back into that APPEND and on.
    File newer = delta(new DeltaHeaderUnit(), new UseDeltaUnit(6, 8), new UseDeltaUnit(1, 5), append("!!"),
                       new UseDeltaUnit(14, 2), new DeltaUnit.End());
    // The older delta produces 16 bytes. The newer one takes 8 + 5 + 2 + 2 = 17 bytes from them.
    byte[] expected = apply(apply(full, older), newer);
    assertEquals(17, expected.length);
    assertArrayEquals(expected, apply(full, merge(false, older, newer)));
  }

  @Test
  public void mergeChainReachesBackIntoFirstUnitLongerThanACheckpointSlot()
    throws Exception
  {
    // 9 << 20 is 9,437,184 bytes.
    int big = 9 << 20;
    byte[] full = base(big);
    // Output of d1 is the whole base followed by "ab".
    File d1 = delta(new DeltaHeaderUnit(), new UseDeltaUnit(0, big), append("ab"), new DeltaUnit.End());
    // Output of d2 is the last base byte, "ab", and d1 output [5, 8), which lies inside d1's first
    // USE unit.
    File d2 = delta(new DeltaHeaderUnit(), new UseDeltaUnit(big - 1, 3), new UseDeltaUnit(5, 3), new DeltaUnit.End());
    // Bytes [1, 6) of d2's output are "ab" plus three bytes that trace back through d2 into d1's
    // first unit, deep inside a single 9 MiB USE.
    File d3 = delta(new DeltaHeaderUnit(), new UseDeltaUnit(1, 5), new DeltaUnit.End());
    byte[] expected = apply(apply(apply(full, d1), d2), d3);
    assertArrayEquals(expected, apply(full, merge(false, d1, d2, d3)));
  }

  @Test
  public void errorPaths()
    throws Exception
  {
    // A delta that does not start with a header unit is rejected.
    File noHeader = delta(new UseDeltaUnit(0, 1), new DeltaUnit.End());
    DeltaFormatException e = assertThrows(DeltaFormatException.class, () -> merge(false, noHeader));
    assertTrue(e.getMessage().contains("Invalid delta file format"));

    // Type 9 matches no known unit, so the merge fails when the newer delta's USE reads through
    // the older delta.
    File older = delta(new DeltaHeaderUnit(), new UnknownDeltaUnit(9), new UseDeltaUnit(0, 4), new DeltaUnit.End());
    File newer = delta(new DeltaHeaderUnit(), new UseDeltaUnit(0, 2), new DeltaUnit.End());
    e = assertThrows(DeltaFormatException.class, () -> merge(false, older, newer));
    assertTrue(e.getMessage().contains("Unknown delta unit type"));

    assertThrows(MergeAbortedException.class, () -> merge(true, newer));
  }
}
