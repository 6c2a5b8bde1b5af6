/*
 * Renders each tree row with one shared horizontal panel holding an optional check-box icon, the
 * node's icon and its text, refilled on every call from the TreeData node. The row text comes from
 * the owner's tree through convertValueToText. Every call adds or removes the check-box label, so
 * the panel's children reflect the last row rendered.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.tree.TreeCellRenderer;

class NodeCellRenderer extends JPanel implements TreeCellRenderer
{
  protected CheckBoxIconLabel leftIcon;
  protected JLabel iconLabel;
  protected TextLabel textLabel;
  private final SourceTreePanel owner;

  public NodeCellRenderer(SourceTreePanel owner)
  {
    this.owner = owner;
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    leftIcon = new CheckBoxIconLabel();
    add(leftIcon);
    leftIcon.setBorder(new EmptyBorder(1, 1, 1, 1));
    add(Box.createHorizontalStrut(2));
    iconLabel = new IconLabel(this);
    add(iconLabel);
    add(Box.createHorizontalStrut(2));
    textLabel = new TextLabel();
    add(textLabel);
    // Left transparent so the panel's background shows behind the text.
    textLabel.setOpaque(false);
  }

  public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean leaf,
                                                      boolean expanded, int row, boolean hasFocus)
  {
    // Every value given to this renderer must be a TreeData, or the cast fails.
    TreeData nativeValue = (TreeData) value;
    String stringValue = owner.treeView.getTree().convertValueToText(value, selected, leaf, expanded, row, hasFocus);

    if (nativeValue.hasCheckBox()) {
      // Swing removes a component from its current parent when it is added, so re-adding keeps a
      // single copy at index 0.
      add(leftIcon, 0);
      leftIcon.setState(nativeValue.getCheckState());
    }
    else {
      remove(leftIcon);
    }

    Icon icon = nativeValue.getIcon();
    // Disabled nodes get a white-tinted wrapper around their icon, and their text is disabled
    // below.
    if (nativeValue.isDisabled()) {
      icon = new DisabledIcon(icon);
      ((DisabledIcon) icon).setTint(Color.white);
    }
    iconLabel.setIcon(icon);

    if (selected) {
      textLabel.setHighlight(Color.white);
    }
    else {
      textLabel.clearHighlight();
    }

    textLabel.setFont(tree.getFont());

    textLabel.setText(stringValue);
    textLabel.setEnabled(!nativeValue.isDisabled());
    textLabel.setFocused(hasFocus);
    textLabel.setSelected(selected);

    return this;
  }

  public final Dimension getPreferredSize()
  {
    Dimension leftDim = leftIcon.getPreferredSize();
    Dimension rightDim = iconLabel.getPreferredSize();
    Dimension stringDim = textLabel.getPreferredSize();
    int height = 0;
    if (rightDim.height > leftDim.height) {
      height = rightDim.height;
    }
    else {
      height = leftDim.height;
    }
    if (stringDim.height > height) {
      height = stringDim.height;
    }
    // The extra 4 pixels are the two 2-pixel struts between the labels.
    int width = leftDim.width + rightDim.width + stringDim.width + 4;
    return new Dimension(width, height);
  }

  public final void setBackground(Color color)
  {
    // Look-and-feel default colours are replaced by null, which makes the panel use its parent's
    // background; colours set explicitly are kept.
    if (color instanceof ColorUIResource) {
      color = null;
    }
    super.setBackground(color);
  }
}
