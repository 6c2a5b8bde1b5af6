package unnamed;

import javax.swing.JLabel;

/**
 * The label that shows a node's icon in a NodeCellRenderer.
 */
class IconLabel extends JLabel
{
  /** The renderer this label belongs to. */
  private final NodeCellRenderer renderer;

  IconLabel(NodeCellRenderer renderer)
  {
    this.renderer = renderer;
  }
}
