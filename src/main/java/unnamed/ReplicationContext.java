package unnamed;

import java.io.File;

/**
 * What a replication job works on: the site configuration, the sync state and the source, target
 * and work folders.
 */
class ReplicationContext
{
  private SiteConfig settings;
  private File sourceFolder;
  private File targetFolder;
  private File workFolder;

  ReplicationContext(SiteConfig settings, File sourceFolder, File targetFolder, File workFolder)
  {
    this.settings = settings;
    this.sourceFolder = sourceFolder;
    this.targetFolder = targetFolder;
    this.workFolder = workFolder;
  }

  public final SiteConfig getSettings()
  {
    return settings;
  }

  /**
   * The index of the last synced line of the replication log; -1 until a sync has happened.
   */
  public final int getSyncState()
  {
    return ReplicationState.lastSyncIndex;
  }

  public final File getSourceFolder()
  {
    return sourceFolder;
  }

  public final File getTargetFolder()
  {
    return targetFolder;
  }

  /**
   * The folder that holds the replication log.
   */
  public final File getWorkFolder()
  {
    return workFolder;
  }
}
