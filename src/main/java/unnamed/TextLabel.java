package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * The label that shows a node's text in a NodeCellRenderer, painting the selection behind the
 * text and the focus around it in the tree's colours.
 */
class TextLabel extends JLabel
{
  private boolean selected = false;
  private boolean focused = false;

  final void setHighlight(Color color)
  {
    setForeground(color);
  }

  final void clearHighlight()
  {
    setForeground(UIManager.getColor("Tree.textForeground"));
  }

  final void setSelected(boolean selected)
  {
    this.selected = selected;
  }

  final void setFocused(boolean focused)
  {
    this.focused = focused;
  }

  protected final void paintComponent(Graphics g)
  {
    if (selected) {
      g.setColor(UIManager.getColor("Tree.selectionBackground"));
      g.fillRect(0, 0, getWidth(), getHeight());
    }
    if (focused) {
      g.setColor(UIManager.getColor("Tree.selectionBorderColor"));
      g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
    }
    super.paintComponent(g);
  }
}
