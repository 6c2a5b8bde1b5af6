package unnamed;

/**
 * A unit whose type byte is none of the known types; only the type byte is read.
 */
class UnknownDeltaUnit
  extends DeltaUnit
{
  private int type;

  UnknownDeltaUnit(int type)
  {
    this.type = type;
  }

  final int getType()
  {
    return type;
  }

  public String toString()
  {
    return "type=" + type + " pos=" + getUnitPos();
  }
}
