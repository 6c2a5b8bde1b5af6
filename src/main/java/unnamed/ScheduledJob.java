package unnamed;

/**
 * The base of a job that a JobScheduler runs on its own thread: onStart() at once, then doAction()
 * every interval until stopped, then onEnd().
 */
abstract class ScheduledJob
{
  protected ReplicationContext context;
  protected ReplicationMonitor monitor;
  protected volatile boolean stopped;
  protected Thread thread;
  private int interval;
  private JobScheduler scheduler;

  /**
   * Constructor for ScheduledJob
   * @param interval Milliseconds between two runs.
   * @param context Replication context.
   * @param scheduler Scheduler running this job.
   * @param monitor Monitor the job reports to; null for a new ReplicationMonitor.
   */
  ScheduledJob(int interval, ReplicationContext context, JobScheduler scheduler, ReplicationMonitor monitor)
  {
    this.interval = interval;
    this.context = context;
    this.scheduler = scheduler;
    this.monitor = (monitor != null) ? monitor : new ReplicationMonitor();
  }

  public final int getInterval()
  {
    return interval;
  }

  protected abstract void onStart();

  public abstract void doAction();

  protected abstract void onEnd();

  /**
   * Stops the job: the scheduler ends its wait and runs no further action.
   */
  public void stop()
  {
    stopped = true;
    scheduler.wake(this);
  }
}
