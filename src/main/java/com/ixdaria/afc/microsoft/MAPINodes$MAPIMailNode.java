package com.ixdaria.afc.microsoft;

import java.util.Date;

import unnamed.Base64Codec;

/**
 * A mail item: a message node that is not a directory and has extendType 0.
 */
public class MAPINodes$MAPIMailNode extends MAPINodes$MAPIMessageNode
{
    private String sSubject, sFrom, sTo;
    private long lRecDate, lSendDate, lSize;
    private final MAPINodes owner;

    public MAPINodes$MAPIMailNode( MAPINodes owner, String sServerName, String sPath, String sType, String sUserDN, PT_BINARY ptEntryID, String sSubject, String sFrom, String sTo, long lRecDate, long lSendDate, long lSize)
    {
        // extendType 0 makes getType report "IPF.Note" when the type is empty or starts with it.
        super(owner, sServerName, sPath, sType, sUserDN, false, ptEntryID, 0);
        this.owner = owner;
        this.sSubject = "";
        this.sFrom = "";
        this.sTo = "";

        this.sSubject = sSubject;
        this.sType = sType;
        this.sFrom = sFrom;
        this.sTo = sTo;
        this.lRecDate = lRecDate;
        this.lSendDate = lSendDate;
        this.lSize = lSize;
    }

    /**
     * Example: "<folder>\" + Base64 of the entry id bytes + ".msg"; "/" becomes "_" so the Base64
     * text cannot add a path level.
     */
    public final String getPath() { return new StringBuffer().append(sPath).append("\\").append(Base64Codec.encode(getPtEntryID().getLPB()).replace('/', '_')).append(".msg").toString(); }

    /**
     * The folder path without the entry id file name.
     */
    public final String getFolderPath() { return sPath; }
    public final String getSubject() { return sSubject; }
    public final String getTo() { return sTo; }
    public final long getRecDate() { return lRecDate; }
    public final String getStringRecDate() { return new Date(lRecDate).toString(); }
    public final long getSendDate() { return lSendDate; }
    public final String getStringSendDate() { return new Date(lSendDate).toString(); }
    public final String getFrom() { return sFrom; }
    public final long getSize() { return lSize; }
    public final void setSubject( String sSubject) { this.sSubject = sSubject; }
    public final void setTo( String sTo) { this.sTo = sTo; }
    public final void setRecDate( long lRecDate) { this.lRecDate = lRecDate; }
    public final void setSendDate( long lSendDate) { this.lSendDate = lSendDate; }
    public final void setFrom( String sFrom) { this.sFrom = sFrom; }
    public final void setSize( long lSize) { this.lSize = lSize; }
    /**
     * Start is the received date; end and due are the sent date.
     */
    public final long getStartDate() { return lRecDate; }
    public final String getStringStartDate() { return new Date(lRecDate).toString(); }
    public final long getEndDate() { return lSendDate; }
    public final String getStringEndDate() { return new Date(lSendDate).toString(); }
    public final long getDueDate() { return lSendDate; }
    public final String getStringDueDate() { return new Date(lSendDate).toString(); }
}
