package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * Copies to the target folder, under the same relative path, each file of the replication log after
 * ReplicationState.lastSyncIndex, advancing the index after each copy.
 */
class ReplicateFileSync implements ReplicationTask
{
  private ReplicationContext context;
  private ReplicationMonitor monitor;
  private volatile boolean cancelled;
  private String summary = "[ReplicateFileSync] Not run";

  ReplicateFileSync(ReplicationContext context, ReplicationMonitor monitor)
  {
    this.context = context;
    this.monitor = monitor;
  }

  /**
   * @throws Exception A logged file that is missing or unreadable, or a target that cannot be
   * written; the index stays at the last file copied.
   */
  public final void run() throws Exception
  {
    File log = new File(context.getWorkFolder(), UnloggedFileSync.LOG_NAME);
    List<String> paths = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
    int copied = 0;
    try {
      for (int i = ReplicationState.lastSyncIndex + 1; i < paths.size() && !cancelled; i++) {
        String path = paths.get(i);
        File target = new File(context.getTargetFolder(), path);
        target.getParentFile().mkdirs();
        Files.copy(new File(context.getSourceFolder(), path).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ReplicationState.lastSyncIndex = i;
        copied++;
        monitor.log("[ReplicateFileSync] Copied " + path);
      }
    }
    finally {
      summary = "[ReplicateFileSync] " + copied + " file(s) copied" + (cancelled ? ", cancelled" : "");
    }
  }

  public final String getSummary()
  {
    return summary;
  }

  /**
   * Stops the run before the next file.
   */
  public final void cancel()
  {
    cancelled = true;
  }
}
