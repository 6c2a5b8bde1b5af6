package unnamed;

import com.ixdaria.obm.ui.UIRes;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The start of the restore source window: reads the client settings file named by its argument
 * (server address, user id, token, and the source's name, key and type), opens a frame with a
 * SourceRestorePanel and shows the source there.
 */
class RestoreSourceWindow implements Runnable {

   private SourceInfo source;

   RestoreSourceWindow(SourceInfo source){
      this.source = source;
   }

   public static void main(String[] args) throws IOException {
      Properties settings = new Properties();
      FileInputStream in = new FileInputStream( args[0] );
      try {
         settings.load( in );
      }
      finally {
         in.close();
      }
      Preferences.load( settings );
      SourceInfo source = new SourceInfo( settings.getProperty( "source.name" ), settings.getProperty( "source.key" ),
         settings.getProperty( "source.type" ), new ArrayList() );
      SwingUtilities.invokeLater( new RestoreSourceWindow( source ) );
   }

   public final void run(){
      SourceRestorePanel panel = new SourceRestorePanel();
      JFrame frame = new JFrame( UIRes.instance.getString( "T_RESTORE_SOURCE" ) );
      frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
      frame.getContentPane().add( panel );
      frame.setSize( 480, 560 );
      frame.setVisible( true );
      panel.setSource( source );
   }
}
