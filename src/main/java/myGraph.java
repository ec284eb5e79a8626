/*
 * Samples the typed formula y = f(x) at evenly spaced x between the two typed bounds, turns each
 * usable point into can1 pixels and adds them to can1 as one freecurve in the main frame's colour,
 * line type and width, recording history. Points where evaluation throws or lands far off are
 * skipped, and an error is reported only when no point was made. Closing resets can1's mode to 0.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Non-modal dialog that draws y = f(x) on can1 as a freecurve, x and y in lattice units of
 * main.kankaku px with y up.
 */
class myGraph extends Dialog implements ActionListener{
  main_Frame main;
  TextField formula,xmin,xmax;
  Button draw,close;
  myCalc calc = new myCalc();
  /**
   * STEPS intervals give STEPS+1 samples, so both bounds are included; from -3 to 3 the step is
   * 0.03.
   */
  static final int STEPS = 200;

  myGraph(main_Frame main){
    super(main,language.myGraph.title,false);
    this.main = main;
    setSize(320,170);
    setResizable(false);
    setBackground(new Color(255,255,240));
    formula = new TextField("x^2/2",16);
    xmin = new TextField("-3",5);
    xmax = new TextField("3",5);
    draw = new Button(language.myGraph.buttons[0]);
    close = new Button(language.myGraph.buttons[1]);
    Panel p1 = new Panel(),p2 = new Panel(),p3 = new Panel();
    p1.add(new Label(language.myGraph.labels[0]));
    p1.add(formula);
    p2.add(new Label(language.myGraph.labels[1]));
    p2.add(xmin);
    p2.add(new Label(language.myGraph.labels[2]));
    p2.add(xmax);
    p3.add(draw);
    p3.add(close);
    setLayout(new GridLayout(3,1));
    add(p1);add(p2);add(p3);
    draw.addActionListener(this);
    close.addActionListener(this);
    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e){ 終了(); }
    });
  }

  void 終了(){
    dispose();
    main.can1.mode = 0;
  }

  public void actionPerformed(ActionEvent e){
    if(e.getSource()==close){ 終了(); return; }
    myCanvas1 can1 = main.can1;
    int[] x = new int[STEPS+1],y = new int[STEPS+1];
    int n = 0;
    try{
      double x0 = calc.calculate(xmin.getText()),x1 = calc.calculate(xmax.getText());
      Exception err = null;
      for(int i=0;i<=STEPS;i++){
        double xv = x0+(x1-x0)*i/STEPS;
        double yv;
        // Points where f is undefined (calculate throws, as for sqrt(x) at x<0) or far off the
        // canvas are left out; a formula that gives no point at all is reported.
        try{
          // Each x or X in the text becomes the value in brackets, so x^2/2 at xv=-3.0 reads
          // (-3.0)^2/2.
          yv = calc.calculate(formula.getText().replace("x","("+xv+")").replace("X","("+xv+")"));
        }catch(Exception ex){ err = ex; continue; }
        if(Math.abs(yv*main.kankaku)>100000) continue;
        x[n] = (int)Math.round(xv*main.kankaku);
        // Negated because can1's y runs down while the graph's y runs up.
        y[n] = (int)Math.round(-yv*main.kankaku);
        n++;
      }
      // err holds only the last failure, and it is raised only when no point survived, so a partly
      // defined formula still draws.
      if(n==0 && err!=null) throw err;
    }catch(Exception ex){
      transform_win.計算エラー通知(main,ex);
      return;
    }
    // A single point makes no curve, so nothing is added.
    if(n<2) return;
    freecurve graph = new freecurve(x,y,n,main.color,can1.getStroke(main.senshu,main.futosa));
    graph.senshu = main.senshu;
    graph.futosa = main.futosa;
    // Stored in the next free slot, and 履歴記憶 follows so that undo sees the new graph.
    can1.myCurves[can1.curve] = graph;
    can1.curve++;
    can1.履歴記憶();
    can1.repaint();
  }
}
