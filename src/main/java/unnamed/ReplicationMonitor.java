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
    log(new StringBuffer().append(funcName).append(" Refresh started").toString());
  }

  public final void endRefresh(String funcName)
  {
    log(new StringBuffer().append(funcName).append(" Refresh ended").toString());
  }

  public final void startReplicate(String funcName)
  {
    log(new StringBuffer().append(funcName).append(" Replicate started").toString());
  }

  public final void endReplicate(String funcName)
  {
    log(new StringBuffer().append(funcName).append(" Replicate ended").toString());
  }

  public final void reportError(ErrorEvent event)
  {
    System.err.println(line(new StringBuffer().append("[Error] ").append(event.getMessage()).toString()));
  }

  public final void threadStarted(Thread thread)
  {
    log(new StringBuffer().append("Thread ").append(thread.getName()).append(" started").toString());
  }

  public final void threadEnded(Thread thread)
  {
    log(new StringBuffer().append("Thread ").append(thread.getName()).append(" ended").toString());
  }

  private final String line(String message)
  {
    return new StringBuffer().append(LogUtil.timestamp()).append(" ").append(message).toString();
  }
}
