package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

/**
 * A random-access file that delta units and records are read from and written to.
 */
class DataStream
  extends RandomAccessFile
{
  DataStream(File file, String mode)
    throws FileNotFoundException
  {
    super(file, mode);
  }
}
