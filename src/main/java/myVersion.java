/*
 * Shows a fixed-size modal dialog whose program name, version line, rule and contact lines are
 * painted directly with fixed fonts and positions.
 */
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Modal about box. show() in the constructor blocks until the window is closed, which disposes it
 * and its hidden owner frame.
 */
class myVersion extends Dialog 
{
	main_Frame main;
	
	myVersion(main_Frame m)
	{
		// The owner is a fresh Frame rather than main, which is why the close handler also
		// disposes getOwner().
		super(new Frame(),"version",true);//modal
		main=m;
		setSize(260,240);
		setResizable(false);//x,yどちらからもresizeできないようにすること
		setBackground(new Color(255,255,240));
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){dispose();getOwner().dispose();}});
		show();
	}
	/**
	 * Text and rule positions are fixed pixel offsets chosen for the 260 by 240 size set above;
	 * resizing is off so they stay in view.
	 */
	public void paint(Graphics g)
	{
		g.setFont(new Font("TimesRoman",Font.BOLD,16));
		g.setColor(Color.black);
		g.drawString("Mr.Muffine",60,80);
		g.setFont(new Font("TimesRoman",Font.PLAIN,12));
		g.drawString("version 0.22 (6/4/2007)",40,100);
		g.drawString("-Let's play with Affine transformation-",30,120);
		g.drawLine(20,130,240,130);
		g.setColor(Color.blue);
		g.setFont(new Font("TimesRoman",Font.BOLD,12));
		g.drawString("Taro Sample, Japan  ",50,150);
		g.drawString("Email: author@mail.example",50,170);
		g.drawString("http://homepage.example",50,190);
	}
}
