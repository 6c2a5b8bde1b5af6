package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Starts the replication service on the settings file given as its argument (keys: enabled,
 * source, target, work) and stops it when the program shuts down.
 */
class ReplicationService
{
  public static void main(String[] args) throws IOException
  {
    Properties props = new Properties();
    InputStream in = new FileInputStream(args[0]);
    try {
      props.load(in);
    }
    finally {
      in.close();
    }
    SiteConfig settings = new SiteConfig(new NodeSettings(Boolean.parseBoolean(props.getProperty("enabled"))));
    ReplicationContext context = new ReplicationContext(settings, new File(props.getProperty("source")), new File(props.getProperty("target")), new File(props.getProperty("work")));
    JobScheduler scheduler = new JobScheduler();
    final ReplicationJob job = new ReplicationJob(context, scheduler);
    final Thread thread = scheduler.start(job);
    Runtime.getRuntime().addShutdownHook(new Thread() {
      public void run()
      {
        job.stop();
        try {
          thread.join();
        }
        catch (InterruptedException e) {
        }
      }
    });
  }
}
