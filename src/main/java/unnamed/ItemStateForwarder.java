/*
 * Relays every item state change of the components it is attached to to an ItemChangeTarget's
 * handleItemStateChanged.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateForwarder implements ItemListener {

   private ItemChangeTarget changeTarget;

   ItemStateForwarder(ItemChangeTarget target){
      changeTarget = target;
   }

   public final void itemStateChanged( ItemEvent e ){
      changeTarget.handleItemStateChanged( e );
   }
}
