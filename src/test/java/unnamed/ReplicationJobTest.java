/*
 * Runs ReplicationJob over temporary src, dst and work folders. The log work/replication.log lists
 * source paths one per line, and ReplicationState.lastSyncIndex holds the 0-based index of the
 * last log line copied to dst. Console output is captured to check the progress and error lines.
 * The static index is reset before and after each test so runs do not leak into each other.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReplicationJobTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  /**
   * Saved at construction so tearDown can restore the real streams.
   */
  private PrintStream oldOut = System.out;
  private PrintStream oldErr = System.err;
  private ByteArrayOutputStream out = new ByteArrayOutputStream();
  private ByteArrayOutputStream err = new ByteArrayOutputStream();
  private File src;
  private File dst;
  private File work;
  private ReplicationJob job;

  @Before
  public void setUp() throws Exception
  {
    ReplicationState.lastSyncIndex = -1;
    src = tmp.newFolder("src");
    dst = new File(tmp.getRoot(), "dst");
    work = new File(tmp.getRoot(), "work");
    write(src, "a.txt");
    write(src, "sub/deep/b.txt");
    // Auto-flushing streams, so the captured text is complete whenever it is read.
    System.setOut(new PrintStream(out, true));
    System.setErr(new PrintStream(err, true));
  }

  @After
  public void tearDown()
  {
    System.setOut(oldOut);
    System.setErr(oldErr);
    ReplicationState.lastSyncIndex = -1;
  }

  private void write(File dir, String path) throws Exception
  {
    File f = new File(dir, path);
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), path.getBytes());
  }

  private ReplicationJob newJob(boolean enabled)
  {
    SiteConfig config = new SiteConfig(new NodeSettings(enabled));
    return new ReplicationJob(new ReplicationContext(config, src, dst, work), new JobScheduler());
  }

  private String log() throws Exception
  {
    return new String(Files.readAllBytes(new File(work, "replication.log").toPath()));
  }

  @Test
  public void firstRunLogsUnloggedFilesAndCopiesEveryFile() throws Exception
  {
    work.mkdirs();
    // a.txt is already logged, so the run logs only b.txt ("1 new file(s) logged") but still
    // copies both files.
    Files.write(new File(work, "replication.log").toPath(), "a.txt\n".getBytes());
    newJob(false).doAction();
    assertEquals("a.txt\nsub/deep/b.txt\n", log());
    assertEquals("sub/deep/b.txt", new String(Files.readAllBytes(new File(dst, "sub/deep/b.txt").toPath())));
    assertTrue(new File(dst, "a.txt").exists());
    // Index 1 is the second and last log line.
    assertEquals(1, ReplicationState.lastSyncIndex);
    String s = out.toString();
    assertTrue(s, s.contains("Refresh started") && s.contains("Refresh ended"));
    assertTrue(s, s.contains("Replicate started") && s.contains("Replicate ended"));
    assertTrue(s, s.contains("1 new file(s) logged") && s.contains("2 file(s) copied"));
    assertEquals("", err.toString());
  }

  @Test
  public void laterRunCopiesOnlyWhatWasLoggedAfterTheLastSync() throws Exception
  {
    job = newJob(true);
    job.doAction();
    new File(dst, "a.txt").delete();
    write(src, "c.txt");
    write(src, "d.txt");
    // d.txt is appended to the log by hand. c.txt exists in src but is never logged.
    Files.write(new File(work, "replication.log").toPath(), "d.txt\n".getBytes(), java.nio.file.StandardOpenOption.APPEND);
    job.doAction();
    // The second run does not copy a.txt again and does not pick up c.txt; only d.txt, logged
    // after index 1, is copied.
    assertFalse(new File(dst, "a.txt").exists());
    assertTrue(new File(dst, "d.txt").exists());
    assertFalse(new File(dst, "c.txt").exists());
    assertEquals("a.txt\nsub/deep/b.txt\nd.txt\n", log());
    // Index 2 is the d.txt line.
    assertEquals(2, ReplicationState.lastSyncIndex);
  }

  @Test
  public void failedStepIsReportedAndRetriedAndStopCancelsTheTask() throws Exception
  {
    // An empty file stands where dst should be a folder, so copying fails and the index stays -1.
    Files.write(dst.toPath(), new byte[0]);
    job = newJob(true);
    job.doAction();
    assertTrue(err.toString(), err.toString().contains("[Error] [RPSSender.replicateFileUnsync][Exception]"));
    assertEquals(-1, ReplicationState.lastSyncIndex);
    // With the file gone, the retried step can copy.
    dst.delete();
    // Stops the job as soon as the retried step has copied its first file.
    System.setOut(new PrintStream(out, true) {
      public void println(String x)
      {
        super.println(x);
        if (x.contains("Copied")) {
          job.stop();
        }
      }
    });
    Thread t = new JobScheduler().start(job);
    // The bounded join plus the isAlive check turns a hung job thread into a failure instead of a
    // stalled test.
    t.join(10000);
    assertFalse(t.isAlive());
    assertTrue(new File(dst, "a.txt").exists());
    assertFalse(new File(dst, "sub/deep/b.txt").exists());
    assertEquals(0, ReplicationState.lastSyncIndex);
    assertTrue(out.toString(), out.toString().contains("1 file(s) copied, cancelled"));
    // The thread-ended message is the last output.
    assertTrue(out.toString(), out.toString().endsWith("Thread " + t.getName() + " ended\n"));
  }
}
