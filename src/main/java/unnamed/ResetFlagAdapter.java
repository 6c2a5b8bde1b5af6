/*
 * Sets the reset flag of one ResetStateHolder to true whenever a session starts or stops, or a
 * file finishes or fails; other session events keep the inherited behaviour.
 */
package unnamed;

class ResetFlagAdapter extends SessionEventAdapter {

   private final ResetStateHolder resetTarget;

   ResetFlagAdapter(ResetStateHolder shouldReset){
      resetTarget = shouldReset;
   }

   public final void onSessionStart(DecryptEvent de){
      ResetStateHolder.setReset( resetTarget, true );
   }
   public final void onSessionStop(DecryptEvent de){
      ResetStateHolder.setReset( resetTarget, true );
   }
   public final void onFileDone(DecryptEvent de){
      ResetStateHolder.setReset( resetTarget, true );
   }
   public final void onFileError(DecryptEvent de){
      ResetStateHolder.setReset( resetTarget, true );
   }
}
