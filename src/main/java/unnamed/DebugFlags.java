package unnamed;

/**
 * Switches debug output on or off.
 */
interface DebugFlags
{
  boolean DEBUG = false;
}
