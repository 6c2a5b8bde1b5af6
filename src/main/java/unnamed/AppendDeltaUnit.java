package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * New bytes carried in the delta itself (type 1).
 */
class AppendDeltaUnit
  extends DeltaUnit
{
  private int length;
  private byte[] data;
  private int off;
  private int len;

  /**
   * @param pos Position of the bytes in the data stream; the file format does not keep it.
   * @param length Length of the unit.
   * @param data Array holding the bytes at off, or null if they were skipped.
   * @param off Offset of the bytes in data.
   * @param len Number of bytes held: length, or 0 if they were skipped.
   */
  AppendDeltaUnit(long pos, int length, byte[] data, int off, int len)
  {
    this.length = length;
    this.data = data;
    this.off = off;
    this.len = len;
  }

  final int getType()
  {
    return 1;
  }

  final long getLength()
  {
    return length;
  }

  final boolean needsReload()
  {
    return len < length;
  }

  /**
   * Returns exactly the unit's length bytes.
   */
  final byte[] getData()
  {
    if ((off == 0) && (data.length == length)) {
      return data;
    }
    return Arrays.copyOfRange(data, off, off + length);
  }

  final void writeFields(DataStream out)
    throws IOException
  {
    out.writeInt(length);
    out.write(data, off, length);
  }
}
