package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * The base of the tree panels: a scrolled tree over a DefaultTreeModel, the wait cursor, and the
 * check boxes that a single click toggles.
 */
class BaseTreePanel extends JPanel {
	protected JTree tree;
	/** The folder icon of the look and feel. */
	protected Icon defaultIcon = UIManager.getIcon("Tree.closedIcon");

	public BaseTreePanel() {
		super(new BorderLayout());
		tree = new JTree(new DefaultTreeModel(null));
		tree.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				onMouseClicked(evt);
			}
		});
		add(new JScrollPane(tree), BorderLayout.CENTER);
	}

	public final JTree getTree() {
		return tree;
	}

	public final void beginWait() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public final void endWait() {
		setCursor(Cursor.getDefaultCursor());
	}

	/**
	 * A single click on a node with a check box toggles its check state.
	 */
	public void onMouseClicked(MouseEvent evt) {
		TreePath path = tree.getPathForLocation(evt.getX(), evt.getY());
		Object item;
		if (path == null || evt.getClickCount() != 1) return;
		item = path.getLastPathComponent();
		if (!(item instanceof TreeData) || !((TreeData) item).hasCheckBox()) return;
		((TreeData) item).toggleCheck();
		((DefaultTreeModel) tree.getModel()).nodeChanged((TreeNode) item);
	}
}
