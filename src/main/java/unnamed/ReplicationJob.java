/*
 * Runs one replication pass per scheduled run: a weekly resync check, then a refresh of the
 * unlogged file, then replication of unsynced files. Boolean flags decide which steps run, and
 * replication waits until the unlogged refresh has succeeded. replicateDone is cleared after every
 * pass, so replication repeats on each run, while the refresh waits until a weekly resync clears
 * unloggedSent. The running task sits in a volatile field so stop can cancel it from another
 * thread.
 */
package unnamed;

import java.util.Calendar;

/**
 * The ReplicationJob class implements the main logic for RPS.
 */
class ReplicationJob extends ScheduledJob
{
  private SiteConfig settings;
  private NodeSettings nodeSettings;
  private long lastRun = 0L;
  /**
   * Starts one day in the past so the first Sunday-noon window already passes the 24-hour check.
   */
  private long lastResyncTime = System.currentTimeMillis() - (1000 * 60 * 60 * 24);
  private boolean unloggedSent;
  private boolean replicateDone;
  private boolean resyncDone;
  /**
   * Set only while a step's task runs; stop reads it to cancel that task.
   */
  private volatile ReplicationTask currentTask;

  /**
   * Constructor for ReplicationJob
   * @param t Replication context.
   * @param sched Scheduler running this job.
   */

  public ReplicationJob(ReplicationContext t, JobScheduler sched)
  {
    super(60100, t, sched, null);
    this.settings = t.getSettings();
    this.nodeSettings = settings.getNodeSettings();
    // When the node is disabled or the sync state is -1, every step runs on the first pass;
    // otherwise the first pass skips the refresh and replication, and later passes replicate.
    if (!nodeSettings.isEnabled()) {
      unloggedSent = false;
      replicateDone = false;
      resyncDone = false;
    }
    else if (t.getSyncState() == -1) {
      unloggedSent = false;
      replicateDone = false;
      resyncDone = false;
    }
    else {
      unloggedSent = true;
      replicateDone = true;
      resyncDone = true;
    }
  }

  public final ReplicationContext getTransport()
  {
    return context;
  }

  private final void resyncWeekly()
  {
    Calendar now = Calendar.getInstance();
    int day = now.get(Calendar.DAY_OF_WEEK);
    int hour = now.get(Calendar.HOUR_OF_DAY);
    // Only during hour 12 on Sundays, and at most once per 24 hours, so repeated runs within that
    // hour trigger a single resync.
    if (!((day == Calendar.SUNDAY) && (hour == 12))) {
      return;
    }
    if (System.currentTimeMillis() - lastResyncTime < 1000 * 60 * 60 * 24) {
      return;
    }
    monitor.log("[WeeklyJob] Resyncing all files again");
    lastResyncTime = System.currentTimeMillis();
    unloggedSent = false;
    replicateDone = false;
    resyncDone = false;
    ReplicationState.lastSyncIndex = -1;
  }

  /**
   * Refresh the unlogged file by fetching new file unsyncs.
   */

  public final void refreshUnloggedFile()
  {
    if (stopped) {
      return;
    }
    if (unloggedSent) {
      return;
    }
    String funcName = "[RPSSender.refreshUnloggedFile]";
    monitor.startRefresh(funcName);
    currentTask = new UnloggedFileSync(context, monitor);
    try {
      currentTask.run();
      unloggedSent = true;
    }
    catch (Exception e) {
      if (ReplicationDebug.DEBUG) {
        e.printStackTrace();
      }
      // The flag stays false so the next run retries; the 10-second pause comes before the error
      // is reported.
      unloggedSent = false;
      String message = funcName + "[Exception] " + e.getMessage();
      Sleeper sleeper = new Sleeper();
      sleeper.sleep(1000 * 10);
      ErrorEvent errorEvent = new ErrorEvent(message);
      monitor.reportError(errorEvent);
    }
    finally {
      monitor.endRefresh(funcName);
      // Runs after success or failure, so the task summary is logged either way.
      monitor.log(currentTask.getSummary());
    }
    currentTask = null;
    Sleeper sleeper = new Sleeper();
    // Each completed step is followed by a one-second pause.
    sleeper.sleep(1000);
  }

  /**
   * Replicate the un-synced log files.
   */

  public final void replicateFileUnsync()
  {
    if (stopped) {
      return;
    }
    // Replication depends on a successful unlogged refresh.
    if (!unloggedSent) {
      return;
    }
    if (replicateDone) {
      return;
    }
    String funcName = "[RPSSender.ReplicateFileUnsync]";
    monitor.startReplicate(funcName);
    currentTask = new ReplicateFileSync(context, monitor);
    try {
      currentTask.run();
      replicateDone = true;
    }
    catch (Exception e) {
      if (ReplicationDebug.DEBUG) {
        e.printStackTrace();
      }
      replicateDone = false;
      String message = "[RPSSender.replicateFileUnsync][Exception] " + e.getMessage();
      ErrorEvent errorEvent = new ErrorEvent(message);
      monitor.reportError(errorEvent);
    }
    finally {
      monitor.endReplicate(funcName);
      monitor.log(currentTask.getSummary());
    }
    currentTask = null;
    Sleeper sleeper = new Sleeper();
    sleeper.sleep(1000);
  }

  protected final void onStart()
  {
    stopped = false;
    thread = Thread.currentThread();
    monitor.threadStarted(Thread.currentThread());
    doAction();
  }

  public final void doAction()
  {
    try {
      resyncWeekly();
      refreshUnloggedFile();
      replicateFileUnsync();
      // Cleared after every pass so the next run replicates again.
      replicateDone = false;
    }
    catch (Exception e) {
      if (ReplicationDebug.DEBUG) {
        e.printStackTrace();
      }
      // Exceptions escaping the steps, such as from their finally blocks, are reported here
      // instead of propagating.
      String message = "[RPSSender.doAction] " + e.getMessage();
      ErrorEvent errorEvent = new ErrorEvent(message);
      monitor.reportError(errorEvent);
    }
  }

  public final void stop()
  {
    // Set before cancelling so steps not yet started return at once.
    stopped = true;
    // Read once into a local, since a step may set the field to null between the null check and
    // the cancel call.
    ReplicationTask task = currentTask;
    if (task != null) {
      task.cancel();
    }
    super.stop();
  }

  protected final void onEnd()
  {
    monitor.threadEnded(Thread.currentThread());
  }
}
