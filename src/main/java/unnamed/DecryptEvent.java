package unnamed;

import java.util.EventObject;

/**
 * An event with the data its sender passes on, such as a message text.
 */
public class DecryptEvent extends EventObject {

   private Object data;

   public DecryptEvent(Object source, Object data){
      super( source );
      this.data = data;
   }

   public final Object getData(){
      return data;
   }
}
