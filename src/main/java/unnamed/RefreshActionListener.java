package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the refresh button's clicks to the panel.
 */
class RefreshActionListener implements ActionListener {

   private SourceRestorePanel panel;

   RefreshActionListener(SourceRestorePanel panel){
      this.panel = panel;
   }

   public final void actionPerformed( ActionEvent e ){
      panel.onRefreshClicked( e );
   }
}
