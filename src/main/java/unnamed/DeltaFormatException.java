package unnamed;

/**
 * Thrown when a delta file does not have the expected format.
 */
class DeltaFormatException
  extends Exception
{
  DeltaFormatException(String message)
  {
    super(message);
  }
}
