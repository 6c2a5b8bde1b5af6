package unnamed;

import javax.swing.event.DocumentEvent;

/**
 * Told of text inserts and removals by DocumentChangeForwarder.
 */
interface DocumentChangeTarget {

   void handleDocumentChanged(DocumentEvent e);
}
