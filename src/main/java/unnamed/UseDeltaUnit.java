/*
 * A delta step that copies a range of the previous file, given by its start and length.
 */
package unnamed;

import java.io.IOException;

/**
 * Takes length bytes from start in the previous file (type 2).
 */
class UseDeltaUnit
  extends DeltaUnit
{
  private long start;
  private long length;

  UseDeltaUnit(long start, long length)
  {
    this.start = start;
    this.length = length;
  }

  final int getType()
  {
    return 2;
  }

  final long getLength()
  {
    return length;
  }

  final long getStart()
  {
    return start;
  }

  /**
   * Writes start before length, so whatever reads these fields back must take them in that order.
   */
  final void writeFields(DataStream out)
    throws IOException
  {
    out.writeLong(start);
    out.writeLong(length);
  }
}
