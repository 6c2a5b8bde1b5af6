/*
 * Supplies empty bodies for the DecryptListener callbacks, so a concrete subclass overrides only
 * the events it reacts to and ignores the rest; being abstract, it is never instantiated directly.
 */
package unnamed;

public abstract class DecryptEventAdapter implements DecryptListener {

   public void doStartDecrypt(DecryptEvent de){
   }

   public void doStopDecrypt(DecryptEvent de){
   }

   public void doFileDecrypted(DecryptEvent de){
   }

   public void onFileStarted(DecryptEvent de){
   }

   public void doSetCurrentFilename(DecryptEvent de){
   }

   public void doSetCurrentFileSize(DecryptEvent de){
   }

   public void onFileSkipped(DecryptEvent de){
   }

   public void doSetSaveTo(DecryptEvent de){
   }

   public void doShowStatus(DecryptEvent de){
   }

   public void doUserInterrupted(DecryptEvent de){
   }
}
