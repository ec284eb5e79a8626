/*
 * A non-modal dialog shows a 2x2 matrix in four read-only text fields set between two hand-drawn
 * bracket canvases, with two radio buttons below for choosing the basis. Choosing a button sets
 * the jordan flag and asks the main frame's can2 to recompute the matrix for its current frame.
 * Closing the window hides the dialog and re-enables the main frame's matrix button.
 */
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

class ShowMatrix extends Dialog implements ItemListener {

    /**
     * GridLayout fills row by row, so ma and mb form the top row and mc and md the bottom row.
     */
    TextField ma, mb, mc, md;
    main_Frame main;
    transform_win trans;
    /**
     * False matches radio1 and true matches radio2; it starts false, so radio1 is selected first.
     */
    boolean jordan = false;
    JRadioButton radio1, radio2;
    String 基底 = language.showMatrix.label;

    ShowMatrix(main_Frame mprnt, Frame f) {
	// Non-modal, so the main window stays usable while this is open.
	super(f, false);
	main = mprnt;
	// Applet mode gets 20 more pixels of height.
	if (main.IsApplet)
	    setSize(275, 170);
	else
	    setSize(275, 150);
	setResizable(false);
	language.main_Frame thislang = mprnt.thislang;
	setTitle("現在の変換行列");
	setBackground(new Color(255, 255, 240));
	trans = main.trans;
	LBRCanvas lcan = new LBRCanvas(this);
	RBRCanvas rcan = new RBRCanvas(this);
	Panel p1 = new Panel(new GridLayout(2, 2, 10, 15));
	p1.setFont(new Font("TimesRoman", Font.BOLD, 14));
	ma = new TextField("", 9);
	mb = new TextField("", 9);
	mc = new TextField("", 9);
	md = new TextField("", 9);
	ma.setEditable(false);
	mb.setEditable(false);
	mc.setEditable(false);
	md.setEditable(false);
	p1.add(ma);
	p1.add(mb);
	p1.add(mc);
	p1.add(md);
	Panel p2 = new Panel(new FlowLayout(FlowLayout.LEFT, 5, 0));
	radio1 = new JRadioButton("[1,0]&[0,1]");
	radio2 = new JRadioButton("e1&e2");
	radio1.setSelected(jordan == false);
	radio2.setSelected(jordan);
	radio1.setBackground(new Color(255, 255, 240));
	radio2.setBackground(new Color(255, 255, 240));
 	// The group lets only one of the two buttons be selected at a time.
 	ButtonGroup bgr = new ButtonGroup();
	bgr.add(radio1);
	bgr.add(radio2);
	radio1.addItemListener(this);
	radio2.addItemListener(this);
	p2.add(new Label(基底));
	p2.setFont(new Font("TimesRoman", Font.BOLD, 14));
	p2.add(radio1);
	p2.add(radio2);
	Panel p = new Panel();
	p.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
	p.add(lcan);
	p.add(p1);
	p.add(rcan);
	setLayout(new BorderLayout());
	add(p);
	add(p2, "South");
	// Only hides the dialog, so it keeps its state and can be shown again.
	addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
		setVisible(false);
		main.matrixbutton.setEnabled(true);
	    }
	});
    }

    static class LBRCanvas extends Canvas {
	private final ShowMatrix owner;

	LBRCanvas(ShowMatrix s) {
	    owner = s;
	}

	public Dimension getPreferredSize() {
	    return new Dimension(31, 90);
	}

	public void paint(Graphics g) {
	    // A 160 degree arc from 100 degrees covers the left side of a 30 by 100 ellipse; a second
	    // arc one pixel over thickens the stroke.
	    g.drawArc(0, 0, 30, 100, 100, 160);
	    g.drawArc(1, 0, 30, 100, 100, 160);
	}
    }

    static class RBRCanvas extends Canvas {
	private final ShowMatrix owner;

	RBRCanvas(ShowMatrix s) {
	    owner = s;
	}

	public Dimension getPreferredSize() {
	    return new Dimension(31, 90);
	}

	public void paint(Graphics g) {
	    // Arcs from 280 degrees trace the right side, and the -1 offset doubles the stroke.
	    g.drawArc(-1, 0, 30, 100, 280, 160);
	    g.drawArc(0, 0, 30, 100, 280, 160);
	}
    }

    /**
     * Both selection and deselection events arrive here; the flag follows the source button only,
     * and the matrix is refreshed on every event.
     */
    public void itemStateChanged(ItemEvent ie) {
	if (ie.getSource() == radio1)
	    jordan = false;
	else
	    jordan = true;
	main.can2.setMatrixValue(main.can2.framenum);
    }
}
