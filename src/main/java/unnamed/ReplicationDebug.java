package unnamed;

/**
 * The debug switch of the replication service: when true, the job prints the stack trace of every
 * exception it reports.
 */
interface ReplicationDebug
{
  boolean DEBUG = false;
}
