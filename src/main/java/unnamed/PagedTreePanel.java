/*
 * Fills a Swing tree from records fetched from a server and loads children lazily. Expanding a
 * node that reports it needs loading fetches its children and reloads that branch of the model.
 * Double-clicking a node with page action 1 or 2 switches its page, and other clicks go to the
 * base panel. loadChildren replaces a parent's children with nodes built from the fetched records,
 * and fetching goes through fetchItems and the overridable fetchRecords.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class PagedTreePanel extends BaseTreePanel {
	protected static final Locale locale = Locale.ENGLISH;
	
	protected static final ImageIcon previousIcon = new ImageIcon(PagedTreePanel.class.getResource("/image/cmdPrevious.gif"));
	protected static final ImageIcon nextIcon = new ImageIcon(PagedTreePanel.class.getResource("/image/cmdNext.gif"));
	
	public PagedTreePanel() {
		tree.addTreeExpansionListener(new ExpansionListener(this));
	}

	protected final void loadChildren(ParentTreeNode parent) {
		if (parent == null) return;
		Object[] children;
		int i;
		DefaultTreeModel model;
		// Old children are dropped first, so an empty or failed fetch leaves the parent with no
		// children after the reload.
		parent.removeAllChildren();
		// The request uses an empty parent id whatever node is passed.
		if ((children = fetchItems("")) == null) {
			model = (DefaultTreeModel) tree.getModel();
			model.reload(parent);
			return;
		}
		for (i = 0; i < children.length; i++) {
			boolean isFile = false;
			Icon icon = defaultIcon;
			boolean arrowVisible = true;
			boolean menuable = true;
			boolean dragable = true;
			boolean dropTarget = false;
			String text = "";
			if (children[i] instanceof RecordItem) {
				text = ((RecordItem) children[i]).getPath();
				isFile = ((RecordItem) children[i]).isFile();
				// File records get an icon chosen from the path, no expand arrow and no dragging;
				// other records stay menuable only when the stored auth token is not the empty
				// string.
				if (isFile) {
					icon = FileIcons.iconForFile(new File(text));
					arrowVisible = false;
					dragable = false;
				} else if ("".equals(Preferences.getAuthToken()))
					menuable = false;
			}
			TreeNodeItem node = new TreeNodeItem(this, children[i], icon, text, arrowVisible, menuable,
					dragable, dropTarget);
			node.kind = 1;
			// Non-file nodes get a placeholder child so the tree shows them as expandable before
			// their real children are loaded.
			if (!isFile) node.addDummyChild();
			parent.add(node);
		}
		model = (DefaultTreeModel) tree.getModel();
		model.reload(parent);
	}
	
	/**
	 * Fetch records from server
	 */
	protected int fetchRecords(List children, String parentId, String authToken, int startAt, int get, String recordTypes) throws IOException, DataException, ServiceException {
		return ResultFetcher.fetch(ServerConnection.getConnection(), children, parentId, Preferences.getUserId(), authToken, startAt, get, recordTypes);
	}

	protected final Object[] fetchItems(String parentId) {
		ArrayList children = new ArrayList();
		if (parentId == null) return null;
		String authToken = Preferences.getAuthToken();
		if (authToken == null) return null;
		try {
			// Asks for at most 1000 records from offset 0 of all types; the returned count is not
			// used.
			fetchRecords(children, parentId, authToken, 0, 1000, "ALL");
		} catch (Exception e) {
			// Any fetch failure yields null, the same as an empty result.
			return null;
		}
		if (children != null && children.size() > 0) {
			return children.toArray();
		}
		return null;
	}

	public final void onTreeExpanded(TreeExpansionEvent evt) {
		TreePath path = evt.getPath();
		Object item;
		TreeNodeItem node;
		if (path == null) return;
		item = path.getLastPathComponent();
		if (!(item instanceof TreeNodeItem)) return;
		node = (TreeNodeItem) item;
		// Nodes that do not need loading are left as they are, and no wait state is shown.
		if (!node.needsLoading()) return;
		// The wait state brackets both the fetch and the model reload.
		beginWait();
		node.fetchChildren();
		DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
		model.reload(node);
		endWait();
	}
	
	public final void onMouseClicked(MouseEvent evt) {
		int x = evt.getX();
		int y = evt.getY();
		TreePath path = tree.getPathForLocation(x, y);
		Object item;
		TreeNodeItem node;
		int e;
		if (path == null) return;
		item = path.getLastPathComponent();
		if (!(item instanceof TreeNodeItem)) return;
		node = (TreeNodeItem) item;
		e = node.getPageAction();
		if (e == 1 || e == 2) {
			// A single click on a paging node does nothing and is not passed to the base class.
			if (evt.getClickCount() == 2) {
				beginWait();
				node.changePage(e);
				endWait();
			}
		} else {
			super.onMouseClicked(evt);
		}
	}
}
