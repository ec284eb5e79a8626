import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//---------------------------------------------------------------------------
// Linear Transform の設定画面（行列の入力、変換後の画面の表示、下のパネルの切り替え）
//---------------------------------------------------------------------------
/**
 * Non-modal window for the transform matrix A = [[ta, tb], [tc, td]] of can2, the check boxes of
 * the transformed view, and a lower panel chosen by adTypeCh: 2 the basis e1, e2 (baseSetter),
 * 4 the QAP panel (JordanPanel), the others the eigen panel (myEigenDialog) under the view options.
 * main_Frame rebuilds it when the windows are separated or combined, so every control starts from
 * the canvases' current state.
 */
class transform_win extends Dialog implements ActionListener,ItemListener{
  main_Frame main;
  myCanvas1 can1;
  myCanvas2 can2;
  TextField ta,tb,tc,td;
  Checkbox base,grid,ogrid,Coord,Axis,parallelogram,ch3,symline_show;
  baseSetter basesetter;
  Choice adTypeCh;
  /** Bracket art of the lower panels: P = [, ], P^-1AP = [, v1 = (, v2 = (. */
  Image PLeft,Pright,PAPLeft,v1Left,v2Left;
  Button applyButton,closeButton;
  myCalc calc = new myCalc();

  /** Holds the lower panel; its content is swapped by changeLowPanel. */
  Panel lowPanel = new Panel(new BorderLayout());
  /** The transformed-view check boxes, shown above the eigen panel. */
  Panel optionPanel;
  myEigenDialog eigenPanel;
  JordanPanel jordanPanel;
  /** Index of the panel now shown. */
  int lowIndex = 0;

