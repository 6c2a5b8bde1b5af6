package unnamed;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

/**
 * Passes the tree's expansions to the panel, which loads the expanded node's children.
 */
class ExpansionListener implements TreeExpansionListener {
	private PagedTreePanel panel;

	ExpansionListener(PagedTreePanel panel) {
		this.panel = panel;
	}

	public final void treeExpanded(TreeExpansionEvent evt) {
		panel.onTreeExpanded(evt);
	}

	public final void treeCollapsed(TreeExpansionEvent evt) {
	}
}
