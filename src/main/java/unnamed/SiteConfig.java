package unnamed;

/**
 * The configuration of the replication site: the settings of this node.
 */
class SiteConfig
{
  private NodeSettings nodeSettings;

  SiteConfig(NodeSettings nodeSettings)
  {
    this.nodeSettings = nodeSettings;
  }

  public final NodeSettings getNodeSettings()
  {
    return nodeSettings;
  }
}
