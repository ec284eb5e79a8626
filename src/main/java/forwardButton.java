/*
 * Paints a right-pointing filled triangle followed by a narrow vertical bar, both in the button's
 * color.
 */
import java.awt.Graphics;

class forwardButton extends myButton{
	public void paint(Graphics g){
		g.setColor(color);
		int[] x={4,4,13};
		int[] y={4,14,9};
		g.fillPolygon(x,y,3);
		g.fillRect(13,4,3,10);
	}
}
