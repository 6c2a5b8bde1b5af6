package unnamed;

/**
 * The settings of this replication node: whether it is enabled.
 */
class NodeSettings
{
  private boolean enabled;

  NodeSettings(boolean enabled)
  {
    this.enabled = enabled;
  }

  public final boolean isEnabled()
  {
    return enabled;
  }
}
