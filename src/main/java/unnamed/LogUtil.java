package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helpers for log lines.
 */
class LogUtil
{
  /**
   * Returns the current date and time as text.
   */
  static String timestamp()
  {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
  }
}
