package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the filter dialog's form when OK is clicked.
 */
class OkActionListener implements ActionListener {

   private FilterEditDialog dialog;

   OkActionListener(FilterEditDialog target){
      dialog = target;
   }

   public final void actionPerformed( ActionEvent e ){
      dialog.applyFilter();
   }
}
