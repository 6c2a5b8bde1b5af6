package unnamed;

/**
 * A delta unit remembered with the file position just after it and the end of its data.
 */
class CachedUnit
{
  private long filePos;
  private long dataEnd;
  private DeltaUnit unit;

  CachedUnit(long filePos, long dataEnd, DeltaUnit unit)
  {
    this.filePos = filePos;
    this.dataEnd = dataEnd;
    this.unit = unit;
  }

  final long getFilePos()
  {
    return filePos;
  }

  final long getDataEnd()
  {
    return dataEnd;
  }

  final DeltaUnit getUnit()
  {
    return unit;
  }
}
