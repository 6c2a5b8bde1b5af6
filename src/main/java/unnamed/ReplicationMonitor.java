/*
 * Writes each message as one line that starts with LogUtil.timestamp() and a space. log, the
 * refresh and replicate start and end markers, and the thread start and end lines go to standard
 * output. reportError goes to standard error, with "[Error]" before the event's message.
 */
package unnamed;

/**
 * Reports what the replication jobs do: timestamped lines on standard output, errors on standard
 * error.
 */
class ReplicationMonitor
{
  public final void log(String message)
  {
    System.out.println(line(message));
  }

  public final void startRefresh(String funcName)
  {
    log(funcName + " Refresh started");
  }

  public final void endRefresh(String funcName)
  {
    log(funcName + " Refresh ended");
  }

  public final void startReplicate(String funcName)
  {
    log(funcName + " Replicate started");
  }

  public final void endReplicate(String funcName)
  {
    log(funcName + " Replicate ended");
  }

  public final void reportError(ErrorEvent event)
  {
    System.err.println(line("[Error] " + event.getMessage()));
  }

  public final void threadStarted(Thread thread)
  {
    log("Thread " + thread.getName() + " started");
  }

  public final void threadEnded(Thread thread)
  {
    log("Thread " + thread.getName() + " ended");
  }

  /**
   * log and reportError both build their lines here, so both streams carry the same timestamp
   * prefix.
   */
  private final String line(String message)
  {
    return LogUtil.timestamp() + " " + message;
  }
}
