package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Appends to the replication log, a text file in the work folder, every file of the source folder
 * (nested folders included) that it does not hold yet, one path relative to the source a line.
 */
class UnloggedFileSync implements ReplicationTask
{
  static final String LOG_NAME = "replication.log";
  private ReplicationContext context;
  private ReplicationMonitor monitor;
  private String summary = "[UnloggedFileSync] Not run";

  UnloggedFileSync(ReplicationContext context, ReplicationMonitor monitor)
  {
    this.context = context;
    this.monitor = monitor;
  }

  public final void run() throws Exception
  {
    File log = new File(context.getWorkFolder(), LOG_NAME);
    HashSet<String> logged = new HashSet<String>();
    if (log.exists()) {
      logged.addAll(Files.readAllLines(log.toPath(), StandardCharsets.UTF_8));
    }
    List<String> files = new ArrayList<String>();
    listFiles(context.getSourceFolder(), "", files);
    context.getWorkFolder().mkdirs();
    int added = 0;
    Writer out = new OutputStreamWriter(new FileOutputStream(log, true), StandardCharsets.UTF_8);
    try {
      for (String path : files) {
        if (!logged.contains(path)) {
          out.write(path + "\n");
          added++;
          monitor.log("[UnloggedFileSync] Logged " + path);
        }
      }
    }
    finally {
      out.close();
    }
    summary = "[UnloggedFileSync] " + added + " new file(s) logged, " + (logged.size() + added) + " in the log";
  }

  private final void listFiles(File dir, String prefix, List<String> files) throws IOException
  {
    File[] children = dir.listFiles();
    if (children == null) {
      throw new IOException("Cannot list folder " + dir);
    }
    Arrays.sort(children);
    for (File child : children) {
      if (child.isDirectory()) {
        listFiles(child, prefix + child.getName() + "/", files);
      }
      else {
        files.add(prefix + child.getName());
      }
    }
  }

  public final String getSummary()
  {
    return summary;
  }

  /**
   * The listing is one short pass; there is nothing to stop.
   */
  public final void cancel()
  {
  }
}
