package unnamed;

import javax.swing.Icon;

/**
 * What NodeCellRenderer draws for a node: its check box, its icon, and whether it is disabled.
 */
interface TreeData {
	boolean hasCheckBox();

	/**
	 * The check box state as CheckBoxIconLabel.setState takes it (0 to 4).
	 */
	int getCheckState();

	void toggleCheck();

	Icon getIcon();

	boolean isDisabled();
}
