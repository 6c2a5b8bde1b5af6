package com.ixdaria.afc.microsoft;

/**
 * Either a public folder user, or a private mailbox user. But added to this list must be a private
 * mailbox user.
 */
public class MAPINodes$MAPIUserNode extends MAPINodes$MAPINode
{
    private String sUserDN;
    private final MAPINodes owner;

    public MAPINodes$MAPIUserNode( MAPINodes owner, String sServerName, String sPath, String sType, boolean bDir, String sUserDN)
    {
        super(owner, sServerName, sPath, sType, bDir);
        this.owner = owner;
        this.sUserDN = "";
        this.sUserDN = sUserDN;
    }

    /**
     * Store and user nodes are directories, so this form always passes bDir true.
     */
    public MAPINodes$MAPIUserNode( MAPINodes owner, String sServerName, String sPath, String sType, String sUserDN)
    {
        // By default bDir is set to true since the user is a directory itself.
        this(owner, sServerName, sPath, sType, true, sUserDN);
    }

    public final String getUserDN() { return sUserDN; }

    public final void setUserDN( String sUserDN) { this.sUserDN = sUserDN; }

    /**
     * MAPIMessageNode overrides this with the formatted entry id.
     */
    public String getEntryID() { return ""; }
}
