/*
 * Checks how MAPINodes builds node paths and folder types from its add methods' arguments, and how
 * its static helpers translate between stored paths and display paths. Each test adds nodes and
 * reads them back by insertion index through get(i), cast to MAPINodes.Node. In the stored form, a
 * user's mailbox folder sits under a segment holding the PathCodec-encoded user DN. In the display
 * form, that segment shows the user's short name, and getActualFilePath maps it back.
 */
package com.ixdaria.afc.microsoft;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.PathCodec;

public class MAPINodesTest
{
    /**
     * The display-path tests expect this DN to show as USER01.
     */
    static final String DN = "/O=ORG/OU=SITE/CN=RECIPIENTS/CN=USER01";
    /**
     * The path under which the tests expect the user's mailbox folders to appear, with the encoded
     * DN as one segment.
     */
    static final String BOX = "EXCH1\\Mailbox Store\\" + PathCodec.encode(DN);

    @Test
    public void nodeListPlacesStoresUsersFoldersAndMails()
    {
        // Nodes are expected in the order they are added, and the type node contributes two of
        // them.
        MAPINodes n = new MAPINodes();
        // The server name is upper-cased, giving EXCH1\Mailbox Store and EXCH1\Public Folder
        // Store.
        n.addMAPITypeNode("exch1");
        // A DN under CN=CONFIGURATION adds no node; the size check of seven below depends on this.
        n.addMAPIUserNode("exch1", "p", "t", "/O=ORG/OU=SITE/CN=CONFIGURATION/CN=X");
        // The user DN yields the mailbox node BOX.
        n.addMAPIUserNode("exch1", "p", "t", DN);
        // A folder below Top of Information Store is rebased under the user's mailbox whatever its
        // first segment, so X\Top of Information Store\Inbox becomes BOX\Inbox.
        n.addMAPIMessageNode("exch1", "X\\Top of Information Store\\Inbox", "", DN, 1, new byte[1], 0);
        // Folders under IPM_SUBTREE are placed in the server's Public Folder Store.
        n.addMAPIMessageNode("exch1", "X\\IPM_SUBTREE\\Sales\\Q1", "", DN, 1, new byte[1], 0);
        // With nothing below Top of Information Store, the path is kept exactly as given.
        n.addMAPIMessageNode("exch1", "X\\Top of Information Store", "", DN, 1, new byte[1], 0);
        // The mail file name comes from the entry ID bytes {0, 15, -1}. Their Base64 text AA// has
        // each '/' turned into '_', giving AA__.msg.
        n.addMAPIMailNode("exch1", "X\\Top of Information Store\\Inbox", "", DN, 3, new byte[] {0, 15, -1}, "s", "f", "t", 0, 0, 0);
        String[] want = {"EXCH1\\Mailbox Store", "EXCH1\\Public Folder Store", BOX, BOX + "\\Inbox",
            "EXCH1\\Public Folder Store\\Sales\\Q1", "X\\Top of Information Store", BOX + "\\Inbox\\AA__.msg"};
        assertEquals(want.length, n.size());
        for (int i = 0; i < want.length; i++)
            assertEquals(want[i], ((MAPINodes.Node)n.get(i)).getPath());
    }

    @Test
    public void folderTypeFollowsExtendType()
    {
        // Expected types by extend type: 0 to 4 with an empty type give Note, Inbox, Outbox,
        // SentItems and DeletedItems. Extend type 1 replaces IPF.Note but keeps IPF.Contact, and 5
        // leaves an empty type empty.
        String[] types = {"", "", "", "", "", "IPF.Note", "IPF.Contact", ""};
        String[] want = {"IPF.Note", "IPF.Inbox", "IPF.Outbox", "IPF.SentItems", "IPF.DeletedItems", "IPF.Inbox", "IPF.Contact", ""};
        long[] ext = {0, 1, 2, 3, 4, 1, 1, 5};
        MAPINodes n = new MAPINodes();
        for (int i = 0; i < ext.length; i++)
        {
            n.addMAPIMessageNode("s", "p", types[i], DN, 1, new byte[1], ext[i]);
            assertEquals(want[i], ((MAPINodes.Node)n.get(i)).getType());
        }
    }

    @Test
    public void entryIdTextReadsBackToTheSameBytes()
    {
        MAPINodes n = new MAPINodes();
        n.addMAPIMessageNode("s", "p", "", DN, 3, new byte[] {0, 15, -1}, 0);
        MAPINodes.MAPIMessageNode m = (MAPINodes.MAPIMessageNode)n.get(0);
        // Entry IDs are shown as "cb: <byte count> lpb: <Base64 bytes>".
        assertEquals("cb: 3 lpb: AA//", m.getEntryID());
        // setEntryID parses the same text form back into the count and the decoded bytes.
        m.setEntryID("cb: 2 lpb: AQI=");
        assertEquals(2, m.getPtEntryID().getCB());
        assertArrayEquals(new byte[] {1, 2}, m.getPtEntryID().getLPB());
    }

    @Test
    public void displayPathsShowUserNameAndSubject()
    {
        String dir = "EXCH1\\Mailbox Store\\USER01\\Inbox";
        // The encoded DN segment is shown as the user's name USER01.
        assertEquals(dir, MAPINodes.getDisplayPath(BOX + "\\Inbox"));
        // Names of three characters or fewer keep the whole DN.
        assertEquals("/O=ORG/CN=BOB", MAPINodes.getUserDisplayName(PathCodec.encode("/O=ORG/CN=BOB")));
        // The mail path as addMAPIMailNode builds it: backslashes on every platform.
        String mail = BOX + "\\Inbox\\AA__.msg";
        // Subjects are appended after a separator. The subject replaces the mail's file name in
        // the display path.
        dir += "\\";
        String s32 = "0123456789abcdef0123456789abcdef";
        // A 32-character subject is kept whole.
        assertEquals(dir + s32, MAPINodes.getDisplayPath(mail, s32));
        // At 33 characters, the subject is cut to 31 characters plus "...".
        assertEquals(dir + s32.substring(0, 31) + "...", MAPINodes.getDisplayPath(mail, s32 + "x"));
        // A blank subject shows as "No Subject".
        assertEquals(dir + "No Subject", MAPINodes.getDisplayPath(mail, "  "));
        // A path that is not under a mailbox store comes back unchanged, and the subject is
        // ignored.
        assertEquals("A\\b.msg", MAPINodes.getDisplayPath("A\\b.msg", "s"));
    }

    @Test
    public void webPathMapsBackToTheUserDN()
    {
        // The web form shows the same user name as the plain display path.
        String web = MAPINodes.getWebDisplayPath(BOX + "\\Inbox");
        assertEquals("EXCH1\\Mailbox Store\\USER01\\Inbox", web);
        // getActualFilePath takes the encoded display path and returns the encoded stored path.
        // Here USER01 is replaced by the encoded DN, and backslash and space appear as %5C and +.
        assertEquals("EXCH1%5CMailbox+Store%5C" + PathCodec.encode(DN) + "%5CInbox",
            MAPINodes.getActualFilePath(PathCodec.encode(web)));
        // A name that matches no known user leaves the path as it was.
        String other = PathCodec.encode("EXCH1\\Mailbox Store\\NOBODY\\Inbox");
        assertEquals(other, MAPINodes.getActualFilePath(other));
    }
}
