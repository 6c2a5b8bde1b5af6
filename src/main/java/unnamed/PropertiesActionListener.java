package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the pattern dialog on the selected pattern when Properties is clicked.
 */
class PropertiesActionListener implements ActionListener {

   private FilterEditDialog dialog;

   PropertiesActionListener(FilterEditDialog target){
      dialog = target;
   }

   public final void actionPerformed( ActionEvent e ){
      dialog.showEditPatternDialog();
   }
}
