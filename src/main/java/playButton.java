/*
 * Paints a right-pointing triangle in the inherited color within about a 15 by 15 pixel area.
 */
import java.awt.Graphics;

class playButton extends myButton
{
    public void paint(Graphics g)
	{
		g.setColor(color);
		g.fillPolygon(new int[] {5,5,15},new int[]{4,14,9},3);
	}
	
}
