/*
 * Modal dialog that lets the user pick the grid spacing in pixels with a horizontal scrollbar,
 * holding the pending value in kankaku. Moving the bar only updates kankaku and the label; the
 * first button copies kankaku into main.kankaku, and the second resets everything to 50. After
 * either button the handler repaints can1, copies main.kankaku into can2.unit, repaints can2 and,
 * when can2.Mode is non-zero, calls アニメーション準備 with that mode. The constructor must load the
 * strings before building the buttons and labels that read them.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class myAxis extends Dialog implements ActionListener, AdjustmentListener{
  Scrollbar bar;
  Label txt;
  main_Frame main;
  Button bt1,bt2;
  /**
   * Pending spacing, starting at 50 to match the initial scrollbar value and the " 50 " label.
   */
  int kankaku=50;

  String 指定した間隔に変更する;
  String 初期設定の間隔に戻す;
  String Scrollbarを動かして座標系の間隔を指定してください;
  String 現在の間隔は;
  String ピクセルです;

  language.myAxes thislang;

  myAxis(main_Frame main){
    super(main,"",true);
    this.main = main;

    //言語対応
    thislang = new language.myAxes();

    // Must run after thislang is set and before the buttons and labels below are built, since they
    // read the string fields this fills.
    setStrings(this.main);

    setTitle("Grid separation");
	setSize(300,190);
	this.setResizable(false);
	this.setBackground(new Color(255,255,240));

    bt1 = new Button(指定した間隔に変更する);
    bt2 = new Button(初期設定の間隔に戻す);

	// Initial value 50, visible amount 30, range 0 to 330; by AWT rules the highest reachable
	// value is 330 - 30 = 300.
	bar = new Scrollbar(Scrollbar. HORIZONTAL,50,30,0,330);
    txt = new Label(" 50 ");
    Panel panel = new Panel();
    Panel panel1 = new Panel();
    Panel panel2 = new Panel();
    Panel panel3 = new Panel();
    Label label = new Label(Scrollbarを動かして座標系の間隔を指定してください,Label.CENTER);
    Label label2 = new Label(現在の間隔は);
    Label label3 = new Label(ピクセルです);
    panel.setLayout(new BorderLayout());


    panel.add(new Label(" "),BorderLayout.EAST);
    panel.add(new Label(" "),BorderLayout.WEST);
    panel.add(label,BorderLayout.NORTH);
    panel.add(bar);

    panel1.add(label2);
    panel1.add(txt);
    panel1.add(label3);
    panel.add(panel1,BorderLayout.SOUTH);
    panel2.setLayout(new BorderLayout(0,10));
    panel2.add(bt1,BorderLayout.NORTH);
    panel2.add(bt2);
    panel2.add(new Label(" "),BorderLayout.EAST);
    panel2.add(new Label(" "),BorderLayout.WEST);
    panel2.setFont(new Font("TimesRoman",Font.BOLD,13));
    panel3.setLayout(new BorderLayout(0,5));
    panel3.add(new Label(" "),BorderLayout.WEST);
    panel3.add(new Label(" "),BorderLayout.EAST);
    panel3.add(panel2);
    setLayout(new BorderLayout());
    add(panel,BorderLayout.NORTH);
    add(panel3);
    Label label4 = new Label(" ");
    add(label4,BorderLayout.SOUTH);
    bar.addAdjustmentListener(this);
    bt1.addActionListener(this);
    bt2.addActionListener(this);
    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e){
        dispose();
      }});
    // On a modal dialog show() blocks, so the constructor returns only after the dialog is
    // disposed.
    show();


  }

    /**
     * Reads the button texts from buttons[0..1] and the label texts from labels[0..2] of thislang,
     * so thislang must already be assigned.
     */
    void setStrings(main_Frame main) {
      language.myAxes myaxis=thislang;

      指定した間隔に変更する=myaxis.buttons[0];
      初期設定の間隔に戻す=myaxis.buttons[1];
      Scrollbarを動かして座標系の間隔を指定してください=myaxis.labels[0];
      現在の間隔は=myaxis.labels[1];
      ピクセルです=myaxis.labels[2];
  }


  public void adjustmentValueChanged(AdjustmentEvent ae){
    // Only the local value changes here; main sees it only when the first button is pressed.
    kankaku=bar.getValue();
	txt.setText(String.valueOf(kankaku));
  }
  public void actionPerformed(ActionEvent e){

    if(e.getSource()==bt1){
      main.kankaku=kankaku;
    }
    if(e.getSource()==bt2){
      // Resets main, the local copy, the label and the slider together so all show 50 again.
      main.kankaku=50;
      kankaku=50;
      txt.setText("50");
      bar.setValue(50);
    }

    // Runs for both buttons, so the canvases refresh after a commit and after a reset.
    main.can1.repaint();
    main.can2.unit=main.kankaku;

    main.can2.repaint();
    // Mode 0 skips the animation preparation.
    if(main.can2.Mode!=0){
      main.can2.アニメーション準備(main.can2.Mode);
    }

  }

}
