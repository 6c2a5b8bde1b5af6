package unnamed;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * A message table whose keys are made by newKey(); a key without a message answers with the key
 * itself, so no caller's data is dropped.
 */
public abstract class BaseResources extends ListResourceBundle {

   private static int keyCount = 0;

   public BaseResources(){
   }

   /**
    * The messages do not depend on the locale.
    */
   public BaseResources(Locale loc){
   }

   /**
    * A new key on each call.
    */
   public static final synchronized String newKey(){
      keyCount++;
      return "key" + keyCount;
   }

   /**
    * The message of key, or key itself where it has none.
    */
   public final String getMessage(String key){
      try {
         return getString( key );
      }
      catch( MissingResourceException e ){
         return key;
      }
   }

   /**
    * The message of key with arg put in place of {0}, or key followed by arg where it has none.
    */
   public final String formatMessage(String key, String arg){
      try {
         return MessageFormat.format( getString( key ), new Object[] { arg } );
      }
      catch( MissingResourceException e ){
         return key + " " + arg;
      }
   }
}
