package com.ixdaria.afc.microsoft;

/**
 * Holds a reference to a native MAPI object.
 */
public class MAPIPtr
{
    /**
     * Holds 0 until a reference is given.
     */
    private long lRef = 0;

    /**
     * @param lRef Native reference
     */
    public MAPIPtr( long lRef)
    {
        this.lRef = lRef;
    }

    public final long getRef() { return lRef; }

    /**
     * Replaces the reference; the previous one is not released.
     * @param lRef Native reference
     */
    public final void setRef( long lRef) { this.lRef = lRef; }

    /**
     * Releases the native reference.
     */
    public final void release()
    {
        // lRef is not cleared, so getRef still returns the released reference afterwards.
        MAPIExMessageBackupManager.release(lRef);
    }
}
