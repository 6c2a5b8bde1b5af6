package unnamed;

import java.io.IOException;

/**
 * Writes delta units to a stream in the format DeltaUnit.read reads. A merge in progress stops
 * once the writer is aborted.
 */
class DeltaWriter
{
  private DataStream out;
  private volatile boolean aborted;

  DeltaWriter(DataStream out)
  {
    this.out = out;
  }

  final void write(DeltaUnit unit)
    throws IOException
  {
    out.writeByte(unit.getType());
    unit.writeFields(out);
  }

  final boolean isAborted()
  {
    return aborted;
  }

  final void abort()
  {
    aborted = true;
  }
}
