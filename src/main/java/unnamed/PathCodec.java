package unnamed;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Percent-encoding of the UTF-8 bytes of a path part, so it holds no "\" or "/"; each character is
 * encoded on its own, so the encoding of a joined text is the join of the encodings.
 */
public class PathCodec {

   public static final String encode(String text){
      return URLEncoder.encode( text, StandardCharsets.UTF_8 );
   }

   /**
    * The UTF-8 bytes that the encoded text stands for.
    */
   public static final byte[] decode(String text){
      return URLDecoder.decode( text, StandardCharsets.UTF_8 ).getBytes( StandardCharsets.UTF_8 );
   }
}
