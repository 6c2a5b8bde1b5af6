/*
 * Wraps an icon and paints it through an offscreen ARGB image so that the tint only touches what
 * the wrapped icon drew; the size always follows the wrapped icon, and the tint is read on each
 * paint.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

/**
 * Paints another icon with half of a tint laid over its pixels; transparent pixels stay
 * transparent.
 */
class DisabledIcon implements Icon
{
  private final Icon icon;
  private Color tint;

  DisabledIcon(Icon icon)
  {
    this.icon = icon;
  }

  final void setTint(Color tint)
  {
    this.tint = tint;
  }

  public final int getIconWidth()
  {
    return icon.getIconWidth();
  }

  public final int getIconHeight()
  {
    return icon.getIconHeight();
  }

  public final void paintIcon(Component c, Graphics g, int x, int y)
  {
    // Painting into a fresh image first keeps the fill off whatever already lies behind the icon
    // on c.
    BufferedImage image = new BufferedImage(getIconWidth(), getIconHeight(), BufferedImage.TYPE_INT_ARGB);
    Graphics2D g2 = image.createGraphics();
    icon.paintIcon(c, g2, 0, 0);
    // SRC_ATOP keeps each pixel's alpha, and 0.5 mixes tint and icon color in equal parts.
    g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, 0.5f));
    g2.setColor(tint);
    g2.fillRect(0, 0, image.getWidth(), image.getHeight());
    g2.dispose();
    g.drawImage(image, x, y, null);
  }
}
