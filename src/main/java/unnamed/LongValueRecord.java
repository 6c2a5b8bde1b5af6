/*
 * Record that carries a single long value after the fields of RecordBase, identified by type code
 * 5.
 */
package unnamed;

import java.io.IOException;

class LongValueRecord extends RecordBase {

   long recordValue = 0;

   // Constructors ---------------------------------------------------

   public LongValueRecord(long offset, long id, String name){
      this(offset, id, name, 0);
   }

   public LongValueRecord(long offset, long id, String name, long value){
      super(offset, id, name);
      recordValue = value;
   }

   final int getSize(){
      // The long value adds 8 bytes to the base record size.
      return super.getSize() + 8;
   }

   final byte getTypeCode(){
      return 5;
   }

   final Object getDefault(Object routineAttr){
      return null;
   }

   public final void write(DataStream ds) throws IOException {
      super.write(ds);
      ds.writeLong(recordValue);
   }

   protected final void read(DataStream ds) throws IOException {
      // Reads only the 8-byte value, whereas write emits the base fields before it.
      recordValue = ds.readLong();
   }
}
