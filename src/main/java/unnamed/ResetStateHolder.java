package unnamed;

/**
 * Holds a reset flag, false until set.
 */
class ResetStateHolder {

   private boolean reset;

   static void setReset(ResetStateHolder holder, boolean reset){
      holder.reset = reset;
   }

   final boolean isReset(){
      return reset;
   }
}
