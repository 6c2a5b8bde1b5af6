package unnamed;

import java.awt.event.KeyEvent;

/**
 * Told of key releases by PatternKeyReleaseAdapter.
 */
interface KeyReleaseHandler {

   void handleKeyReleased(KeyEvent e);
}
