package unnamed;

/**
 * An error that a job reports to the replication monitor.
 */
class ErrorEvent
{
  private String message;

  ErrorEvent(String message)
  {
    this.message = message;
  }

  public final String getMessage()
  {
    return message;
  }
}
