package unnamed;

/**
 * One step of a replication job.
 */
interface ReplicationTask
{
  void run() throws Exception;

  /**
   * A line telling what the last run did.
   */
  String getSummary();

  /**
   * Asks a running task to stop early.
   */
  void cancel();
}
