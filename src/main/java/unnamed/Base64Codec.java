/*
 * Converts bytes to Base64 text and back with the JDK's basic encoder and decoder, without line
 * breaks.
 */
package unnamed;

import java.util.Base64;

/**
 * Base64 text of bytes and back.
 */
public class Base64Codec {

   public static final String encode(byte[] data){
      return Base64.getEncoder().encodeToString( data );
   }

   public static final byte[] decode(String text){
      return Base64.getDecoder().decode( text );
   }
}
