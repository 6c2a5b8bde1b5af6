package unnamed;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * The tool bar button that reloads the source's tree.
 */
class RefreshButton extends JButton {

   RefreshButton(Icon icon){
      super( icon );
   }
}
