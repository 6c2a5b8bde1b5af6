package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the filter dialog without applying it when Cancel is clicked.
 */
class CancelActionListener implements ActionListener {

   private FilterEditDialog dialog;

   CancelActionListener(FilterEditDialog target){
      dialog = target;
   }

   public final void actionPerformed( ActionEvent e ){
      dialog.closeDialog();
   }
}
