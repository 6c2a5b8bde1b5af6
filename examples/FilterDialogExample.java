import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import unnamed.Filter;
import unnamed.FilterEditDialog;
import unnamed.FilterStore;
import unnamed.SourceInfo;

/**
 * Opens the filter dialog over a small frame to add a filter to a source that has one, and prints
 * the source's filters when the dialog reports a change. Run with
 * java -cp target/classes examples/FilterDialogExample.java
 */
public class FilterDialogExample {

   public static void main(String[] args){
      SwingUtilities.invokeLater( FilterDialogExample::open );
   }

   static void open(){
      ArrayList filters = new ArrayList();
      filters.add( new Filter( "Filter-1", System.getProperty( "user.home" ), "END_WITH", false,
         false, false, true, new ArrayList( Arrays.asList( ".tmp" ) ) ) );
      SourceInfo source = new SourceInfo( "Documents", "1", "FILE", filters );
      // The dialog tells the store null, so the store prints the source's list.
      FilterStore store = new FilterStore(){
         public void onFilterAdded(Object filter){
            print( "added", filters );
         }

         public void onFilterUpdated(Object filter){
            print( "updated", filters );
         }
      };
      JFrame frame = new JFrame( "Filter dialog example" );
      frame.setSize( 640, 480 );
      frame.setVisible( true );
      new FilterEditDialog( frame, store, source ).setVisible( true );
      frame.dispose();
   }

   static void print(String what, ArrayList filters){
      System.out.println( "Filter " + what + "; the source's filters are now:" );
      for( Object o : filters ){
         Filter f = (Filter)o;
         System.out.println( "  " + f.getName() + " top=" + f.getTopDir() + " type="
            + f.getMatchType() + " include=" + f.isIncludeMatched() + " excludeOthers="
            + f.isExcludeOthers() + " dir=" + f.isAppliedToDir() + " file="
            + f.isAppliedToFile() + " patterns=" + f.getPatterns() );
      }
   }
}