  transform_win(main_Frame main,Frame owner){
    super(owner,language.transform_win.labels[0],false);
    this.main = main;
    can1 = main.can1;
    can2 = main.can2;
    // The applet window is 20 pixels taller, as for baseSetter.
    if(main.IsApplet) setSize(580,700);
    else setSize(580,680);
    setBackground(new Color(255,255,240));

    画像を読み込む();
    // Must exist before any lower panel: myEigenDialog and EigenPanelListener read it.
    basesetter = new baseSetter(main);

    //---------------- matrix ----------------
    Label matrixTitle = new Label(language.transform_win.labels[1],Label.LEFT);
    matrixTitle.setFont(new Font("TimesRoman",Font.BOLD,14));
    matrixTitle.setForeground(Color.blue);
    ta = new TextField(""+can2.a,10);
    tb = new TextField(""+can2.b,10);
    tc = new TextField(""+can2.c,10);
    td = new TextField(""+can2.d,10);
    // Row by row: ta tb on top, tc td below.
    Panel fields = new Panel(new GridLayout(2,2,10,8));
    fields.setFont(new Font("TimesRoman",Font.BOLD,14));
    fields.add(ta);fields.add(tb);
    fields.add(tc);fields.add(td);
    applyButton = new Button(language.transform_win.buttons[0]);
    Panel matrixRow = new Panel(new FlowLayout(FlowLayout.CENTER,4,0));
    matrixRow.add(new Label("A =",Label.RIGHT));
    matrixRow.add(new Bracket(true));
    matrixRow.add(fields);
    matrixRow.add(new Bracket(false));
    matrixRow.add(new Label("  "));
    matrixRow.add(applyButton);

    adTypeCh = new Choice();
    String[] ch = language.transform_win.choices;
    for(int i=0;i<ch.length;i++) adTypeCh.add(ch[i]);
    Panel choiceRow = new Panel(new FlowLayout(FlowLayout.LEFT,8,2));
    choiceRow.add(new Label(language.transform_win.labels[3]));
    choiceRow.add(adTypeCh);

    Panel top = new Panel(new BorderLayout(0,4));
    top.add(matrixTitle,BorderLayout.NORTH);
    top.add(matrixRow,BorderLayout.CENTER);
    top.add(choiceRow,BorderLayout.SOUTH);

    //---------------- transformed view options ----------------
    String[] cb = language.transform_win.checkboxes;
    base = new Checkbox(cb[0],can2.base);
    grid = new Checkbox(cb[1],can2.grid);
    ogrid = new Checkbox(cb[2],can2.ogrid);
    Coord = new Checkbox(cb[3],can2.coord);
    Axis = new Checkbox(cb[4],can2.axis);
    parallelogram = new Checkbox(cb[5],can2.parallelogram);
    ch3 = new Checkbox(cb[6],can2.java2);
    symline_show = new Checkbox(cb[7],can2.show_line);
    Label viewTitle = new Label(language.transform_win.labels[2],Label.LEFT);
    viewTitle.setFont(new Font("TimesRoman",Font.BOLD,14));
    viewTitle.setForeground(Color.blue);
    Panel boxes = new Panel(new GridLayout(2,3));
    boxes.add(base);boxes.add(grid);boxes.add(ogrid);
    boxes.add(Coord);boxes.add(Axis);boxes.add(parallelogram);
    // The two long labels get their natural width.
    Panel boxes2 = new Panel(new FlowLayout(FlowLayout.LEFT,8,0));
    boxes2.add(ch3);boxes2.add(symline_show);
    optionPanel = new Panel(new BorderLayout());
    optionPanel.add(viewTitle,BorderLayout.NORTH);
    optionPanel.add(boxes,BorderLayout.CENTER);
    optionPanel.add(boxes2,BorderLayout.SOUTH);

    closeButton = new Button(language.transform_win.buttons[1]);
    Panel bottom = new Panel(new FlowLayout(FlowLayout.RIGHT));
    bottom.add(closeButton);

    setLayout(new BorderLayout(0,4));
    add(top,BorderLayout.NORTH);
    add(lowPanel,BorderLayout.CENTER);
    add(bottom,BorderLayout.SOUTH);

    Checkbox[] all = {base,grid,ogrid,Coord,Axis,parallelogram,ch3,symline_show};
    for(int i=0;i<all.length;i++) all[i].addItemListener(this);
    adTypeCh.addItemListener(this);
    applyButton.addActionListener(this);
    closeButton.addActionListener(this);
    // Enter in a field applies too.
    ta.addActionListener(this);tb.addActionListener(this);
    tc.addActionListener(this);td.addActionListener(this);

    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e){
        setVisible(false);
      }
    });

    changeLowPanel(0);
  }

  /** Loads the bracket images like baseSetter does and waits until they are in. */
  void 画像を読み込む(){
    String[] names = {"PLeft","Pright","PAPLeft","v1Left","v2Left"};
    Image[] img = new Image[names.length];
    for(int i=0;i<names.length;i++){
      String file = main_Frame.gifDir+names[i]+".GIF";
      if(!main.IsApplet) img[i] = Toolkit.getDefaultToolkit().getImage(file);
      else img[i] = main.startApplet.getImage(main.startApplet.getCodeBase(),file);
    }
    PLeft = img[0];Pright = img[1];PAPLeft = img[2];v1Left = img[3];v2Left = img[4];
    MediaTracker mt = new MediaTracker(this);
    for(int i=0;i<img.length;i++) mt.addImage(img[i],0);
    try{
      mt.waitForID(0);
    }catch(InterruptedException e){}
  }

  /**
   * 2 shows basesetter, 4 a fresh JordanPanel, any other index the view options over a fresh
   * myEigenDialog of the current matrix. Choice.select fires no event, so callers call this.
   */
  void changeLowPanel(int i){
    lowIndex = i;
    lowPanel.removeAll();
    switch(i){
      case 2:
        lowPanel.add(basesetter,BorderLayout.CENTER);
        break;
      case 4:
        jordanPanel = new JordanPanel(this);
        jordanPanel.setValue();
        lowPanel.add(jordanPanel,BorderLayout.CENTER);
        break;
      default:
        eigenPanel = new myEigenDialog(this);
        lowPanel.add(optionPanel,BorderLayout.NORTH);
        lowPanel.add(eigenPanel,BorderLayout.CENTER);
        break;
    }
    lowPanel.validate();
    validate();
    lowPanel.repaint();
  }

  /**
   * can2.mustJDK = some figure can be drawn only through Java2 (text of 2+ characters or taller
   * than 30, images). Then the Java2 option is forced on and locked.
   */
  void checkMustJDK2(){
    boolean must = false;
    for(int i=0;i<can1.curve;i++){
      myCurve mc = can1.myCurves[i];
      if(mc==null) continue;
      if(mc.getMustJDK2()||mc instanceof myimage){
        must = true;
        break;
      }
    }
    can2.mustJDK = must;
    if(must){
      ch3.setState(true);
      can2.java2 = true;
      ch3.setEnabled(false);
      can2.repaint();
    }else{
      ch3.setEnabled(true);
    }
  }

  /**
   * Parses all four fields first; on an error the notice is shown as in
   * BaseSetterListener.Dataを調べて適切なら代入 and nothing changes.
   */
  void 行列を適用(){
    double aa,bb,cc,dd;
    try{
      aa = calc.calculate(ta.getText());
      bb = calc.calculate(tb.getText());
      cc = calc.calculate(tc.getText());
      dd = calc.calculate(td.getText());
    }
    catch(Exception ex){
      計算エラー通知(main,ex);
      return;
    }
    can2.a = aa;
    can2.b = bb;
    can2.c = cc;
    can2.d = dd;
    can2.データ更新必要 = true;
    if(can2.Mode!=0) can2.アニメーション準備(can2.Mode);
    can2.setMatrixValue(can2.framenum);
    can2.repaint();
    // The eigen and QAP panels show values of the matrix, so they are rebuilt.
    if(lowIndex!=2) changeLowPanel(lowIndex);
  }

  /** The calculator's notice for ex, for the matrix, basis and graph fields. */
  static void 計算エラー通知(main_Frame main,Exception ex){
    if(ex instanceof BracketUnclosedException) new NoticeB(main,language.transform_win.comments[1]);
    else if(ex instanceof BraceUsedException) new NoticeB(main,MyTools.divideString(language.transform_win.comments[2]));
    else if(ex instanceof NoAsteriskException) new NoticeB(main,language.transform_win.comments[3]);
    else new NoticeB(main,MyTools.divideString(language.transform_win.comments[4]),420);
  }

  public void actionPerformed(ActionEvent e){
    Object src = e.getSource();
    if(src==applyButton||src==ta||src==tb||src==tc||src==td) 行列を適用();
    else if(src==closeButton) setVisible(false);
  }

  public void itemStateChanged(ItemEvent e){
    Object src = e.getSource();
    if(src==adTypeCh){
      changeLowPanel(adTypeCh.getSelectedIndex());
      return;
    }
    if(src==base) can2.base = base.getState();
    else if(src==grid) can2.grid = grid.getState();
    else if(src==ogrid) can2.ogrid = ogrid.getState();
    else if(src==Coord) can2.coord = Coord.getState();
    else if(src==Axis) can2.axis = Axis.getState();
    else if(src==parallelogram) can2.parallelogram = parallelogram.getState();
    else if(src==ch3) can2.java2 = ch3.getState();
    else if(src==symline_show) can2.show_line = symline_show.getState();
    can2.repaint();
  }

  /** A square bracket beside the matrix fields. */
  static class Bracket extends Canvas{
    boolean left;
    Bracket(boolean left){
      this.left = left;
    }
    public Dimension getPreferredSize(){
      return new Dimension(10,66);
    }
    public void paint(Graphics g){
      g.setColor(Color.black);
      int h = getSize().height-2;
      int x = left?1:getSize().width-3;
      int dx = left?7:-5;
      g.fillRect(x,1,2,h);
      g.fillRect(left?x:x+dx,1,7,2);
      g.fillRect(left?x:x+dx,h-1,7,2);
    }
  }
}
