package unnamed;

import java.io.File;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.tree.DefaultTreeModel;

import com.ixdaria.obm.ui.UIRes;

/**
 * A node of a PagedTreePanel: the source, a record, a previous-page or next-page node, or the
 * dummy child that makes a folder expandable. The text is the node's user object, so the tree
 * shows it.
 */
class TreeNodeItem extends ParentTreeNode implements TreeData {
	/** Records asked for at a time, as PagedTreePanel.fetchItems asks. */
	static final int PAGE_SIZE = 1000;

	PagedTreePanel panel;
	/** The RecordItem of a record node; the request of the source node; null otherwise. */
	Object item;
	Icon icon;
	boolean arrowVisible;
	boolean menuable;
	boolean dragable;
	boolean dropTarget;
	/** 1 a record, 2 a previous-page node, 3 a next-page node, 0 anything else. */
	int kind = 0;
	/** Where the page of children shown starts among all the children. */
	int startAt = 0;
	boolean checked = false;
	boolean disabled = false;
	private boolean loadNeeded = false;

	TreeNodeItem(PagedTreePanel panel, Object item, Icon icon, String text, boolean arrowVisible,
			boolean menuable, boolean dragable, boolean dropTarget) {
		super(text);
		this.panel = panel;
		this.item = item;
		this.icon = icon;
		this.arrowVisible = arrowVisible;
		this.menuable = menuable;
		this.dragable = dragable;
		this.dropTarget = dropTarget;
	}

	/**
	 * Gives the node one empty child, so it can be expanded and its children loaded then.
	 */
	final void addDummyChild() {
		add(new TreeNodeItem(panel, null, null, "", false, false, false, false));
		loadNeeded = true;
	}

	final boolean needsLoading() {
		return loadNeeded;
	}

	/**
	 * Replaces the children with the page of the record's children that starts at startAt, with
	 * a previous-page node before them and a next-page node after them where there are more.
	 * Nodes are made as PagedTreePanel.loadChildren makes them. Any failure leaves no children.
	 */
	final void fetchChildren() {
		ArrayList children = new ArrayList();
		int total;
		int i;
		removeAllChildren();
		loadNeeded = false;
		try {
			total = panel.fetchRecords(children, ((RecordItem) item).getPath(), Preferences.getAuthToken(),
					startAt, PAGE_SIZE, "ALL");
		} catch (Exception e) {
			return;
		}
		if (startAt > 0) addPageNode(2, PagedTreePanel.previousIcon, "C_PREVIOUS_PAGE");
		for (i = 0; i < children.size(); i++) {
			RecordItem record = (RecordItem) children.get(i);
			String text = record.getPath();
			boolean isFile = record.isFile();
			TreeNodeItem node = new TreeNodeItem(panel, record,
					isFile ? FileIcons.iconForFile(new File(text)) : panel.defaultIcon, text, !isFile,
					isFile || !"".equals(Preferences.getAuthToken()), !isFile, false);
			node.kind = 1;
			if (!isFile) node.addDummyChild();
			add(node);
		}
		if (startAt + children.size() < total) addPageNode(3, PagedTreePanel.nextIcon, "C_NEXT_PAGE");
	}

	private void addPageNode(int pageKind, Icon pageIcon, String textKey) {
		TreeNodeItem node = new TreeNodeItem(panel, null, pageIcon, UIRes.instance.getString(textKey), false,
				false, false, false);
		node.kind = pageKind;
		add(node);
	}

	/**
	 * 1 for a previous-page node, 2 for a next-page node, 0 for any other.
	 */
	final int getPageAction() {
		if (kind == 2) return 1;
		if (kind == 3) return 2;
		return 0;
	}

	/**
	 * Moves the parent a page back (1) or on (2) and shows that page.
	 */
	final void changePage(int action) {
		TreeNodeItem parent = (TreeNodeItem) getParent();
		parent.startAt += action == 1 ? -PAGE_SIZE : PAGE_SIZE;
		parent.fetchChildren();
		((DefaultTreeModel) panel.getTree().getModel()).reload(parent);
	}

	/**
	 * Records have check boxes; the source, the page nodes and the dummy child do not.
	 */
	public final boolean hasCheckBox() {
		return kind == 1;
	}

	/**
	 * 1 (white, checked) or 0 (white, unchecked).
	 */
	public final int getCheckState() {
		return checked ? 1 : 0;
	}

	public final void toggleCheck() {
		checked = !checked;
	}

	public final Icon getIcon() {
		return icon;
	}

	public final boolean isDisabled() {
		return disabled;
	}
}
