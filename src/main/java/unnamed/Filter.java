/*
 * Holds one filter's settings exactly as given to the constructor and hands each back through a
 * getter, with no checks or conversions; the pattern list is kept and returned as the same object,
 * so changes made to it elsewhere show through getPatterns().
 */
package unnamed;

import java.util.ArrayList;

/**
 * A file filter of a backup source. The match type is START_WITH, CONTAIN, END_WITH or CUSTOM (a
 * regular expression).
 */
public class Filter {

   private String name;
   private String topDir;
   private String matchType;
   private boolean includeMatched;
   private boolean excludeOthers;
   private boolean appliedToDir;
   private boolean appliedToFile;
   /**
    * Raw list with no element type, so callers must cast what they read from it.
    */
   private ArrayList patterns;

   /**
    * onDir and onFile are stored as appliedToDir and appliedToFile; no argument is validated, so
    * null names, directories, match types or lists are kept as given.
    */
   public Filter(String name, String topDir, String matchType, boolean includeMatched,
      boolean excludeOthers, boolean onDir, boolean onFile, ArrayList patterns)
   {
      this.name = name;
      this.topDir = topDir;
      this.matchType = matchType;
      this.includeMatched = includeMatched;
      this.excludeOthers = excludeOthers;
      this.appliedToDir = onDir;
      this.appliedToFile = onFile;
      this.patterns = patterns;
   }

   public final String getName(){
      return name;
   }

   public final String getTopDir(){
      return topDir;
   }

   public final String getMatchType(){
      return matchType;
   }

   public final boolean isIncludeMatched(){
      return includeMatched;
   }

   public final boolean isExcludeOthers(){
      return excludeOthers;
   }

   public final boolean isAppliedToDir(){
      return appliedToDir;
   }

   public final boolean isAppliedToFile(){
      return appliedToFile;
   }

   public final ArrayList getPatterns(){
      return patterns;
   }

   /**
    * The name, which FilterEditDialog compares to find duplicates.
    */
   public final String toString(){
      return name;
   }
}
