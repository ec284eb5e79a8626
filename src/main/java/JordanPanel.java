/*
 * Lays out a panel with a title, two framed 2x2 number grids and a button. The upper grid shows
 * can1's entries a, b, c, d; the lower shows the four values MyMath.PinverseAP returns for P from
 * can1 and A from can2. setValue fills all eight labels from the canvases' current fields, once
 * during construction, and can be called again to refresh them. Button events go to a
 * JordanPanelListener.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.geom.AffineTransform;

import javax.swing.JLabel;

  /**
   * Panel showing can1's matrix as P and the result of MyMath.PinverseAP with A taken from
   * can2.
   */
  class JordanPanel extends Panel {
    
    Label e1x,e1y,e2x,e2y,la,lb,lc,ld;
    /**
     * Texts read from the static fields of language.JordanPanel when the panel is created.
     */
    String 次のようにPを定義します =
language.JordanPanel.labels[0];
    String QAPの計算  = language.JordanPanel.subtitle;
    String するとQAPは次のようになります =
language.JordanPanel.labels[1];
    String 基底を変更する = language.JordanPanel.button;
    Button button;
    myCanvas1 can1;
    myCanvas2 can2;
    main_Frame main;
    myEigenDialog eigenDialog = null;
    int width,height;
    JordanPanelListener jordanPanelListener;
    /**
     * Standalone launcher: builds a main_Frame with a null argument, takes its trans and shows
     * this panel alone in a 450x380 frame.
     */
    static public void main(String[] args) {
      
      transform_win trans = new main_Frame(null).trans;
      JordanPanel jordan = new JordanPanel(trans);
      Frame fr = new Frame();
      fr.setSize(450,380);
      fr.add(jordan);
      fr.show();
    }
    
  JordanPanel(transform_win trans) {
    
    this.main = trans.main;
    can1 = main.can1;
    can2 = main.can2;
    linear_transform applet = main.startApplet;
    // The listener's constructor reads jordan.main and its canvases, so main must be assigned
    // first, as on the line above.
    jordanPanelListener = new  JordanPanelListener(this);
      
      Panel panel1,panel1_1,panel1_2,panel2,panel2_1;
      panel1=panel1_1=panel1_2=panel2=panel2_1=null;
      Panel panel_title,panel_under;
      panel_title=panel_under=null;
      
      JLabel titleLabel = new JLabel(QAPの計算);
      titleLabel.setFont(new Font("TimesRoman", Font.BOLD, 14));
      titleLabel.setForeground(Color.blue);
      panel_title = new Panel(new FlowLayout());
      panel_title.add(titleLabel);

      JLabel 表題1 = new JLabel(次のようにPを定義します);
      JLabel 表題2 = new JLabel(するとQAPは次のようになります);
      panel1_1 = new Panel(new FlowLayout());
      panel1_1.add(表題2);
      panel1_2 = new Panel(new FlowLayout());
      panel1_2.add(表題1);
      
      // trans.Pright is wrapped in two separate SCanvas objects because an AWT component can
      // belong to only one container.
      SCanvas PLeftCanvas = new SCanvas(trans.PLeft,138,91);
      SCanvas PrightCanvas = new SCanvas(trans.Pright,13,93);
      
      SCanvas PAPLeftCanvas = new SCanvas(trans.PAPLeft,94,94);
      SCanvas PAPrightCanvas = new SCanvas(trans.Pright,13,93);
      
      e1x = new Label("",Label.CENTER);
      e1y = new Label("",Label.CENTER);
      e2x = new Label("",Label.CENTER);
      e2y = new Label("",Label.CENTER);

      la = new Label("",Label.CENTER);
      lb = new Label("",Label.CENTER);
      lc = new Label("",Label.CENTER);
      ld = new Label("",Label.CENTER);
      // Must run after all eight labels exist, since setValue calls setText on each.
      setValue();

      Panel panelPleft,panelPAPleft;
      panelPleft=panelPAPleft=null;
      panelPleft = new Panel(new GridLayout(2,2,10,10));
      panelPAPleft = new Panel(new GridLayout(2,2,10,10));
      // GridLayout fills rows first, so the top row shows e1x and e2x and the bottom row e1y and
      // e2y.
      panelPleft.add(e1x); panelPleft.add(e2x);
      panelPleft.add(e1y); panelPleft.add(e2y);
      panelPAPleft.add(la); panelPAPleft.add(lb);
      panelPAPleft.add(lc); panelPAPleft.add(ld);
      

      panel2 = new Panel(new FlowLayout());
      panel2_1 = new Panel(new FlowLayout());
      
      // panel2 uses FlowLayout, which places pieces left to right in the order added: left canvas,
      // number grid, right canvas.
      panel2.add(PLeftCanvas,BorderLayout.WEST);
      panel2.add(panelPleft);
      panel2.add(PrightCanvas,BorderLayout.EAST);
      panel2.setFont(new Font("TimesRoman", Font.BOLD, 12));
      panel2_1.add(PAPLeftCanvas,BorderLayout.WEST);
      panel2_1.add(panelPAPleft);
      panel2_1.add(PAPrightCanvas,BorderLayout.EAST);
      panel2_1.setFont(new Font("TimesRoman", Font.BOLD, 12));

      panel1 = new Panel(new BorderLayout());
      panel1.add(panel2);
      panel1.add(panel1_2,BorderLayout.NORTH);

      panel_under = new Panel(new BorderLayout());
      panel_under.add(panel1_1,BorderLayout.NORTH);
      panel_under.add(panel2_1);
      
      Panel e = new Panel(new GridLayout(2,1));
      e.add(panel1);
      e.add(panel_under);
      button = new Button(基底を変更する);
      Panel panelButton = new Panel(new FlowLayout());
      panelButton.add(button);
      panelButton.setFont(new Font("TimesRoman", Font.BOLD, 13));

      this.setLayout(new BorderLayout(0,5));
      this.add(panel_title,BorderLayout.NORTH);
      this.add(e);
      this.add(panelButton,BorderLayout.SOUTH);

      button.addActionListener(jordanPanelListener);
    }

    /**
     * Keeps at most the first 11 characters of the decimal string; 0.3333333333333333 becomes
     * "0.333333333". A string in E notation is kept whole, so its exponent is not cut off.
     */
    String 短くして表示(double value){
      String ss = String.valueOf(value);
      if(ss.indexOf('E')>=0) return ss;
      return ss.substring(0,Math.min(11,ss.length()));
    }

    void setValue(){
      // Display mapping: a in e1x, b in e2x, c in e1y, d in e2y.
      String ee1x = 短くして表示(can1.a);
      String ee2x = 短くして表示(can1.b);
      String ee1y = 短くして表示(can1.c);
      String ee2y = 短くして表示(can1.d);
      
      e1x.setText(ee1x);
      e1y.setText(ee1y);
      e2x.setText(ee2x);
      e2y.setText(ee2y);
      
      // The six-argument AffineTransform constructor takes m00, m10, m01, m11 and the translation,
      // so a and b fill the first column of each matrix.
      AffineTransform P = new AffineTransform(can1.a,can1.b,can1.c,can1.d,0,0);
      AffineTransform A = new AffineTransform(can2.a,can2.b,can2.c,can2.d,0,0);
      double[] PAP = MyMath.PinverseAP(A,P);
      
      String a = 短くして表示(PAP[0]);
      String b = 短くして表示(PAP[1]);
      String c = 短くして表示(PAP[2]);
      String d = 短くして表示(PAP[3]);
      la.setText(a);
      lb.setText(b);
      lc.setText(c);
      ld.setText(d);

    }
    
}
