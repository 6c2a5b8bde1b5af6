package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The base of records written to a DataStream: the type code, offset, id and name, followed by
 * what the record adds.
 */
abstract class RecordBase {

   long offset;
   long id;
   String name;

   RecordBase(long offset, long id, String name){
      this.offset = offset;
      this.id = id;
      this.name = name;
   }

   /**
    * Bytes written by write: type code, offset, id, name length and the name's UTF-8 bytes.
    */
   int getSize(){
      return 1 + 8 + 8 + 4 + name.getBytes(StandardCharsets.UTF_8).length;
   }

   abstract byte getTypeCode();

   abstract Object getDefault(Object routineAttr);

   public void write(DataStream ds) throws IOException {
      byte[] b = name.getBytes(StandardCharsets.UTF_8);
      ds.writeByte(getTypeCode());
      ds.writeLong(offset);
      ds.writeLong(id);
      ds.writeInt(b.length);
      ds.write(b);
   }

   protected abstract void read(DataStream ds) throws IOException;
}
