package unnamed;

/**
 * What the source tree is asked to show: the source's name, the path under the source to start
 * at ("" is its top), its key and its type.
 */
class RestoreSourceRequest {

   private String name;
   private String path;
   private String key;
   private String type;

   RestoreSourceRequest(String name, String path, String key, String type){
      this.name = name;
      this.path = path;
      this.key = key;
      this.type = type;
   }

   final String getName(){
      return name;
   }
}
