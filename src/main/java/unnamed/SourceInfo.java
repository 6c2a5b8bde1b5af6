package unnamed;

import java.util.ArrayList;

/**
 * A backup source: its key on the server, its name, its type and its filters.
 */
public class SourceInfo {

   private String name;
   private String key;
   private String sourceType;
   private ArrayList filters;

   public SourceInfo(String name, String key, String sourceType, ArrayList filters){
      this.name = name;
      this.key = key;
      this.sourceType = sourceType;
      this.filters = filters;
   }

   public final String getName(){
      return name;
   }

   public final String getKey(){
      return key;
   }

   public final String getSourceType(){
      return sourceType;
   }

   /**
    * The list of Filter objects; FilterEditDialog adds to and replaces in it.
    */
   public final ArrayList getFilters(){
      return filters;
   }
}
