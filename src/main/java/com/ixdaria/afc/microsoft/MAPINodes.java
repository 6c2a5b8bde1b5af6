package com.ixdaria.afc.microsoft;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import unnamed.Base64Codec;
import unnamed.PathCodec;
import unnamed.StringUtil;

/**
 * List of the MAPI nodes of an Exchange server: store nodes, user nodes, folder (message) nodes and
 * mail nodes.
 */
public class MAPINodes extends Vector implements MAPIConstants
{
    /**
     * Initial capacity and capacity increment of the list.
     */
    private static final int INIT_SIZE = 64;

    // Maps a user DN to its display name
    public static HashMap userMap = new HashMap();

    /**
     * Both the initial capacity and the growth step equal size; a negative size makes Vector throw
     * IllegalArgumentException.
     */
    public MAPINodes( int size)
    {
        super(size, size);
    }

    public MAPINodes()
    {
        super(INIT_SIZE,INIT_SIZE);
        try
        {
            jbInit();
        }
        catch( Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void addMAPINode( String sServerName, String sPath, String sType, boolean bDir)
    {
        // Server names are stored upper case, so "exch1" and "EXCH1" give the same node prefix.
        sServerName = sServerName.toUpperCase();

        add(new MAPINode(sServerName, sPath, sType, bDir));
    }

    /**
     * Adds the mailbox store and the public folder store nodes of a server.
     */
    public final void addMAPITypeNode( String sServerName)
    {
        sServerName = sServerName.toUpperCase();

        // For "exch1" this adds "EXCH1\Mailbox Store" and "EXCH1\Public Folder Store", both as
        // directories.
        add(new MAPINode(sServerName, sServerName + "\\" + "Mailbox Store", "PRIVATE_STORE_TYPE", true));
        add(new MAPINode(sServerName, sServerName + "\\" + "Public Folder Store", "PUBLIC_STORE_TYPE", true));
   }

    /**
     * Adds a private mailbox user. The node path is built from the server name and the encoded user DN;
     * the given path is not used.
     */
    public final void addMAPIUserNode( String sServerName, String sPath, String sType, String sUserDN)
    {
        String[] saXML;

        sServerName = sServerName.toUpperCase();

        // Private users only, skip DNs of the configuration container
        saXML = StringUtil.split(sUserDN, "/");
        // Index 3 is the fourth "/" part of the DN, so the DN needs at least four parts; DNs under
        // CN=CONFIGURATION add nothing.
        if( !saXML[3].equals( "CN=CONFIGURATION"))
        {
            // The passed path is replaced; "<SERVER>\Mailbox Store\<encoded DN>" is the same
            // prefix removePrefixToDisplayPath gives this user's folders.
            sPath = sServerName + "\\" + "Mailbox Store" + "\\" + PathCodec.encode(sUserDN);

            add(new MAPIUserNode(sServerName, sPath, sType, sUserDN));
        }
   }

    /**
     * extendType
     * - 0  - IPF.Note
     * - 1  - Inbox
     * - 2  - Outbox
     * - 3  - Sent Items
     * - 4  - Deleted items
     */
    public final void addMAPIMessageNode(String sServerName, String sPath, String sType, String sUserDN, int iCB, byte[] byLPB, long extendType)
    {
        sServerName = sServerName.toUpperCase();

        sPath = removePrefixToDisplayPath(sPath, sServerName, sUserDN);

        // Folder nodes are always directories.
        add(new MAPIMessageNode(sServerName, sPath, sType, sUserDN, true, new PT_BINARY(iCB, byLPB), extendType));
    }

    public final void addMAPIMailNode( String sServerName, String sPath, String sType, String sUserDN, int iCB, byte[] byLPB, String sSubject, String sFrom, String sTo, long lRecDate, long lSendDate, long lSize)
    {
        sServerName = sServerName.toUpperCase();

        sPath = removePrefixToDisplayPath(sPath, sServerName, sUserDN);

        add(new MAPIMailNode(sServerName, sPath, sType, sUserDN, new PT_BINARY(iCB, byLPB), sSubject, sFrom, sTo, lRecDate, lSendDate, lSize));
    }

    /**
     * Removes the prefix of the path i.e. "Top of Information Store" and "IPM_SUBTREE" to generate an easily
     * displayable path regardless if it is meant to be for a private or public store.
     * @param sPath String
     * @param sServerName String
     * @param sDN String
     * @return String
     */
    private final String removePrefixToDisplayPath( String sPath, String sServerName, String sDN)
    {
        String[] saPaths;
        String str1, str2;

        // Only the second backslash part is tested; the first part is dropped and replaced by the
        // server name.
        saPaths = StringUtil.split(sPath, "\\");
        if( saPaths.length > 1)
        {
            // Example: "X\IPM_SUBTREE\Sales\Q1" with server "EXCH1" becomes "EXCH1\Public Folder
            // Store\Sales\Q1".
            if( "IPM_SUBTREE".equals(saPaths[1]))
            {
                // Drop the first two parts of the path
                str1 = sPath.substring(sPath.indexOf("\\") + 1, sPath.length());
                str2 = str1.substring(str1.indexOf("\\") + 1, str1.length());
                str1 = sServerName + "\\" + "Public Folder Store" + "\\" + str2;

                return str1;
            }
            else if( "Top of Information Store".equals(saPaths[1]))
            {
                // A bare "X\Top of Information Store" has nothing below the store root and is
                // returned unchanged.
                if( saPaths.length > 2)
                {
                    // Drop the first two parts of the path
                    str1 = sPath.substring(sPath.indexOf("\\") + 1, sPath.length());
                    str2 = str1.substring(str1.indexOf("\\") + 1, str1.length());
                    // Example: "X\Top of Information Store\Inbox" becomes "EXCH1\Mailbox
                    // Store\<encoded DN>\Inbox", under the user's node.
                    str1 = sServerName +  "\\" + "Mailbox Store" + "\\" + PathCodec.encode(sDN) + "\\" + str2;

                    return str1;
                }
            }
        }

        return sPath;
    }

    private final void jbInit()
    {
    }

    /**
     * Returns the text after the last "/" of the decoded DN, skipping a three-character prefix
     * such as "CN=".
     */
    public static final String getUserDisplayName(String sDN)
    {
        String NAME_PREFIX = "CN=";

        int iPos;

        sDN = new String(PathCodec.decode(sDN));

        if (sDN.lastIndexOf("/") != -1)
        {
            iPos = sDN.lastIndexOf("/");

            if (iPos != -1)
            {
                // Skips the "/" and three prefix characters: ".../CN=USER01" gives "USER01".
                iPos = iPos + NAME_PREFIX.length() + 1;

                // Names of three characters or fewer, and DNs without "/", fall back to the whole
                // decoded DN.
                if (sDN.length() - iPos > 3)
                    return sDN.substring(iPos);
            }
        }

        return sDN;
    }

    /**
     * Replaces the user DN in a mailbox store path with the user's display name.
     * @param sPath String
     * @return String
     */
    public static final String getDisplayPath(String sPath)
    {
        String[] str;
        int iNumOfDirs;
        String sDN;

        str = StringUtil.split(sPath, "\\");
        iNumOfDirs = str.length;

        // The third part of a mailbox store path is the encoded user DN built by addMAPIUserNode.
        if (iNumOfDirs >2 && str[1].equals("Mailbox Store"))
        {
            sDN = str[2];

            sPath = StringUtil.replace(sPath, sDN, getUserDisplayName(sDN));
        }

        return sPath;
    }

    /**
     * Omit the entry Id in the path.
     * if sPath ends with ".msg" and have a subject, display the path with a name of the subject
     * @param sPath String
     * @param subject String
     */
    public static final String getDisplayPath(String sPath, String subject)
    {
        String[] str;
        int iNumOfDirs;
        String sDN;

        str = StringUtil.split(sPath, "\\");
        iNumOfDirs = str.length;

        // Paths of two parts or fewer are returned unchanged, even when they end in ".msg".
        if (iNumOfDirs >2)
        {
            if (str[1].equals("Mailbox Store"))
            {
                sDN = str[2];

                sPath = StringUtil.replace(sPath, sDN, getUserDisplayName(sDN));
            }

            if (sPath.endsWith(".msg"))
            {
                int maxLength = 32;

                // strip the entry id at the path
                sPath = sPath.substring(0, sPath.lastIndexOf('\\'));

                // Over 32 characters keeps the first 31 plus "...": a 40-character subject becomes
                // 34 characters.
                if (subject.length() > maxLength)
                {
                    subject = subject.substring(0, maxLength - 1);
                    subject = subject + "...";
                }

                // Trimming follows truncation, so an all-space subject becomes "No Subject";
                // subject must not be null.
                subject = subject.trim();

                if ("".equals(subject))
                    subject = "No Subject";


                sPath = sPath + "\\" + subject;
            }
        }
        return sPath;
    }

    /**
     * Replaces the user DN in a mailbox store path with the user's display name, caching the display
     * name in userMap.
     * @param sPath String
     * @return String
     */
    public static final String getWebDisplayPath(String sPath)
    {
        String[] str;
        int iNumOfDirs;
        String sDN;

        str = StringUtil.split(sPath, "\\");
        iNumOfDirs = str.length;

        if (iNumOfDirs >2 && str[1].equals("Mailbox Store"))
        {
            sDN = str[2];

            // userMap is one static HashMap for all callers with no locking; this method only adds
            // entries.
            if (!userMap.containsKey(sDN))
                userMap.put(sDN, getUserDisplayName(sDN));

            sPath = StringUtil.replace(sPath, sDN, (String)userMap.get(sDN));
        }

        return sPath;
    }

    public static final String getActualFilePath(String sPath)
    {
        String[] str;
        int iNumOfDirs;
        String sDN;

        // The path is in encoded form, so the separator and "Mailbox Store" are compared encoded.
        str = StringUtil.split(sPath, PathCodec.encode("\\"));
        iNumOfDirs = str.length;

        if (iNumOfDirs >2 && str[1].equals(PathCodec.encode("Mailbox Store")))
        {
            sDN = str[2];

            Iterator iterator = userMap.entrySet().iterator();
            Map.Entry entry;

            // Reverses getWebDisplayPath: only cached names map back. If DNs share a display name,
            // the first met in HashMap order wins; unknown names leave the path unchanged.
            while (iterator.hasNext())
            {
                entry = (Map.Entry)iterator.next();

                if (sDN.equals(entry.getValue()))
                {
                    sPath = StringUtil.replace(sPath, sDN, (String)entry.getKey());
                    break;
                }
            }
        }

        return sPath;
    }

    /**
     * Base of all nodes in the list; sType, sPath and bDir are set by subclass constructors.
     */
    public abstract class Node
    {
        protected String sType, sPath;
        protected boolean bDir;

        public abstract String getType();
        public abstract boolean isDir();
        public abstract String getPath();
        public abstract String getEntryID();
    }

    /**
     * A node on one server; subclasses set what getType, getPath and getEntryID report.
     */
    public class MAPINode extends Node
    {
        private String sServerName;

        public MAPINode( String sServerName, String sPath, String sType, boolean bDir)
        {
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

    /**
     * Either a public folder user, or a private mailbox user. But added to this list must be a private
     * mailbox user.
     */
    public class MAPIUserNode extends MAPINode
    {
        private String sUserDN = "";

        public MAPIUserNode( String sServerName, String sPath, String sType, boolean bDir, String sUserDN)
        {
            super(sServerName, sPath, sType, bDir);
            this.sUserDN = sUserDN;
        }

        /**
         * Store and user nodes are directories, so this form always passes bDir true.
         */
        public MAPIUserNode( String sServerName, String sPath, String sType, String sUserDN)
        {
            // By default bDir is set to true since the user is a directory itself.
            this(sServerName, sPath, sType, true, sUserDN);
        }

        public final String getUserDN() { return sUserDN; }

        public final void setUserDN( String sUserDN) { this.sUserDN = sUserDN; }

        /**
         * MAPIMessageNode overrides this with the formatted entry id.
         */
        public String getEntryID() { return ""; }
    }

    /**
     * A folder node that carries its MAPI entry id and an extendType.
     */
    public class MAPIMessageNode extends MAPIUserNode
    {
        private PT_BINARY ptEntryID;
        final String PREFIX_CB = "cb: ";
        final String PREFIX_LPB = " lpb: ";
        private long extendType;

        public MAPIMessageNode( String sServerName, String sPath, String sType, String sUserDN, boolean bDir, PT_BINARY ptEntryID, long extendType)
        {
            super(sServerName, sPath, sType, bDir, sUserDN);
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
            return "cb: " + ptEntryID.getCB() + " lpb: " + ptEntryID.getBase64LPB();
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

    /**
     * A mail item: a message node that is not a directory and has extendType 0.
     */
    public class MAPIMailNode extends MAPIMessageNode
    {
        private String sSubject = "", sFrom = "", sTo = "";
        private long lRecDate, lSendDate, lSize;

        public MAPIMailNode( String sServerName, String sPath, String sType, String sUserDN, PT_BINARY ptEntryID, String sSubject, String sFrom, String sTo, long lRecDate, long lSendDate, long lSize)
        {
            // extendType 0 makes getType report "IPF.Note" when the type is empty or starts with it.
            super(sServerName, sPath, sType, sUserDN, false, ptEntryID, 0);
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
        public final String getPath() { return sPath + "\\" + Base64Codec.encode(getPtEntryID().getLPB()).replace('/', '_') + ".msg"; }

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
}
