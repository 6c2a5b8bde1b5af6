/*
 * Checks that ResetFlagAdapter sets its holder's reset flag for each of the four session
 * callbacks. Each callback gets its own holder, so every flag can come from only one call.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ResetFlagAdapterTest {

   @Test
   public void everySessionEventSetsItsHolderResetFlag(){
      ResetStateHolder[] h = { new ResetStateHolder(), new ResetStateHolder(), new ResetStateHolder(), new ResetStateHolder() };
      DecryptEvent de = new DecryptEvent( this, "x" );
      SessionEventAdapter[] a = { new ResetFlagAdapter( h[0] ), new ResetFlagAdapter( h[1] ), new ResetFlagAdapter( h[2] ), new ResetFlagAdapter( h[3] ) };
      a[0].onSessionStart( de );
      a[1].onSessionStop( de );
      a[2].onFileDone( de );
      a[3].onFileError( de );
      for( int i = 0; i < 4; i++ ){
         assertTrue( h[i].isReset() );
      }
   }
}
