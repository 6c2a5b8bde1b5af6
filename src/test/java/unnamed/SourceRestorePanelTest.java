/*
 * Drives SourceRestorePanel against a BackupServerStub that serves a temporary folder. Preferences
 * are loaded with the stub's address, a user id and a token; the stub was built with "t", and any
 * other token leaves the tree empty. setSource loads the top records, a folder loads its children
 * when first expanded, large folders are paged, and the tests check the cell renderer's check box,
 * icon and label.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SourceRestorePanelTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	BackupServerStub server;
	SourceRestorePanel panel;
	JTree tree;
	SourceInfo source = new SourceInfo("Docs", "k", "MySQL", new ArrayList());

	@Before
	public void setUp() throws Exception {
		// Top records are a.zip and docs, and docs holds a single file.
		dir.newFile("a.zip");
		dir.newFolder("docs");
		dir.newFile("docs/a.txt");
		// Built with port 0; use() reads the actual port back through getPort.
		server = new BackupServerStub(dir.getRoot().toPath(), "t", 0);
		use("t");
		panel = new SourceRestorePanel();
		tree = panel.getTreePanel().getSourceTree().getTree();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Reloads the preferences each time, so a test can switch the token.
	 */
	void use(String token) {
		Properties p = new Properties();
		p.setProperty("server.address", "127.0.0.1:" + server.getPort());
		p.setProperty("user.id", "u");
		p.setProperty("auth.token", token);
		Preferences.load(p);
	}

	TreeNodeItem root() {
		return (TreeNodeItem) tree.getModel().getRoot();
	}

	static TreeNodeItem child(TreeNodeItem n, int i) {
		return (TreeNodeItem) n.getChildAt(i);
	}

	/**
	 * Clicks one pixel inside the node's row. getPathBounds needs the row to be laid out and
	 * visible.
	 */
	void click(TreeNodeItem n, int count) {
		Rectangle b = tree.getPathBounds(new TreePath(n.getPath()));
		tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, b.x + 1, b.y + 1, count, false));
	}

	@Test
	public void setSourceShowsTopRecordsOnceAndRefreshReloads() throws Exception {
		panel.setSource(source);
		assertEquals("Restore Source (Docs)", panel.headerLabel.getText());
		assertSame(SourceRestorePanel.mysqlIcon, panel.headerLabel.getIcon());
		// The root row plus the two top records.
		assertEquals(3, tree.getRowCount());
		TreeNodeItem zip = child(root(), 0), docs = child(root(), 1);
		assertEquals("a.zip", zip.toString());
		assertSame(FileIcons.iconForFileName("a.zip"), zip.getIcon());
		assertTrue(zip.isLeaf());
		assertSame(UIManager.getIcon("Tree.closedIcon"), docs.getIcon());
		// An unexpanded folder holds one placeholder child until it loads.
		assertTrue(docs.getChildCount() == 1 && docs.needsLoading());
		dir.newFile("b.txt");
		// Setting the same source again does not reload, so b.txt is missing until refresh.
		panel.setSource(source);
		assertEquals(2, root().getChildCount());
		panel.refreshButton.doClick();
		assertEquals(3, root().getChildCount());
	}

	@Test
	public void iconForMatchesTypesExactly() {
		// Matching is exact and case-sensitive. The two Lotus types share one icon; lower-case
		// mysql and a null type get the generic icon.
		assertSame(icon("Lotus Domino"), icon("Lotus Notes"));
		assertNotSame(icon("MySQL"), icon("Microsoft SQL Server"));
		assertSame(SourceRestorePanel.nodeSourceIcon, icon("mysql"));
		assertSame(SourceRestorePanel.nodeSourceIcon, icon(null));
	}

	static Object icon(String type) {
		return SourceRestorePanel.iconFor(new SourceInfo("n", "k", type, null));
	}

	@Test
	public void expandingLoadsOnceAndPagesOnDoubleClick() throws Exception {
		File big = dir.newFolder("big");
		// PAGE_SIZE + 1 files, numbered from 10000 so that name order matches number order.
		for (int i = 0; i <= TreeNodeItem.PAGE_SIZE; i++)
			new File(big, "f" + (10000 + i)).createNewFile();
		panel.setSource(source);
		// big now sorts between a.zip and docs, so docs is at index 2.
		TreeNodeItem docs = child(root(), 2);
		TreePath path = new TreePath(docs.getPath());
		tree.expandPath(path);
		assertEquals("docs/a.txt", child(docs, 0).toString());
		dir.newFile("docs/b.txt");
		// Collapsing and re-expanding does not reload, so the new b.txt stays hidden.
		tree.collapsePath(path);
		tree.expandPath(path);
		assertEquals(1, docs.getChildCount());

		TreeNodeItem bigNode = child(root(), 1);
		tree.expandPath(new TreePath(bigNode.getPath()));
		// First page of PAGE_SIZE files, plus a next-page node with page action 2.
		assertEquals(TreeNodeItem.PAGE_SIZE + 1, bigNode.getChildCount());
		TreeNodeItem next = child(bigNode, TreeNodeItem.PAGE_SIZE);
		assertEquals(2, next.getPageAction());
		// A single click does nothing. A double click replaces the children with a previous-page
		// node (action 1) and the one remaining file, f(10000 + PAGE_SIZE).
		click(next, 1);
		assertEquals(TreeNodeItem.PAGE_SIZE + 1, bigNode.getChildCount());
		click(next, 2);
		assertEquals(2, bigNode.getChildCount());
		assertEquals(1, child(bigNode, 0).getPageAction());
		assertEquals("big/f11000", child(bigNode, 1).toString());
	}

	@Test
	public void noServerOrRefusedTokenLeavesTreeEmpty() throws Exception {
		panel.setSource(source);
		TreeNodeItem docs = child(root(), 1);
		// With the stub stopped, expansion leaves the folder empty and refresh empties the root.
		server.stop();
		tree.expandPath(new TreePath(docs.getPath()));
		assertEquals(0, docs.getChildCount());
		panel.refreshButton.doClick();
		assertEquals(0, root().getChildCount());
		server = new BackupServerStub(dir.getRoot().toPath(), "t", 0);
		use("wrong");
		panel.refreshButton.doClick();
		assertEquals(0, root().getChildCount());
	}

	@Test
	public void rendererDrawsNodeAndClickTogglesCheckBox() throws Exception {
		panel.setSource(source);
		NodeCellRenderer r = (NodeCellRenderer) tree.getCellRenderer();
		TreeNodeItem zip = child(root(), 0);
		// The first click checks the box, so the renderer uses the checked image; the second click
		// clears it again.
		click(zip, 1);
		r.getTreeCellRendererComponent(tree, zip, false, true, false, 1, false);
		assertTrue(((ImageIcon) r.leftIcon.getIcon()).getDescription().endsWith("/boxWChecked.gif"));
		assertSame(zip.getIcon(), r.iconLabel.getIcon());
		assertEquals("a.zip", r.textLabel.getText());
		click(zip, 1);
		assertEquals(0, zip.getCheckState());
		// The root has no check box. A click leaves its state at 0, and its rendered row has no
		// left icon.
		click(root(), 1);
		assertEquals(0, root().getCheckState());
		r.getTreeCellRendererComponent(tree, root(), false, false, true, 0, false);
		assertNull(r.leftIcon.getParent());

		// A black source image. The disabled node is expected to paint an opaque pixel with red
		// above 100, so its icon is not drawn as is, and its label is disabled.
		zip.icon = new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB));
		zip.disabled = true;
		r.getTreeCellRendererComponent(tree, zip, false, true, false, 1, false);
		assertFalse(r.textLabel.isEnabled());
		BufferedImage out = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
		r.iconLabel.getIcon().paintIcon(r, out.getGraphics(), 0, 0);
		Color c = new Color(out.getRGB(1, 1), true);
		assertTrue(c.getAlpha() == 255 && c.getRed() > 100);
	}
}
