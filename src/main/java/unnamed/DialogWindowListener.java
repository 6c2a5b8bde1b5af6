package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the filter dialog when its window is closed.
 */
class DialogWindowListener extends WindowAdapter {

   private FilterEditDialog dialog;

   DialogWindowListener(FilterEditDialog target){
      dialog = target;
   }

   public final void windowClosing( WindowEvent e ){
      dialog.closeDialog();
   }
}
