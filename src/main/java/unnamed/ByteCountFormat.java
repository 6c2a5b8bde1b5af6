package unnamed;

/**
 * Formats a byte count as text such as "1.5 MB".
 */
class ByteCountFormat
{
  private static final String[] UNITS = { "B", "KB", "MB", "GB", "TB", "PB", "EB" };

  static String format(long bytes)
  {
    if (bytes < 1024) {
      return bytes + " B";
    }
    double value = bytes;
    int unit = 0;
    while (value >= 1024) {
      value /= 1024;
      ++unit;
    }
    return String.format(java.util.Locale.ROOT, "%.1f %s", value, UNITS[unit]);
  }
}
