import java.awt.Graphics;

/**
* An object of type speedButton is a button which is drawn as a
* right-pointing triangle with speed lines behind it.
*/
class speedButton extends myButton {
   /**
   * Draws the button's symbol in the button's color:
   * a filled triangle and five horizontal lines to its left.
   */
  public void paint(Graphics g) {    
     g.setColor(color);
     g.fillPolygon(new int[] { 8, 8, 18 }, new int[] { 4, 14, 9 }, 3);
     // Each line starts at x (i-2)*(i-2)/2+1, which gives 3,1,1,1,3, so the outer lines are
     // shorter, and all end at x 6.
     for (int i = 0; i < 5; i++)
     g.drawLine((i-2)*(i-2)/2+1,5+2*i,6,5+2*i);
  }
}
