package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree node whose children PagedTreePanel loads from the server.
 */
class ParentTreeNode extends DefaultMutableTreeNode {

	ParentTreeNode(Object userObject) {
		super(userObject);
	}
}
