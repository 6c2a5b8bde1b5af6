package unnamed;

/**
 * The replication state shared by the jobs and tasks of the service.
 */
class ReplicationState
{
  /**
   * Index of the last line of the replication log copied to the target; -1 when nothing is synced.
   */
  static int lastSyncIndex = -1;
}
