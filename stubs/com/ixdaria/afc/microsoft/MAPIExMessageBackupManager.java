// Stand-in for the bridge to the native MAPI library, which needs Windows and Exchange and cannot be
// had here. It keeps track of the references released, nothing else.
package com.ixdaria.afc.microsoft;

import java.util.Vector;

/**
 * Stand-in for the native MAPI bridge: records each reference released.
 */
class MAPIExMessageBackupManager
{
    /**
     * The references released, in the order of release.
     */
    static final Vector released = new Vector();

    static final void release( long lRef)
    {
        released.add(Long.valueOf(lRef));
    }
}
