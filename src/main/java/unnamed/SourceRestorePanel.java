/*
 * Shows the restore tree for one backup source under a header with a type-specific icon and title,
 * plus a toolbar whose refresh button reloads the tree. setSource loads a source into the
 * SourceTreePanel only when its key differs from the one last loaded, and iconFor picks the header
 * icon from the source type.
 */
package unnamed;

import com.ixdaria.obm.ui.UIRes;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * This panel displays and manages the contents of a RestoreSource,
 * including refreshing the tree panel.
 */
public class SourceRestorePanel extends SourcePanelBase {

   /**
    * Key of the source most recently loaded; setSource compares against it to skip reloading the
    * same source.
    */
   String lastSourceKey = "";

   RefreshButton refreshButton = null;
   SourceTreePanel treePanel = null;

   /**
    * Loaded once from the classpath when the class is initialised; nodeSourceIcon is the fallback
    * for any source type that iconFor does not recognise.
    */
   static final ImageIcon reloadIcon = new ImageIcon( SourceRestorePanel.class.getResource( "/image/cmdReload.gif" ) );
   static final ImageIcon nodeSourceIcon = new ImageIcon( SourceRestorePanel.class.getResource( "/image/nodeSource.gif" ) );

   // Various icons for the various source types
   protected static ImageIcon msExchangeIcon = null;
   /**
    * These per-type icons start null and are created by iconFor the first time their type is seen,
    * then reused.
    */
   protected static ImageIcon sqlServerIcon = null;
   protected static ImageIcon mysqlIcon = null;
   protected static ImageIcon oracleIcon = null;
   protected static ImageIcon lotusIcon = null;
   protected static ImageIcon systemStateIcon = null;

   public SourceRestorePanel(){
      super();
      // Add the refresh button
      refreshButton = new RefreshButton( reloadIcon );
      refreshButton.setToolTipText( UIRes.instance.getString("C_REFRESH") );
      refreshButton.addActionListener( new RefreshActionListener( this ) );
      ToolBarPanel toolbar = new ToolBarPanel( FlowLayout.LEFT );
      toolbar.add( refreshButton );
      setToolBar( toolbar );

      // Add the tree panel
      treePanel = new SourceTreePanel();
      add( treePanel );
   }

   public final SourceTreePanel getTreePanel(){
      return treePanel;
   }

   public final void setSource(SourceInfo source){
      if( source == null ){
         return;
      }
      String newKey = source.getKey();
      if( lastSourceKey.equals( newKey ) ){
         // Don't do anything if it's the same source
         return;
      }
      lastSourceKey = newKey;
      // iconFor needs a non-null source, which the check above guarantees.
      setHeaderIcon( iconFor(source) );
      setHeaderTitle( UIRes.instance.getString( "T_RESTORE_SOURCE" ) + " (" + source.getName() + ")" );
      treePanel.getSourceTree().loadSource(
         new RestoreSourceRequest(
            source.getName(),
            "",
            newKey,
            source.getSourceType()
         )
      );
   }

   /**
    * Maps the source type to an icon by exact, case-sensitive comparison; for example, "MySQL"
    * yields mysqlIcon, while "mysql" falls through to nodeSourceIcon.
    */
   public static final ImageIcon iconFor(SourceInfo source){
      String sourceType = source.getSourceType();
      ImageIcon tempIcon = null;
      if( "Microsoft SQL Server".equals( sourceType ) ){
         // SQL Server and MySQL load the same image file but keep separate cached instances.
         if(sqlServerIcon == null) sqlServerIcon = new ImageIcon( SourceRestorePanel.class.getResource( "/image/nodeDBSource.gif" ) );
         tempIcon = sqlServerIcon;
      }
      else if( "MySQL".equals( sourceType ) ){
         if(mysqlIcon == null) mysqlIcon = new ImageIcon( SourceRestorePanel.class.getResource( "/image/nodeDBSource.gif" ) );
         tempIcon = mysqlIcon;
      }
      else if( "Microsoft Exchange Server".equals( sourceType ) ){
         if(msExchangeIcon == null) msExchangeIcon = new ImageIcon( SourceRestorePanel.class.getResource( "/image/nodeSource-MSExchange.gif" ) );
         tempIcon = msExchangeIcon;
      }
      else if( "Oracle Database Server".equals( sourceType ) ){
         if(oracleIcon == null) oracleIcon = new ImageIcon( SourceRestorePanel.class.getResource( "/image/tablespace.gif" ) );
         tempIcon = oracleIcon;
      }
      else if(
            "Lotus Domino".equals( sourceType )
            || "Lotus Notes".equals( sourceType )
          )
      {
         // Lotus Domino and Lotus Notes share one lotusIcon.
         if(lotusIcon == null) lotusIcon = new ImageIcon( SourceRestorePanel.class.getResource( "/image/nodeSource-Lotus.gif" ) );
         tempIcon = lotusIcon;
      }
      else if( "System State".equals( sourceType ) ){
         if(systemStateIcon == null) systemStateIcon = new ImageIcon( SourceRestorePanel.class.getResource( "/image/node_ex_ss.gif" ) );
         tempIcon = systemStateIcon;
      }
      else{
         tempIcon = nodeSourceIcon;
      }
      return tempIcon;
   }

   /**
    * Refresh reloads through the tree panel and leaves lastSourceKey unchanged.
    */
   final void onRefreshClicked(ActionEvent e){
      treePanel.refresh();
   }
}
