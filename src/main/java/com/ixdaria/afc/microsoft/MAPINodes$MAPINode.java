package com.ixdaria.afc.microsoft;

/**
 * A node on one server; subclasses set what getType, getPath and getEntryID report.
 */
public class MAPINodes$MAPINode extends MAPINodes$Node
{
    private String sServerName;
    private final MAPINodes owner;

    public MAPINodes$MAPINode( MAPINodes owner, String sServerName, String sPath, String sType, boolean bDir)
    {
        super(owner);
        this.owner = owner;
        this.sServerName = sServerName;
        this.sPath = sPath;
        this.sType = sType;
        this.bDir = bDir;
    }

    public final String getServerName() { return sServerName; }
    public String getType() { return sType; }
    public final boolean isDir() { return bDir; }
    public String getPath() { return sPath; }
    /**
     * Nodes without an entry id report an empty string.
     */
    public String getEntryID() { return ""; }
}
