package unnamed;

import java.util.EventListener;

/**
 * Something that sends events to the listeners added to it.
 */
public interface EventNotifier {

   void addListener(EventListener el);

   void removeListener(EventListener el);

   void removeAllListeners();
}
