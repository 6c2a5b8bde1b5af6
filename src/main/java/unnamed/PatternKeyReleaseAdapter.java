/*
 * Forwards each key release from the components it listens to to a KeyReleaseHandler, ignoring
 * presses and typed keys.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PatternKeyReleaseAdapter extends KeyAdapter {

   private KeyReleaseHandler keyHandler;

   PatternKeyReleaseAdapter(KeyReleaseHandler handler){
      keyHandler = handler;
   }

   public final void keyReleased( KeyEvent e ){
      keyHandler.handleKeyReleased( e );
   }
}
