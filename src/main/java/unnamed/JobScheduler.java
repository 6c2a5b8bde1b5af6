package unnamed;

/**
 * Runs each job on its own thread: onStart() at once, then doAction() every interval of the job
 * until it is stopped, then onEnd().
 */
class JobScheduler
{
  /**
   * Starts the job's thread.
   * @return The thread running the job.
   */
  public final Thread start(final ScheduledJob job)
  {
    Thread t = new Thread(new Runnable() {
      public void run()
      {
        runJob(job);
      }
    }, job.getClass().getName());
    t.start();
    return t;
  }

  /**
   * Ends the wait of a stopped job at once.
   */
  public final void wake(ScheduledJob job)
  {
    synchronized (job) {
      job.notifyAll();
    }
  }

  private final void runJob(ScheduledJob job)
  {
    job.onStart();
    while (!job.stopped) {
      synchronized (job) {
        try {
          if (!job.stopped) {
            job.wait(job.getInterval());
          }
        }
        catch (InterruptedException e) {
          job.stopped = true;
        }
      }
      if (!job.stopped) {
        job.doAction();
      }
    }
    job.onEnd();
  }
}
