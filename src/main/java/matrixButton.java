/*
 * Draws a fixed 28 by 20 button as one of two images. setEnabled keeps the enabled flag, and so
 * the image chosen, in step with the component state. The constructor loads both images from the
 * applet code base or the gifDir path, then blocks on a MediaTracker until they finish.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

import javax.swing.JButton;

class matrixButton extends JButton{
	Image img1,img2;
	boolean enabled=true;
	public Dimension getPreferredSize(){
		return new Dimension(28,20);
	}
	matrixButton(main_Frame mf){
		this(mf,false);
	}
	matrixButton(main_Frame mf,boolean doubleDrawn){
		if (mf.IsApplet){
			img1=mf.startApplet.getImage(mf.startApplet.getCodeBase(),main_Frame.gifDir+"matrixbutton1"+".GIF");
			img2=mf.startApplet.getImage(mf.startApplet.getCodeBase(),main_Frame.gifDir+"matrixbutton2"+".GIF");
		}else{
			Toolkit t=Toolkit.getDefaultToolkit();
			img1=t.getImage(main_Frame.gifDir+"matrixbutton1"+".GIF");
			img2=t.getImage(main_Frame.gifDir+"matrixbutton2"+".GIF");
		}
		MediaTracker mt=new MediaTracker(this);
		mt.addImage(img1,0);
		mt.addImage(img2,0);
		try{
			mt.waitForID(0);
		}catch(InterruptedException ex){}
	}
	public void paint(Graphics g){

		g.setColor(Color.white);
		g.fillRect(0,0,28,20);
		// The image is inset by one pixel, 26 by 18 inside the white 28 by 20 fill, which leaves a
		// white border.
		if (enabled) g.drawImage(img1,1,1,26,18,this);
		else g.drawImage(img2,1,1,26,18,this);
	}
	public void setEnabled(boolean tf){
		super.setEnabled(tf);
		enabled=tf;
		// Repainting here makes the image change as soon as the state changes.
		repaint();
	}

}
