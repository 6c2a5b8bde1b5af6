/*
 * Passes text insertions and removals in a Swing document to a DocumentChangeTarget as a single
 * handleDocumentChanged call; attribute-only changes reported through changedUpdate are ignored.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DocumentChangeForwarder implements DocumentListener {

   private DocumentChangeTarget documentTarget;

   DocumentChangeForwarder(DocumentChangeTarget target){
      documentTarget = target;
   }

   public final void insertUpdate( DocumentEvent e ){
      documentTarget.handleDocumentChanged( e );
   }

   public final void removeUpdate( DocumentEvent e ){
      documentTarget.handleDocumentChanged( e );
   }

   public final void changedUpdate( DocumentEvent e ){
   }
}
