/*
 * Shows one of five check-box images as a centered label icon, chosen by an integer state. The
 * images are loaded once from the classpath when the class is first used and are shared by every
 * instance. setState swaps which image is shown, and getPreferredSize pads the label so the icon
 * does not sit flush with its edges.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * CheckBoxIconLabel implements a label with built in check box states and icons.
 */
public class CheckBoxIconLabel extends JLabel {

    private static final Icon greenCheckedIcon  = new ImageIcon(CheckBoxIconLabel.class.getResource("/image/boxGChecked.gif"));
    private static final Icon greenUncheckedIcon   = new ImageIcon(CheckBoxIconLabel.class.getResource("/image/boxGUnchecked.gif"));
    private static final Icon whiteCheckedIcon  = new ImageIcon(CheckBoxIconLabel.class.getResource("/image/boxWChecked.gif"));
    private static final Icon whiteUncheckedIcon   = new ImageIcon(CheckBoxIconLabel.class.getResource("/image/boxWUnchecked.gif"));
    private static final Icon disabledIcon  = new ImageIcon(CheckBoxIconLabel.class.getResource("/image/boxDisabled.gif"));

    public CheckBoxIconLabel(){
        super();
        this.setHorizontalAlignment(JLabel.CENTER);
        this.setVerticalAlignment(JLabel.CENTER);
        // New labels start in state 0, the white unchecked box.
        this.setState(0);
    }

    public final Dimension getPreferredSize(){
        Dimension size = super.getPreferredSize();
        // Adds 2 pixels of width and 4 of height to the size the label would otherwise report.
        size.width += 2;
        size.height += 4;
        return size;
    }

    /**
     * 0 = box (white, unchecked)
     * 1 = box (white, checked)
     * 2 = box (green, unchecked)
     * 3 = box (green, checked)
     * 4 = box (disabled)
     */
    public final void setState(int state){
        // Values outside 0 to 4 match no case and leave the current icon unchanged.
        switch(state){
            case 0:
                this.setIcon(whiteUncheckedIcon);
                break;
            case 1:
                this.setIcon(whiteCheckedIcon);
                break;
            case 2:
                this.setIcon(greenUncheckedIcon);
                break;
            case 3:
                this.setIcon(greenCheckedIcon);
                break;
            case 4:
                this.setIcon(disabledIcon);
                break;
        }
    }
}
