package unnamed;

/**
 * Thrown when a merge stops because its writer was aborted.
 */
class MergeAbortedException
  extends DeltaFormatException
{
  MergeAbortedException(String message)
  {
    super(message);
  }
}
