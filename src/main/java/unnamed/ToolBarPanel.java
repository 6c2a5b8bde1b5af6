package unnamed;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * A row of tool bar buttons, lined up as the alignment says (a FlowLayout constant).
 */
class ToolBarPanel extends JPanel {

   ToolBarPanel(int align){
      super( new FlowLayout( align ) );
   }
}
