package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Holds the source's tree view, draws its nodes with a NodeCellRenderer and reloads it on refresh.
 */
class SourceTreePanel extends JPanel {

   SourceTree treeView;

   SourceTreePanel(){
      super( new BorderLayout() );
      treeView = new SourceTree();
      treeView.getTree().setCellRenderer( new NodeCellRenderer( this ) );
      add( treeView, BorderLayout.CENTER );
   }

   final SourceTree getSourceTree(){
      return treeView;
   }

   /**
    * Reloads the source last loaded.
    */
   final void refresh(){
      treeView.refresh();
   }
}
