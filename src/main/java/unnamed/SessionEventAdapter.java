package unnamed;

/**
 * Empty handlers of the session events, so subclasses override only the events they need.
 */
abstract class SessionEventAdapter {

   public void onSessionStart(DecryptEvent de){
   }

   public void onSessionStop(DecryptEvent de){
   }

   public void onFileDone(DecryptEvent de){
   }

   public void onFileError(DecryptEvent de){
   }
}
