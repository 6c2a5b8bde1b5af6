package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Removes the selected pattern, after confirmation, when Remove is clicked.
 */
class RemovePatternActionListener implements ActionListener {

   private FilterEditDialog dialog;

   RemovePatternActionListener(FilterEditDialog target){
      dialog = target;
   }

   public final void actionPerformed( ActionEvent e ){
      dialog.removeSelectedPattern();
   }
}
