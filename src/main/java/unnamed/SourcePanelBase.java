package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * The base of the source panels: a header with the source's icon and title at the top, the tool
 * bar under it, and the content in the centre.
 */
class SourcePanelBase extends JPanel {

   JLabel headerLabel = new JLabel();
   private JPanel topPanel = new JPanel( new BorderLayout() );

   SourcePanelBase(){
      super( new BorderLayout() );
      headerLabel.setBorder( new EmptyBorder( 4, 4, 4, 4 ) );
      topPanel.add( headerLabel, BorderLayout.NORTH );
      super.add( topPanel, BorderLayout.NORTH );
   }

   final void setToolBar(Component toolBar){
      topPanel.add( toolBar, BorderLayout.SOUTH );
   }

   final void setHeaderIcon(Icon icon){
      headerLabel.setIcon( icon );
   }

   final void setHeaderTitle(String title){
      headerLabel.setText( title );
   }

   /**
    * Puts the content in the centre, under the header and the tool bar.
    */
   public final Component add(Component content){
      super.add( content, BorderLayout.CENTER );
      return content;
   }
}
