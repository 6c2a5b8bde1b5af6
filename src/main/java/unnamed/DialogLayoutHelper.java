package unnamed;

import java.awt.ComponentOrientation;

import javax.swing.JDialog;

/**
 * Installs the layout direction of the dialog's locale (left to right or right to left) on the
 * dialog and all its components.
 */
class DialogLayoutHelper {

   static final void install(JDialog dialog){
      dialog.applyComponentOrientation( ComponentOrientation.getOrientation( dialog.getLocale() ) );
   }
}
