import java.awt.Graphics;

/**
* An object of type poseButton is a button which is drawn to look
* like a pause symbol (two vertical bars).
*/
class poseButton extends myButton {
   /**
   * Draws the button's symbol, two filled bars, in the
   * button's color.
   */
   public void paint(Graphics g) {
      g.setColor(color);
      // The bars span x 4 to 8 and 11 to 15, leaving a two-pixel gap between them.
      g.fillRect(4,4,5,10);
      g.fillRect(11,4,5,10);
   }
}
