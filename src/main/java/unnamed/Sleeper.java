package unnamed;

/**
 * Pauses the calling thread between the steps of a job.
 */
class Sleeper
{
  public final void sleep(long millis)
  {
    try {
      Thread.sleep(millis);
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
