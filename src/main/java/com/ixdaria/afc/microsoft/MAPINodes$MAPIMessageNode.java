package com.ixdaria.afc.microsoft;

import unnamed.Base64Codec;

/**
 * A folder node that carries its MAPI entry id and an extendType.
 */
public class MAPINodes$MAPIMessageNode extends MAPINodes$MAPIUserNode
{
    private PT_BINARY ptEntryID;
    final String PREFIX_CB;
    final String PREFIX_LPB;
    private long extendType;
    private final MAPINodes owner;

    public MAPINodes$MAPIMessageNode( MAPINodes owner, String sServerName, String sPath, String sType, String sUserDN, boolean bDir, PT_BINARY ptEntryID, long extendType)
    {
        super(owner, sServerName, sPath, sType, bDir, sUserDN);
        this.owner = owner;
        PREFIX_CB = "cb: ";
        PREFIX_LPB = " lpb: ";
        this.ptEntryID = ptEntryID;

        this.extendType = extendType;
    }

    public final PT_BINARY getPtEntryID() { return ptEntryID; }
    public final void setPtEntryID( PT_BINARY ptEntryID) { this.ptEntryID = ptEntryID; }

    /**
     * Format "cb: <cb> lpb: <Base64 lpb>", the form setEntryID parses; for example "cb: 3 lpb:
     * AAEC".
     */
    public final String getEntryID()
    {
        return new StringBuffer().append("cb: ").append(ptEntryID.getCB()).append(" lpb: ").append(ptEntryID.getBase64LPB()).toString();
    }

    public final void setEntryID( String entryID)
    {
        // "cb: " + cb + " lpb: " + base64lpb
        int iPos1 = entryID.indexOf(PREFIX_LPB);
        // cb is the text between "cb: " and " lpb: "; without " lpb: " indexOf gives -1 and
        // substring throws.
        int iPos2 = PREFIX_CB.length();

        int iCB = Integer.parseInt(entryID.substring(iPos2, iPos1));
        byte[] byLPB = Base64Codec.decode(entryID.substring(iPos1 + PREFIX_LPB.length(), entryID.length()));

        ptEntryID = new PT_BINARY(iCB, byLPB);
    }

    // to change display name of folder
    public final String getType()
    {
        // extendType refines only empty or "IPF.Note" types; values outside 0 to 4 return sType.
        if ("".equals(sType) || sType.startsWith("IPF.Note"))
        {
            // extendType
            // 0 - IPF.Note
            // 1 - Inbox
            // 2 - Outbox
            // 3 - Sent Items
            // 4 - Deleted items
            //
            switch((int)extendType)
            {
                case 0 :  return "IPF.Note";
                case 1 :  return "IPF.Inbox";
                case 2 :  return "IPF.Outbox";
                case 3 :  return "IPF.SentItems";
                case 4 :  return "IPF.DeletedItems";
            }
        }
        return sType;
    }
}
