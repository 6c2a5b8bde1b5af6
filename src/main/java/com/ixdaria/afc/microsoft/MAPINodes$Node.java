package com.ixdaria.afc.microsoft;

/**
 * Base of all nodes in the list; sType, sPath and bDir are set by subclass constructors.
 */
public abstract class MAPINodes$Node
{
    protected String sType, sPath;
    protected boolean bDir;
    private final MAPINodes owner;

    public MAPINodes$Node( MAPINodes owner)
    {
        this.owner = owner;
    }
    public abstract String getType();
    public abstract boolean isDir();
    public abstract String getPath();
    public abstract String getEntryID();
}
