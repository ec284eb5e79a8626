/*
 * A small non-modal dialog holds a slider from -100 to 100 that starts at 0, with the labels
 * slower and faster on either side. The main frame's can2 listens to the slider directly, so every
 * change goes to it. Closing the window disposes the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JSlider;

class SpeedWin extends Dialog {

    JSlider slider;

    main_Frame main;

    SpeedWin(main_Frame mprnt, Frame f) {
	super(f, false);
	main = mprnt;
	if (main.IsApplet)
	    setSize(200, 100);
	else
	    setSize(200, 80);
	setResizable(false);
	setTitle("Speed");
	setBackground(new Color(255, 255, 240));
	slider = new JSlider(-100, 100, 0);
	// 目盛りを表示する
	slider.setPaintTicks(true);
	// メモリの間隔
	slider.setMajorTickSpacing(50);
	slider.setMinorTickSpacing(10);
	// 目盛りスナップ
	slider.setSnapToTicks(true);
	slider.setBackground(new Color(255, 255, 240));
	setBackground(new Color(255, 255, 240));
	setLayout(new BorderLayout());
	setFont(new Font("TimesRoman", Font.ITALIC, 10));
	add(new Label("slower", Label.RIGHT), "West");
	add(slider);
	add(new Label("faster", Label.LEFT), "East");
	slider.addChangeListener(main.can2);
	addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
		dispose();
	    }
	});
    }
}
