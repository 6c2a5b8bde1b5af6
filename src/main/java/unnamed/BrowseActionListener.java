package unnamed;

import com.ixdaria.obm.ui.UIRes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/**
 * Lets the user choose the top directory when Browse is clicked. The chosen directory goes into
 * the dialog's top directory field, and the OK button is refreshed.
 */
class BrowseActionListener implements ActionListener {

   private FilterEditDialog dialog;

   BrowseActionListener(FilterEditDialog target){
      dialog = target;
   }

   public final void actionPerformed( ActionEvent e ){
      JFileChooser chooser = new JFileChooser( dialog.topDirField.getText() );
      chooser.setDialogTitle( UIRes.instance.getString( "T_BROWSE_TOPDIR" ) );
      chooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
      if( chooser.showOpenDialog( dialog ) != JFileChooser.APPROVE_OPTION ){
         return;
      }
      dialog.topDirField.setText( chooser.getSelectedFile().getPath() );
      FilterEditDialog.refreshOkButton( dialog );
   }
}
