package unnamed;

import com.ixdaria.obm.ui.UIRes;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.border.Border;

/**
 * Small Swing helpers shared by the dialogs: a titled border, a yes/no question and an error
 * message.
 */
class GuiUtil {

   static final Border createTitledBorder(String title){
      return BorderFactory.createTitledBorder( title );
   }

   /**
    * Asks a yes/no question and returns the JOptionPane answer, such as JOptionPane.YES_OPTION.
    */
   static final int showConfirmDialog(String message, String title){
      return JOptionPane.showConfirmDialog( null, message, title, JOptionPane.YES_NO_OPTION );
   }

   static final void showErrorMessage(Component parent, String message){
      JOptionPane.showMessageDialog( parent, message, UIRes.instance.getString( "T_ERROR" ),
         JOptionPane.ERROR_MESSAGE );
   }
}
