package unnamed;

import java.util.regex.Pattern;

/**
 * Splitting and replacing on literal text.
 */
public class StringUtil {

   /**
    * The parts of text between the separators, every empty part kept: "/A//B/" gives "", "A", "",
    * "B", "".
    */
   public static final String[] split(String text, String separator){
      return text.split( Pattern.quote( separator ), -1 );
   }

   /**
    * Every occurrence of target replaced by replacement.
    */
   public static final String replace(String text, String target, String replacement){
      return text.replace( target, replacement );
   }
}
