package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Enables the Remove and Properties buttons while a pattern is selected, and disables them
 * otherwise.
 */
class PatternSelectionListener implements ListSelectionListener {

   private FilterEditDialog dialog;

   PatternSelectionListener(FilterEditDialog target){
      dialog = target;
   }

   public final void valueChanged( ListSelectionEvent e ){
      boolean selected = dialog.patternList.getSelectedIndex() != -1;
      dialog.removePatternButton.setEnabled( selected );
      dialog.propertiesButton.setEnabled( selected );
   }
}
