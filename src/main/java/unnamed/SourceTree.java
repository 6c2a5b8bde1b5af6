package unnamed;

import javax.swing.tree.DefaultTreeModel;

/**
 * The tree of one restore source: the source is the root and its records are the nodes below it.
 */
class SourceTree extends PagedTreePanel {
	private RestoreSourceRequest lastRequest = null;

	/**
	 * Shows the source as the root and loads its top records under it.
	 */
	final void loadSource(RestoreSourceRequest request) {
		lastRequest = request;
		beginWait();
		TreeNodeItem root = new TreeNodeItem(this, request, SourceRestorePanel.nodeSourceIcon, request.getName(),
				true, false, false, false);
		((DefaultTreeModel) tree.getModel()).setRoot(root);
		loadChildren(root);
		tree.expandRow(0);
		endWait();
	}

	/**
	 * Loads the last requested source again.
	 */
	final void refresh() {
		if (lastRequest != null) loadSource(lastRequest);
	}
}
