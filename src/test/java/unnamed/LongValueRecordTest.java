/*
 * Checks LongValueRecord's byte layout: a type byte of 5, two longs, a name written as a byte
 * count followed by UTF-8 bytes, then the value. It also checks that getSize equals the bytes
 * written.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LongValueRecordTest {

   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   @Test
   public void writeSizeAndReadBack() throws Exception {
      // Five characters but seven UTF-8 bytes, because ö and ß take two bytes each. The length
      // prefix is expected to be the byte count.
      String name = "gr\u00f6\u00dfe";
      LongValueRecord rec = new LongValueRecord(7, 42, name, 0x1122334455667788L);
      try (DataStream ds = new DataStream(tmp.newFile(), "rw")) {
         rec.write(ds);
         assertEquals(rec.getSize(), ds.getFilePointer());
         ds.seek(0);
         assertEquals(5, ds.readByte());
         assertEquals(7, ds.readLong());
         assertEquals(42, ds.readLong());
         byte[] b = new byte[ds.readInt()];
         ds.readFully(b);
         assertEquals(name, new String(b, StandardCharsets.UTF_8));
         // The stream is already past the header fields read by hand, so here read() picks up only
         // the value.
         LongValueRecord back = new LongValueRecord(0, 0, "");
         back.read(ds);
         assertEquals(0x1122334455667788L, back.recordValue);
      }
   }
}
