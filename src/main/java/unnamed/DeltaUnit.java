package unnamed;

import java.io.IOException;

/**
 * One unit of a delta file. On disk a unit is its type byte followed by its fields:
 * 0 header (no fields), 1 APPEND (int length, then the bytes), 2 USE (long start, long length),
 * 3 end of stream (no fields). Any other type byte reads as an UnknownDeltaUnit.
 */
abstract class DeltaUnit
{
  /** File position where the unit starts, or -1 for a unit not read from a file. */
  long unitPos = -1;

  abstract int getType();

  /**
   * Bytes of data the unit stands for; 0 for units that carry no data.
   */
  long getLength()
  {
    return 0;
  }

  /**
   * True if the unit's bytes were skipped when it was read, so it must be read again to be used.
   */
  boolean needsReload()
  {
    return false;
  }

  final long getUnitPos()
  {
    return unitPos;
  }

  /**
   * Writes the fields that follow the type byte.
   */
  void writeFields(DataStream out)
    throws IOException
  {
  }

  /**
   * Reads the whole unit at the stream's position.
   */
  static DeltaUnit read(DataStream in)
    throws IOException
  {
    return readAt(in, 0, Long.MIN_VALUE);
  }

  /**
   * Reads the unit at the stream's position, whose data starts at dataCurPos. The bytes of an
   * APPEND that ends at or before rangeStart are skipped, and the unit then needs reloading.
   */
  static DeltaUnit readAt(DataStream in, long dataCurPos, long rangeStart)
    throws IOException
  {
    long pos = in.getFilePointer();
    int type = in.readUnsignedByte();
    DeltaUnit unit;
    if (type == 0) {
      unit = new DeltaHeaderUnit();
    }
    else if (type == 1) {
      int length = in.readInt();
      if (dataCurPos + length <= rangeStart) {
        in.seek(in.getFilePointer() + length);
        unit = new AppendDeltaUnit(dataCurPos, length, null, 0, 0);
      }
      else {
        byte[] data = new byte[length];
        in.readFully(data);
        unit = new AppendDeltaUnit(dataCurPos, length, data, 0, length);
      }
    }
    else if (type == 2) {
      long start = in.readLong();
      unit = new UseDeltaUnit(start, in.readLong());
    }
    else if (type == 3) {
      unit = new End();
    }
    else {
      unit = new UnknownDeltaUnit(type);
    }
    unit.unitPos = pos;
    return unit;
  }

  /**
   * The unit that ends the stream.
   */
  static final class End
    extends DeltaUnit
  {
    final int getType()
    {
      return 3;
    }
  }
}
