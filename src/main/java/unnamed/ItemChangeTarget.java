package unnamed;

import java.awt.event.ItemEvent;

/**
 * Told of item selections and deselections by ItemStateForwarder.
 */
interface ItemChangeTarget {

   void handleItemStateChanged(ItemEvent e);
}
