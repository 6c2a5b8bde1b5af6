package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the pattern dialog to add a pattern when Add is clicked.
 */
class AddPatternActionListener implements ActionListener {

   private FilterEditDialog dialog;

   AddPatternActionListener(FilterEditDialog target){
      dialog = target;
   }

   public final void actionPerformed( ActionEvent e ){
      dialog.showAddPatternDialog();
   }
}
