package unnamed;

/**
 * The unit a delta file starts with (type 0, no fields).
 */
class DeltaHeaderUnit
  extends DeltaUnit
{
  final int getType()
  {
    return 0;
  }
}
