/*
 * The main drawing window, which owns two canvases: can1 keeps every figure still being drawn, and
 * can2 keeps every finished one. The constructor builds the menus and wires them up.
 * actionPerformed turns each menu choice into a numeric can1.mode, opens a dialog, or edits can1's
 * curve array and history, while the superviser thread listens to mouse clicks on can1. The two
 * canvases sit side by side in this frame, or can2 moves to a separate frame through frame2Open
 * and comes back through frame2Closing. Undo, redo and clear walk can1's history lists and reload
 * the scratch fields of any figure in progress. Printing places one canvas per page, or both
 * rotated on one portrait page.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.geom.AffineTransform;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JColorChooser;
import javax.swing.JSlider;

class main_Frame extends Frame implements ActionListener{
  /**
   * Creates the language.main_Frame and language.myColors classes named from the mylang prefix by
   * reflection. Any failure is swallowed, so thislang can stay null. The colour-name array is
   * shared with myColors either way.
   */
  void setStrings(){
    try{
      thislang = (language.main_Frame)Class.forName(mylang+".main_Frame").newInstance();
      language.myColors langobject = (language.myColors)Class.forName(mylang+".myColors").newInstance();
    }catch(Exception e){
    }
    myColors.colorname = language.myColors.colornames;
  }
  String mylang = "language";
  language lang = new language();
  language.main_Frame thislang;

  /**
   * Holds the platform's path separator, read once when the class loads.
   */
  static final String sep = System.getProperty("file.separator");
  static final String imageDir = "Image/";
  static final String copyDir = "Copy";
  static final String helpDir = "";
  static final String gifDir = "GIF/";

  static final String version = "version 0.22 (6/4/2007)";
  String filename;

  String 色の選択;
  String ファイル名はご自由に付けてください_拡張子も無くてもかまいません;
  String ファイルを探しだしてクリックしてください;
  String 現在印刷中です_しばらくお待ちください;
  String 紙は縦長にセットしてください;
  String 現在のファイルは消去されます;
  String よろしいですか;
  String はい;
  String いいえ;

  /**
   * Counts open windows, and is shared by every main_Frame. A new file adds one and each confirmed
   * close removes one. The process exits only when the count reaches 0 in a window that is not
   * running as an applet.
   */
  static int numberOfWindows = 1;

  Frame frame2;
  Frame buttonFrame = new Frame();
  main_Frame mainframe;
  mySuperViser superviser;
  myCanvas1 can1;//制作途中の曲線をすべて含む（Original Drawingにおいては、BitImageも含む）
  myCanvas2 can2;//制作終了の曲線をすべて含む
  transform_win trans;
  myProperty propertyWindow;
  myGraph mygraph;
  myImageW imageW;
  linear_transform startApplet = null;
  FileSave filesave;
  FileOpen fileopen;

  Menu printMenu;
  Panel leftPanel;
  Panel rightPanel;

  JSlider slider;
  Panel sliderPanel = new Panel();
  Label choiceLabel;
  Label matrixLabel;
  playButton play;
  transformButton transform;
  poseButton pose;
  forwardButton forward;
  backwardButton backward;
  speedButton speedbutton;
  matrixButton matrixbutton;
  ShowMatrix showMatrix;
  SpeedWin speedwin;


  Choice modeChoice = new Choice();
  static String[] colornames;

  Menu menu0;//ファイル
  Menu menu1;//描画アイテム
  Menu menu2;//塗り
  Menu menu3;//消しゴムなど
  Menu menu4;//編集設定
  Menu menu5;//編集
  Menu menu6;//Linear Transform
  Menu menu7;//ヘルプ

  Menu $menu7;

  Menu eraser;
  Menu ten;//点のメニュー
  Menu nuritubushi;//塗りから独立したテクスチャメニュー
  Menu nuritubushiHenkoMenu;//テクスチャ変更メニュー

  MenuItem mi4_0;
  MenuItem mi4_1;
  MenuItem mi4_2;
  MenuItem mi4_3;
  MenuItem mi6_4;

  MenuItem newFileItem;
  MenuItem paintItem1;
  MenuItem paintItem2;
  MenuItem SeparateWinItem;
  MenuItem CloseSeparateWinItem;
  MenuItem fileSaveItem;
  MenuItem fileResaveItem;
  MenuItem fileOpenItem;
  MenuItem fileCloseItem;
  /**
   * Array sizes fix the menu split. Draw items 0 to 12 go to menu1 and 13 to 15 go to menu3. There
   * are 17 texture items, and textureHenko has one more slot, because its index 0 means no fill.
   */
  MenuItem[] drawItems = new MenuItem[16];
  MenuItem[] fillItems = new MenuItem[5];
  MenuItem[] editItems = new MenuItem[6];
  MenuItem[] popItems = new MenuItem[9];
  MenuItem[] eraseItems = new MenuItem[5];
  MenuItem[] tenItems = new MenuItem[5];
  MenuItem[] textureItems = new MenuItem[17];
  MenuItem[] textureHenko = new MenuItem[18];


  Label l1;
  Label l2;
  Label la;
  Label lb;
  PopupMenu pop;
  MenuBar mb;
  MenuItem mi6_1;
  MenuItem mi6_2;
  MenuItem mi6_3;
  MenuItem mi7_1;
  MenuItem mi7_2;
  MenuItem $mi7_1;
  MenuItem $mi7_2;
  MenuItem resetItem;
  MenuItem langItem;

  Color color = Color.blue;
  /**
   * Copied into can1.unit and can2.unit before printing.
   */
  int kankaku = 50;//座標軸の目盛
  float futosa = 1.0F;
  int senshu = 1;//線種の番号 BasicStroke.JOIN_ROUNDが１
  Font myfont = new Font("Times New Roman",Font.BOLD,14);
  Font myfont2 = new Font("Times New Roman",Font.BOLD,12);
  Font myfont3 = new Font("Times New Roman",Font.BOLD,11);
  Color myfontcolor = Color.blue;
  int textureType = 0;//塗りつぶしのテクスチャの種類

  /**
   * Undo adds one to reReEditMax and redo adds one to reReEditNum. Clear-all sets both back to 0.
   */
  int reReEditNum = 0;//再再編集の回数
  int reReEditMax = 0;

  boolean IsApplet = false;
  HelpWindow helpwin;

  /**
   * A non-null lt switches to applet mode. File and print items are left off the menu, closing
   * never exits the process, and help goes through lt.callHelp.
   */
  main_Frame(linear_transform lt){
    if(lt!=null){
      IsApplet = true;
      startApplet = lt;
    }
    setSize(1024,768);
    mainframe = this;
    // Both canvases must exist before createSlider, which reads can2.framenum and can2.frames, and
    // before the dialogs, which receive this frame.
    can1 = new myCanvas1(this);
    can2 = new myCanvas2(this);
    setStrings();
    pop = new PopupMenu("Edit window");
    propertyWindow = new myProperty(this);
    mygraph = new myGraph(this);
    createSlider();
    imageW = new myImageW(this);
    trans = new transform_win(this,this);
    filesave = new FileSave(this);
    fileopen = new FileOpen(this);
    showMatrix = new ShowMatrix(this,this);
    speedwin = new SpeedWin(this,this);

    play = new playButton();
    pose = new poseButton();
    forward = new forwardButton();
    backward = new backwardButton();
    speedbutton = new speedButton();
    // Everything wired below is read after this call and never assigned in this class, so this
    // call must come before the wiring. That covers the menus, their items, the labels,
    // matrixbutton and transform.
    new SetStrings().set_main_Frame(this);

    // Opens the matrix window only when it is hidden, fills it for the current frame number and
    // disables the button. frame2Open and frame2Close turn it back on when they rebuild the
    // window.
    matrixbutton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        if(showMatrix.isVisible() == false){
          showMatrix.show();
          can2.setMatrixValue(can2.framenum);
          matrixbutton.setEnabled(false);
        }
      }
    });

    // Pause starts disabled, because nothing is playing yet.
    pose.setEnabled(false);
    superviser = new mySuperViser(this);
    transform.addActionListener(can2);
    play.addActionListener(can2);
    pose.addActionListener(can2);
    forward.addActionListener(can2);
    backward.addActionListener(can2);

    // Places the speed window 100 px left of the button and 23 px below it. A button at screen
    // (500,40) puts the window at (400,63).
    speedbutton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        Point p = speedbutton.getLocationOnScreen();
        speedwin.setLocation(p.x-100,p.y+23);
        speedwin.show();
      }
    });

    modeChoice.addItemListener(can2);
    sliderPanel.setBackground(Color.white);
    sliderPanel.setFont(myfont2);
    // Mode 0 gives the transform layout. Any other mode gives the playback controls.
    setSliderPanel(0);
    modeChoice.setFont(myfont3);

    // In an applet the new, open, save, re-save and print items are never added, so only reset,
    // the split-window items and close remain.
    if (IsApplet == false) menu0.add(newFileItem);
    if (IsApplet == false) menu0.add(fileOpenItem);
    if (IsApplet == false) menu0.add(fileSaveItem);
    if (IsApplet == false) menu0.add(fileResaveItem);
    if (IsApplet == false) menu0.addSeparator();
    if (IsApplet == false) menu0.add(printMenu);
    if (IsApplet == false) menu0.addSeparator();
    menu0.add(resetItem);
    menu0.addSeparator();
    menu0.add(SeparateWinItem);
    menu0.add(CloseSeparateWinItem);
    menu0.addSeparator();
    menu0.add(fileCloseItem);
    // Reset only clears can1.mode. It leaves the curves and history alone.
    resetItem.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        can1.mode = 0;
      }
    });

    paintItem1.addActionListener(this);
    paintItem2.addActionListener(this);

    newFileItem.addActionListener(this);
    fileSaveItem.addActionListener(this);
    fileResaveItem.addActionListener(this);
    fileOpenItem.addActionListener(this);
    fileCloseItem.addActionListener(this);
    SeparateWinItem.addActionListener(this);
    CloseSeparateWinItem.addActionListener(this);

    for(int i=0;i<13;i++){
      menu1.add(drawItems[i]);
    }

    for(int i=0;i<5;i++){
      menu2.add(fillItems[i]);
      fillItems[i].addActionListener(this);
    }
    for(int i=0;i<5;i++){
      eraser.add(eraseItems[i]);
      eraseItems[i].addActionListener(this);
    }
    for(int i=0;i<5;i++){
      ten.add(tenItems[i]);
      tenItems[i].addActionListener(this);
    }

    menu3.add(eraser);//消しゴムメニューを加えた
    menu3.add(ten);
    // A separator goes before each of draw items 13 to 15. All 16 draw items get this frame as
    // listener in the next loop.
    for(int i=13;i<16;i++){
      menu3.addSeparator();
      menu3.add(drawItems[i]);
    }

    for(int i=0;i<=15;i++){
      drawItems[i].addActionListener(this);
    }

    for(int i=0;i<textureItems.length;i++){
      nuritubushi.add(textureItems[i]);
      textureItems[i].addActionListener(this);
    }

    for(int i=0;i<textureHenko.length;i++){
      nuritubushiHenkoMenu.add(textureHenko[i]);
      textureHenko[i].addActionListener(this);
    }

    // Each edit item has two listeners, superviser and a fresh myEdit. menu5 shows items 0 to 2, 4
    // and 5.
    for(int i=0;i<6;i++){
      editItems[i].addActionListener(superviser);//クリックモードに
      editItems[i].addActionListener(new myEdit());//描写モードに変更
    }
    for(int i=0;i<3;i++) menu5.add(editItems[i]);
    menu5.addSeparator();
    menu5.add(editItems[4]);
    menu5.addSeparator();
    menu5.add(editItems[5]);

    // The popup holds items 0 to 4, then the texture-change submenu, then items 6 to 8.
    // popItems[5] is never added.
    for(int i=0;i<5;i++){
      pop.add(popItems[i]);
      popItems[i].addActionListener(this);
    }
    pop.add(nuritubushiHenkoMenu);
    for(int i=6;i<9;i++){
      pop.add(popItems[i]);
      popItems[i].addActionListener(this);
    }
    add(pop);

    menu4.add(mi4_0);//描写設定
    menu4.addSeparator();
    menu4.add(mi4_1);
    menu4.addSeparator();
    menu4.add(mi4_2);//myProperty
    menu4.addSeparator();
    menu4.add(nuritubushi);
    menu4.addSeparator();
    menu4.add(mi4_3);
    mi4_0.addActionListener(this);
    mi4_1.addActionListener(this);
    mi4_2.addActionListener(this);
    mi4_3.addActionListener(this);

    menu6.add(mi6_1);
    menu6.add(mi6_2);
    menu6.add(mi6_3);
    menu6.add(mi6_4);

    menu7.add(mi7_1);
    menu7.add(mi7_2);

    $menu7.add($mi7_1);
    $menu7.add($mi7_2);

    mi6_1.addActionListener(this);
    // mi6_2 is handled by can2, not by this frame's actionPerformed.
    mi6_2.addActionListener(can2);
    mi6_3.addActionListener(this);
    mi6_4.addActionListener(this);
    mi7_1.addActionListener(this);
    mi7_2.addActionListener(this);
    $mi7_1.addActionListener(this);
    $mi7_2.addActionListener(this);

    mb = new MenuBar();
    mb.add(menu0);
    mb.add(menu1);
    mb.add(menu2);
    mb.add(menu3);
    mb.add(menu4);
    mb.add(menu5);
    mb.add(menu6);
    mb.add(menu7);
    setMenuBar(mb);

    l1.setFont(myfont);
    l2.setFont(myfont);
    la.setFont(myfont2);
    lb.setFont(myfont2);
    // frame2 is still null here, so frame2Close only builds the side-by-side layout.
    frame2Closing wlm = new frame2Closing(this);
    wlm.frame2Close();

    // Closing asks for confirmation. When ok is set, the separate frame and this frame are
    // disposed and the shared window count drops by one.
    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e){
        ClosingDialog cd = new ClosingDialog(mainframe);
        cd.show();
        if(cd.ok){
          if(frame2!=null) frame2.dispose();
          mainframe.dispose();
          numberOfWindows--;
          if(numberOfWindows == 0 && IsApplet==false) System.exit(0);
        }
      }
    });

    // The superviser thread is started last, at minimum priority, after every component it could
    // touch has been created and wired.
    can1.addMouseListener(superviser);
    superviser.setPriority(Thread.MIN_PRIORITY);
    superviser.start();
  }

  /**
   * The slider runs from can2.framenum to can2.frames and starts at 0. The client property asks
   * the look and feel to fill the track, and can2 hears every value change.
   */
  void createSlider(){
    slider = new JSlider(can2.framenum,can2.frames,0);
    slider.setBackground(Color.white);
    slider.putClientProperty("JSlider.isFilled",Boolean.TRUE);
    slider.addChangeListener(can2);
  }

  /**
   * Rebuilds the panel from scratch on every call. In mode 0, after modeChoice, matrixbutton and a
   * separator are added, inserting choiceLabel at 0 and matrixLabel at 2 gives the order label,
   * choice, label, matrix button, separator, transform. Other modes append the playback controls,
   * and the slider is synced to can2.framenum.
   */
  void setSliderPanel(int mode){
    sliderPanel.removeAll();
    sliderPanel.add(modeChoice);
    sliderPanel.add(matrixbutton);
    sliderPanel.add(new mySeparation());
    if(mode==0){
      sliderPanel.setLayout(new FlowLayout(FlowLayout.CENTER,6,1));
      sliderPanel.add(choiceLabel,0);
      sliderPanel.add(matrixLabel,2);
      sliderPanel.add(transform);
    }else{
      sliderPanel.setLayout(new FlowLayout(FlowLayout.CENTER,4,1));
      sliderPanel.add(backward);
      sliderPanel.add(play);
      sliderPanel.add(pose);
      sliderPanel.add(slider);
      slider.setValue(can2.framenum);
      sliderPanel.add(forward);
      sliderPanel.add(new mySeparation());
      sliderPanel.add(speedbutton);
      slider.update(slider.getGraphics());
    }
    sliderPanel.doLayout();
    // Repaints at once instead of waiting for the next paint cycle.
    sliderPanel.update(sliderPanel.getGraphics());
  }

  /**
   * Every branch compares the event source with one item, so the checks run in order and at most
   * one item matches.
   */
  public void actionPerformed(ActionEvent ae){
    if(ae.getSource() == newFileItem){
      main_Frame ms = new main_Frame(null);
      ms.show();
      numberOfWindows++;
    }
    if(ae.getSource() == fileOpenItem){
      // Passes false only when can1 has no curves and a, b, c, d of both canvases are 1, 0, 0, 1.
      // With can2.a equal to 2, for example, it passes true.
      if(can1.curve==0 && can2.a==1.0 && can2.b==0 && can2.c==0 && can2.d==1.0
                                   && can1.a==1.0 && can1.b==0 && can1.c==0 && can1.d==1.0){
        fileopen.ファイルオープン(false);
      }else{
        fileopen.ファイルオープン(true);
      }
    }
    if(ae.getSource() == paintItem1){
      印刷_1();
    }
    if(ae.getSource() == paintItem2){
      印刷_2();
    }
    if(ae.getSource() == fileSaveItem){
      filesave.名前をつけて保存();
    }
    if(ae.getSource() == fileResaveItem){
      filesave.上書き保存();
    }
    if(ae.getSource() == fileCloseItem){
      ClosingDialog cd = new ClosingDialog(this);
      cd.show();
      if(cd.ok){
        if(frame2!=null) frame2.dispose();
        dispose();
        numberOfWindows--;
        if(numberOfWindows == 0 && IsApplet==false) System.exit(0);
      }
    }
    //描写Menu
    for(int i=0;i<7;i++){
      if(ae.getSource() == drawItems[i]){
        can1.mode = i+1;
        can1.tpn = 0;
        can1.first = true;
      }
    }
    // Mode 80 holds until the polygon dialog accepts n. The dialog then sets mode 8. If the dialog
    // is closed without a valid n, the mode stays 80.
    if(ae.getSource() == drawItems[7]){//多角形
      can1.mode = 80;
      正多角形データ入力(8);
    }
    for(int i=8;i<13;i++){
      if(ae.getSource() == drawItems[i]){
        can1.mode = i+1;
        can1.tpn = 0;
        can1.first = true;
      }
    }
    // Text, graph and bit image use fixed modes 22, 20 and 21. The bit image also marks can1 as
    // drawing before its window opens.
    if(ae.getSource() == drawItems[13]) can1.mode = 22;//文字
    if(ae.getSource() == drawItems[14]){
      can1.mode = 20;//グラフ
      mygraph.show();
    }
    if(ae.getSource() == drawItems[15]){
      can1.mode = 21;//ビットイメージ
      can1.OnDrawing = true;
      imageW.show();
    }

    // Fill items 0 to 3 map to modes 30 to 33. Fill item 4 goes through the polygon dialog with
    // target mode 34.
    for(int i=0;i<4;i++){
      if(ae.getSource() == fillItems[i]){
        can1.mode = i+30;
        can1.first = true;
      }
    }
    if(ae.getSource() == fillItems[4]){
      can1.mode = 80;//多角形の塗りつぶし
      正多角形データ入力(34);
    }

    //消しゴムMenu
    for(int i=0;i<5;i++) if(ae.getSource() == eraseItems[i]){
      can1.mode = 40;
      can1.eraserSize = 1+3*i;
    }
    // Point items share mode 14. tenFutosa is 1.0+0.5*i, which runs from 1.0 to 3.0.
    for(int i=0;i<5;i++) if(ae.getSource() == tenItems[i]){
      can1.mode = 14;
      can1.tenFutosa = 1.0+0.5*i;
    }
	for(int i=0;i<textureItems.length;i++) if(ae.getSource() == textureItems[i]){
      textureType = i;
    }
	// Texture-change item i applies texture i-1 to the selected curve and turns its fill on, so
	// textureHenko[3] gives texture 2. History is recorded after the change and before the refill.
	for(int i=1;i<textureHenko.length;i++) if(ae.getSource() == textureHenko[i]){
      can1.myCurves[can1.selectedcurve].setTexture(i-1);
      can1.myCurves[can1.selectedcurve].setFill(true);
      can1.履歴記憶();
      can1.塗り直し(can1.selectedcurve);
    }
	// Item 0 only turns the fill off and leaves the texture as it was.
	if(ae.getSource() == textureHenko[0]){
      can1.myCurves[can1.selectedcurve].setFill(false);
      can1.履歴記憶();
      can1.塗り直し(can1.selectedcurve);
    }
    //Menu
	if(ae.getSource() == mi4_0){
      can1.smoothing = !can1.smoothing;
      can1.repaint();
    }
    // showDialog returns null on cancel, so the current colour and the history stay unchanged.
    if(ae.getSource() == mi4_1){//色の設定,等
      Color cl;
      JColorChooser chooser = new JColorChooser();
      cl = chooser.showDialog(this,色の選択,color);
      if(cl!=null){
        color = cl;
        can1.履歴記憶();
      }
    }
    if(ae.getSource()==mi4_2){
      propertyWindow.show();
    }

    if(ae.getSource() == mi4_3){
      new myAxis(this);
    }
    if(ae.getSource() == mi6_1){
      // The JDK check runs before the transform window is shown.
      trans.checkMustJDK2();
      trans.show();
    }
    if(ae.getSource()==mi6_3 || ae.getSource() == SeparateWinItem){
      frame2Open();
    }
    if(ae.getSource() == mi6_4 || ae.getSource() == CloseSeparateWinItem){
      frame2Closing wlm = new frame2Closing(this);
      wlm.frame2Close();
    }
    if(ae.getSource() == mi7_1 || ae.getSource() == $mi7_1){
      if(IsApplet) startApplet.callHelp();
      else ヘルプを呼ぶ();
    }
    if(ae.getSource() == mi7_2 || ae.getSource() == $mi7_2){//バージョン情報
      new myVersion(this);
    }

    // Popup items use modes 101 to 107. Colour, info and add-string put can1.mode back to 100 once
    // their dialog's show call returns.
    if(ae.getSource() == popItems[0]) can1.mode = 101;//移動
    if(ae.getSource() == popItems[1]) new Delete(this).myAction();//消去
    if(ae.getSource() == popItems[2]){
      can1.mode = 102;//複製
      new Duplicate(this).myAction();
    }
    if(ae.getSource() == popItems[3]){
      can1.mode = 103;//色
      // The colour dialog starts from the selected curve's own colour, not the frame colour. A
      // change is recorded and the curve is refilled.
      myCurve myc = can1.myCurves[can1.selectedcurve];
      Color cl = myc.getColor();
      JColorChooser chooser = new JColorChooser();
      cl = chooser.showDialog(this,色の選択,cl);
      if(cl!=null){
        myc.setColor(cl);
        can1.履歴記憶();
        can1.塗り直し(can1.selectedcurve);
      }
      can1.mode = 100;
    }
    if(ae.getSource() == popItems[4]){//情報
      can1.mode = 104;
      new myPropertyEdit(this).show();
      can1.mode = 100;
    }
    if(ae.getSource() == popItems[6]){//文字の追加
      can1.mode = 106;
      new EditString(this).show();
      can1.mode = 100;
    }
    if(ae.getSource() == popItems[7]){//再編集
      can1.mode = 107;
      myReEdit();
    }
	if(ae.getSource() == popItems[8]){//再編集終了
      myEndEdit();
    }
  }

  /**
   * Acts only while there is no separate frame. Container.add and MenuBar.add take a component or
   * menu away from its old parent. Adding can2, sliderPanel and lb, together with menu6, to the
   * new frame therefore moves them there, and this frame keeps can1 with l1 and la. The transform,
   * matrix and speed windows are rebuilt with frame2 as owner, and the open and close items swap
   * their enabled state.
   */
  void frame2Open(){
    if(frame2==null){
      frame2 = new Frame();
      frame2.setSize(1024,768);
      frame2.setTitle("Transformed Drawing");
      MenuBar mbm2 = new MenuBar();
      mbm2.add(menu6);
      mbm2.add($menu7);
      frame2.setMenuBar(mbm2);
      frame2.setLayout(new BorderLayout());
      frame2.add(can2);
      frame2.add(sliderPanel,"North");
      frame2.add(lb,"South");
      frame2.addWindowListener(new frame2Closing(this));
      setTitle("Original Drawing");
      removeAll();
      setLayout(new BorderLayout());
      add(can1);
      add(l1,"North");
      add(la,"South");
      show();
      frame2.show();
      frame2.toFront();
      mi6_4.setEnabled(true);
      CloseSeparateWinItem.setEnabled(true);
      mi6_3.setEnabled(false);
      SeparateWinItem.setEnabled(false);
      trans.dispose();
      showMatrix.dispose();
      trans = new transform_win(this,frame2);
      showMatrix = new ShowMatrix(this,frame2);
      matrixbutton.setEnabled(true);
      speedwin.dispose();
      speedwin = new SpeedWin(this,frame2);
    }
  }

  /**
   * Serves both as frame2's window listener and as a direct call. Each case builds the three-row
   * layout: l1 beside sliderPanel, can1 beside can2, and la beside lb. The frame-specific restore
   * runs only when frame2 exists.
   */
  static class frame2Closing extends WindowAdapter implements WindowListener{
    private final main_Frame owner;
    frame2Closing(main_Frame main_){
      owner = main_;
    }
    public void windowClosing(WindowEvent e){
      frame2Close();
    }
    void frame2Close(){
      Panel p = new Panel(new GridLayout(1,2,3,0));
      p.add(owner.l1);p.add(owner.sliderPanel);
      Panel p2 = new Panel(new GridLayout(1,2,3,0));
      p2.add(owner.can1);p2.add(owner.can2);
      Panel p3 = new Panel(new GridLayout(1,2,3,0));
      p3.add(owner.la);p3.add(owner.lb);
      owner.mainframe.removeAll();
      owner.mainframe.setLayout(new BorderLayout());
      owner.mainframe.add(p,BorderLayout.NORTH);
      owner.mainframe.add(p2);
      owner.mainframe.add(p3,BorderLayout.SOUTH);
      owner.mainframe.setTitle(language.main_Frame.title);
      if(owner.frame2!=null){
        owner.frame2.dispose();
        owner.frame2=null;
        // menu6 was taken by frame2's menu bar. Removing menu7 and adding menu6 and then menu7
        // puts menu6 back in front of the help menu.
        owner.mb.remove(owner.menu7);
        owner.mb.add(owner.menu6);
        owner.mb.add(owner.menu7);
        owner.mainframe.setMenuBar(owner.mb);
        owner.trans.dispose();
        owner.showMatrix.dispose();
        // The dialogs are rebuilt so that their owner is the main frame again instead of the
        // disposed frame2.
        owner.trans = new transform_win(owner.mainframe,owner.mainframe);
        owner.showMatrix = new ShowMatrix(owner.mainframe,owner.mainframe);
        owner.matrixbutton.setEnabled(true);
        owner.speedwin.dispose();
        owner.speedwin = new SpeedWin(owner.mainframe,owner.mainframe);
        owner.mi6_4.setEnabled(false);
        owner.CloseSeparateWinItem.setEnabled(false);
        owner.mi6_3.setEnabled(true);
        owner.SeparateWinItem.setEnabled(true);
      }
      owner.mainframe.show();
    }
  }

  /**
   * The help window is created on first use and reused afterwards.
   */
  void ヘルプを呼ぶ(){
    if(helpwin==null) helpwin = new HelpWindow(language.main_Frame.menubar[8],this);
    helpwin.show();
  }

  /**
   * Disables exactly the items that 描写許可 enables again. The two 描写Item変更 methods only delegate to
   * this pair.
   */
  void 描写禁止(){
    for(int i=0;i<drawItems.length;i++) drawItems[i].setEnabled(false);
    for(int i=0;i<fillItems.length;i++) fillItems[i].setEnabled(false);
    eraser.setEnabled(false);
    ten.setEnabled(false);
    mi6_1.setEnabled(false);
    mi6_2.setEnabled(false);
    mi6_3.setEnabled(false);
    nuritubushi.setEnabled(false);
    mi4_1.setEnabled(false);
    mi4_2.setEnabled(false);
    mi4_3.setEnabled(false);
    mi4_0.setEnabled(false);
  }

  void 描写許可(){
    for(int i=0;i<drawItems.length;i++) drawItems[i].setEnabled(true);
    for(int i=0;i<fillItems.length;i++) fillItems[i].setEnabled(true);
    eraser.setEnabled(true);
    ten.setEnabled(true);
    mi6_1.setEnabled(true);
    mi6_2.setEnabled(true);
    mi6_3.setEnabled(true);
    nuritubushi.setEnabled(true);
    mi4_1.setEnabled(true);
    mi4_2.setEnabled(true);
    mi4_3.setEnabled(true);
    mi4_0.setEnabled(true);
  }
  void 描写Item変更禁止(){
    描写禁止();
  }
  void 描写Item変更許可(){
    描写許可();
  }

  void ファイルMenu禁止(){
    newFileItem.setEnabled(false);
    printMenu.setEnabled(false);
    mi6_3.setEnabled(false);
    mi6_4.setEnabled(false);
	SeparateWinItem.setEnabled(false);
    CloseSeparateWinItem.setEnabled(false);
    fileOpenItem.setEnabled(false);
    fileSaveItem.setEnabled(false);
    fileResaveItem.setEnabled(false);
    resetItem.setEnabled(false);
    langItem.setEnabled(false);
  }
  void ファイルMenu許可(){
    newFileItem.setEnabled(true);
    printMenu.setEnabled(true);
    // The split-window items follow frame2 instead of always being enabled, so only the applicable
    // action is offered.
    SeparateWinItem.setEnabled(frame2==null);//frame2がnullならtrue
    mi6_3.setEnabled(frame2==null);
    CloseSeparateWinItem.setEnabled(frame2!=null);//frame2がnonnullならtrue
    mi6_4.setEnabled(frame2!=null);
    fileOpenItem.setEnabled(true);
    fileSaveItem.setEnabled(true);
    fileResaveItem.setEnabled(true);
    resetItem.setEnabled(true);
    langItem.setEnabled(true);
  }

  /**
   * Reloads the figure in progress, which is the last curve at index curve-1, into can1's scratch
   * fields according to can1.mode. It needs curve ≥ 1 and a last curve of the type the case casts
   * to. It runs only after an undo or redo that restores an in-progress state.
   */
  void 履歴情報展開(){
    myCurve w_curve = can1.myCurves[can1.curve-1];
    switch(can1.mode){
      // Modes 10 and 11 are single Bézier segments with one or two control points. Point 0 becomes
      // the start and point 1 the current end. second is set only when first is already false.
      case 10:
        can1.cx1 = (int)((myBezier)w_curve).getCP1X(0);
        can1.cy1 = (int)((myBezier)w_curve).getCP1Y(0);
        can1.ox = (int)((myBezier)w_curve).getX(0);
        can1.oy = (int)((myBezier)w_curve).getY(0);
        can1.newx = (int)((myBezier)w_curve).getX(1);
        can1.newy = (int)((myBezier)w_curve).getY(1);
        can1.oldpath = w_curve.getPath();
        if(can1.first==false) can1.second = true;
      break;

      case 11:
        can1.cx1 = (int)((myBezier)w_curve).getCP1X(0);
        can1.cy1 = (int)((myBezier)w_curve).getCP1Y(0);
        can1.cx2 = (int)((myBezier)w_curve).getCP2X(0);
        can1.cy2 = (int)((myBezier)w_curve).getCP2Y(0);
        can1.ox = (int)((myBezier)w_curve).getX(0);
        can1.oy = (int)((myBezier)w_curve).getY(0);
        can1.newx = (int)((myBezier)w_curve).getX(1);
        can1.newy = (int)((myBezier)w_curve).getY(1);
        can1.oldpath = w_curve.getPath();
        if(can1.first==false) can1.second = true;
      break;

      case 12:
        // np is declared here and only reassigned in the later cases, because every case shares
        // one switch block scope. With np=3, control points 0 to 2 and anchors 0 to 3 are copied,
        // tpn becomes 3, and newx and newy come from anchor 3.
        int np = ((myBezier)w_curve).npoints;
        for(int i=0;i<np;i++){
          can1.CP1X[i] = (int)((myBezier)w_curve).getCP1X(i);
          can1.CP1Y[i] = (int)((myBezier)w_curve).getCP1Y(i);
          can1.tempX[i] = (int)((myBezier)w_curve).getX(i);
          can1.tempY[i] = (int)((myBezier)w_curve).getY(i);
        }
        can1.tempX[np] = (int)((myBezier)w_curve).getX(np);
        can1.tempY[np] = (int)((myBezier)w_curve).getY(np);
        can1.tpn = np;
        can1.newx = can1.tempX[np];
        can1.newy = can1.tempY[np];
        can1.oldpath = w_curve.getPath();
      break;

      case 13:
        np = ((myBezier)w_curve).npoints;
        for(int i=0;i<np;i++){
          can1.CP1X[i] = (int)((myBezier)w_curve).getCP1X(i);
          can1.CP1Y[i] = (int)((myBezier)w_curve).getCP1Y(i);
          can1.CP2X[i] = (int)((myBezier)w_curve).getCP2X(i);
          can1.CP2Y[i] = (int)((myBezier)w_curve).getCP2Y(i);
          can1.tempX[i] = (int)((myBezier)w_curve).getX(i);
          can1.tempY[i] = (int)((myBezier)w_curve).getY(i);
        }
        can1.tempX[np] = (int)((myBezier)w_curve).getX(np);
        can1.tempY[np] = (int)((myBezier)w_curve).getY(np);
        can1.tpn = np;
        can1.newx = can1.tempX[np];
        can1.newy = can1.tempY[np];
        can1.oldpath = w_curve.getPath();
      break;

      // The free curve's last stored point becomes both the current and the previous mouse
      // position.
      case 6:
        can1.tpn = ((freecurve)w_curve).npoints;
        for(int i=0;i<can1.tpn;i++){
          can1.tempX[i] = (int)((freecurve)w_curve).getX(i);
          can1.tempY[i] = (int)((freecurve)w_curve).getY(i);
        }
        can1.newx = can1.tempX[can1.tpn-1];
        can1.newy = can1.tempY[can1.tpn-1];
        can1.oldx = can1.newx;
        can1.oldy = can1.newy;
      break;

      // With np=5, points 0 to 4 are copied, the current point comes from index 3, and basepath is
      // built from the first 4 points using the current colour and stroke.
      case 33:case 7:
        np = ((freecurve)w_curve).npoints;
        can1.tpn = np;
        for(int i=0;i<np;i++){
          can1.tempX[i] = (int)((freecurve)w_curve).getX(i);
          can1.tempY[i] = (int)((freecurve)w_curve).getY(i);
        }
        can1.newx = can1.tempX[np-2];
        can1.newy = can1.tempY[np-2];
        can1.basepath = new freecurve(can1.tempX, can1.tempY,np-1,color,can1.getStroke(senshu,futosa)).getPath();
        can1.oldpath = w_curve.getPath();
      break;
    }
  }

  /**
   * n is the mode set once the dialog accepts a valid point count.
   */
  void 正多角形データ入力(int n){
    RegularPolygonDataInput pnp = new RegularPolygonDataInput(this,this,n);
    pnp.show();
  }

  /**
   * A modal dialog that asks for the polygon's point count. OK accepts n from 3 to 24, stores it
   * in can1, sets the target mode and closes. Other input leaves the dialog open behind a notice.
   * The second button only clears the field, and closing the window changes nothing.
   */
  static class RegularPolygonDataInput extends Dialog implements ActionListener{
    private final main_Frame owner;
    main_Frame parent;
    TextField txt;
    Button bt;
    Button bt2;
    myCanvas1 can1;
    int setMode;

    String ｎは３以上２４以下で指定してください;
    RegularPolygonDataInput(main_Frame parent_,main_Frame parent,int setMode){
      super(parent,"",true);
      owner = parent_;
      this.parent = parent;
      can1 = this.parent.can1;
      this.setMode = setMode;
      setSize(200,150);
      setResizable(false);
      String title,label,ok,cancel;
      title = language.main_Frame.polygonDialog.title;
      label = language.main_Frame.polygonDialog.label;
      ok = language.main_Frame.polygonDialog.buttons[0];
      cancel = language.main_Frame.polygonDialog.buttons[1];
      ｎは３以上２４以下で指定してください = language.main_Frame.polygonDialog.notice;
      setTitle(title);
      Label lbl = new Label(label);
      Label l = new Label("n=",Label.RIGHT);
      bt = new Button(ok);
      bt2 = new Button(cancel);
      txt = new TextField("",3);
      Panel p = new Panel();
      Panel ptxt = new Panel();
      Panel pb = new Panel();
      p.add(lbl);
      ptxt.add(l);
      ptxt.add(txt);
      pb.add(bt);
      pb.add(bt2);
      setLayout(new GridLayout(3,1));
      add(p);
      add(ptxt);
      add(pb);
      txt.addActionListener(this);
      bt.addActionListener(this);
      bt2.addActionListener(this);
      addWindowListener(new WindowAdapter(){
        public void windowClosing(WindowEvent e){dispose();}
      });
    }
    public void actionPerformed(ActionEvent e){
      if(e.getSource()==bt){
        int n=0;
        try{
          // Text that does not parse throws and leaves n at 0. So "abc" and "30" both bring up the
          // notice, while "6" is accepted.
          n = new Integer(txt.getText()).intValue();
        }catch(Exception ex){
        }
        if(n<3 || n>24){
          new NoticeB(parent,ｎは３以上２４以下で指定してください);
        }else{
          can1.regularPolygonNpoints = n;
          can1.mode = setMode;
          dispose();
        }
      }
      if(e.getSource()==bt2){
        txt.setText("");
      }
    }
  }

  /**
   * Inserts a clone of the selected curve right after the last live curve. With curve=3 and
   * selection 1, the clone lands at index 3 and curve becomes 4.
   */
  class Duplicate{
    int index;
    ArrayList Curves;
    main_Frame main;
    myCanvas1 can1;
    Duplicate(main_Frame main){
      this.main = main;
      can1 = this.main.can1;
    }
    void myAction(){
      if(can1.curve>0){
        index = can1.selectedcurve;
        // The list is built from the whole array. After the insert it is one longer than the
        // array, so the copy back is cut to the array length and drops the list's final slot.
        Curves = new ArrayList(Arrays.asList(can1.myCurves));
        Curves.add(can1.curve,can1.myCurves[index].myclone());
        myCurve[] curves = new myCurve[Curves.size()];
        Curves.toArray(curves);
        System.arraycopy(curves,0,can1.myCurves,0,Math.min(Curves.size(),can1.myCurves.length));
        can1.curve++;
        can1.履歴記憶();
        can1.repaint();
      }
    }
  }

  /**
   * Removes the selected curve by rebuilding the array from a list copy. Later curves shift down
   * one place.
   */
  class Delete{
    int index;
    ArrayList Curves;
    main_Frame main;
    myCanvas1 can1;
    Delete(main_Frame main){
      this.main = main;
      can1 = this.main.can1;
    }
    void myAction(){
      if(can1.curve>0){
        Curves = new ArrayList(Arrays.asList(can1.myCurves));
        index = can1.selectedcurve;
        Curves.remove(index);
        // The list is one shorter than the array, so List.toArray fills the array in place and
        // nulls the slot just past the list's end.
        Curves.toArray(can1.myCurves);
        can1.curve--;
        can1.履歴記憶();
        // Selection moves to the previous curve, or wraps to the new last one. Deleting index 0
        // with curve=3 leaves curve=2 and selection 1.
        if(can1.selectedcurve>0) can1.selectedcurve--;
        else can1.selectedcurve = can1.curve-1;
        can1.repaint();
      }
    }
  }

  /**
   * Selects the newest curve, enters mode 100 and repaints only around it. The area is the bounds
   * grown by 3 px on each side and shifted by half the canvas size. Bounds of (10,20,30,40) on an
   * 800×600 canvas repaint (407,317,36,46).
   */
  void myEditStart(){
    if(can1.curve>0){
      can1.selectedcurve = can1.curve - 1;
      can1.mode = 100;
      Rectangle bounds = can1.myCurves[can1.selectedcurve].getPath().getBounds();
      can1.repaint(bounds.x-3+can1.width/2,bounds.y-3+can1.height/2,bounds.width+6,bounds.height+6);
      editItems[4].setEnabled(false);
      editItems[5].setEnabled(true);
    }
  }

  /**
   * Steps the selection back by one and wraps to the last curve. Selection 0 with curve=4 becomes
   * 3.
   */
  void myReEdit(){
    can1.mode = 107;
    if(can1.curve>0){
      if(can1.selectedcurve>0) can1.selectedcurve--;
      else can1.selectedcurve = can1.curve - 1;
      can1.repaint();
    }
  }

  /**
   * Leaves edit mode and swaps which of the start and end edit items is available.
   */
  void myEndEdit(){
    can1.mode = 0;
    can1.repaint();
    editItems[4].setEnabled(true);
    editItems[5].setEnabled(false);
  }

  class myEdit implements ActionListener{
    public void actionPerformed(ActionEvent e){
      // can1.num counts history entries, and entry num-1 is the current state. With one entry
      // everything is cleared. Otherwise entry num-2 is restored and, for a figure in progress,
      // expanded into the canvas fields.
      if(e.getSource()==editItems[0]){//待て
        if(can1.num==1){
          can1.curve = 0;
          can1.mode = 0;
          can1.OnDrawing = false;
          can1.num--;
          reReEditMax++;
          can1.first = true;
          can1.tpn = 0;
        }else if(can1.num>1){
          // Only as many slots as the restored entry holds are overwritten. Setting curve to that
          // length hides any slots left behind.
          myCurve[] curves  = can1.myHistory.getHistory(can1.num-2);
          System.arraycopy(curves,0,can1.myCurves,0,curves.length);
          can1.curve = curves.length;
          can1.mode = can1.myHistory.getMode(can1.num-2);
          can1.first = can1.myHistory.isFirst(can1.num-2);
          can1.second = can1.myHistory.isSecond(can1.num-2);
          can1.OnDrawing = can1.myHistory.isOnDrawing(can1.num-2);
          if(can1.OnDrawing) 履歴情報展開();
          can1.num--;
          reReEditMax++;
        }
        can1.repaint();
      }
      if(e.getSource()==editItems[1]){//再編集
        // Redo restores entry num, the state after the current one, and then advances num.
        myCurve[] curves  = can1.myHistory.getHistory(can1.num);
        System.arraycopy(curves,0,can1.myCurves,0,curves.length);
        can1.curve = curves.length;
        can1.mode = can1.myHistory.getMode(can1.num);
        can1.first = can1.myHistory.isFirst(can1.num);
        can1.second = can1.myHistory.isSecond(can1.num);
        can1.OnDrawing = can1.myHistory.isOnDrawing(can1.num);
        if(can1.OnDrawing) 履歴情報展開();
        reReEditNum++;
        can1.num++;
        can1.repaint();
      }
      // Clear-all empties all five history lists and resets both canvas counters and both re-edit
      // counters.
      if(e.getSource()==editItems[2]){//全消去
        can1.curve = 0;
        can1.num = 0;
        can1.mode = 0;
        can1.OnDrawing = false;
        can1.myHistory.MODEHISTORY.clear();
        can1.myHistory.HISTORY.clear();
        can1.myHistory.WRITINGMODE_HISTRORY.clear();
        can1.myHistory.ONDRAWING_HISTORY.clear();
        can1.myHistory.WRITINGMODE2_HISTRORY.clear();
        reReEditNum = 0;
        reReEditMax = 0;
        can1.repaint();
      }
      if(e.getSource()==editItems[4]) myEditStart();
      if(e.getSource()==editItems[5]) myEndEdit();
    }
  }

  /**
   * Prints both canvases on one page. If the chosen format is wider than tall, a notice is shown
   * and the page dialog opens a second time, and its result is used as returned. Print errors are
   * only printed to the console.
   */
  void 印刷_1(){
    myPagePrinter_1 MYPAGE = new myPagePrinter_1();
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat pageFormat = printJob.pageDialog(printJob.defaultPage());
    if(pageFormat.getImageableWidth()>pageFormat.getImageableHeight()){
      new NoticeB(this,紙は縦長にセットしてください);
      pageFormat = printJob.pageDialog(printJob.defaultPage());
    }
    Book book = new Book();
    book.append(MYPAGE,pageFormat,1);
    printJob.setPageable(book);
    if(printJob.printDialog()){
      try{
        printJob.print();
      }catch(Exception e){e.printStackTrace();}
    }
  }

  class myPagePrinter_1 implements Printable{
    main_Frame main;
    int page;
    myPagePrinter_1(){
    }
    public int print(Graphics g,PageFormat pf,int pageIndex){
      double paperWidth = pf.getWidth();
      double paperHeight = pf.getHeight();
      double imageableX = pf.getImageableX();
      double imageableY = pf.getImageableY();
      double imageableWidth = pf.getImageableWidth();
      double imageableHeight = pf.getImageableHeight();
      // Only page 0 exists.
      if(pageIndex >= 1) return NO_SUCH_PAGE;
      Graphics2D g2d = (Graphics2D)g;
      myPagePrint(g2d,imageableX,imageableY,imageableWidth,imageableHeight,1.0F);
      return PAGE_EXISTS;
    }
  }

  /**
   * Uses a two-page book. Page 0 is printed by can1's own routine and page 1 by can2's.
   */
  void 印刷_2(){
    myPagePrinter_2 MYPAGE = new myPagePrinter_2();
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat pageFormat = printJob.pageDialog(printJob.defaultPage());
    Book book = new Book();
    book.append(MYPAGE,pageFormat,2);
    printJob.setPageable(book);
    if(printJob.printDialog()){
      try{
        printJob.print();
      }catch(Exception e){e.printStackTrace();}
    }
  }

  class myPagePrinter_2 implements Printable{
    main_Frame main;
    int page;
    myPagePrinter_2(){
    }
    public int print(Graphics g,PageFormat pf,int pageIndex){
      double paperWidth = pf.getWidth();
      double paperHeight = pf.getHeight();
      double imageableX = pf.getImageableX();
      double imageableY = pf.getImageableY();
      double imageableWidth = pf.getImageableWidth();
      double imageableHeight = pf.getImageableHeight();
      if(pageIndex > 1) return NO_SUCH_PAGE;
      Graphics2D g2d = (Graphics2D)g;
      if(pageIndex==0) can1.myPagePrint(g2d,imageableX,imageableY,imageableWidth,imageableHeight,1.0F);
      else can2.myPagePrint(g2d,imageableX,imageableY,imageableWidth,imageableHeight,1.0F);
      return PAGE_EXISTS;
    }
  }

  /**
   * Lays both canvases on one portrait page, each turned 90°. Original is centred a quarter down
   * the printable area and Transformed three quarters down, both shifted 4 px left of centre.
   */
  void myPagePrint(Graphics2D g2m,double x,double y,double w,double h,float f){
    double ph = can1.getSize().height;
    double pw = can1.getSize().width * 2;
    // The copy is made before any transform, so it gets only its own translation and then the
    // shared scale and rotation.
    Graphics g2m_dup = g2m.create();
    g2m.translate((float)(x + w/2 - 4),(float)(y+h/4));
    AffineTransform transform = new AffineTransform();
    ((Graphics2D)g2m_dup).translate((float)(x + w/2 - 4),(float)(y+h/4*3));
    // After the turn, canvas height spans page width, and the two canvas widths stack along page
    // height. With a 468×648 printable area and a 500×400 canvas, min(468/400, 648/1000) is 0.648,
    // so md is about 0.635.
    float md = (float)Math.min(w/ph,h/pw) * 0.98F;
    transform.scale(md,md);
    // Scaling and then rotating the transform means each point is turned first and scaled
    // afterwards.
    transform.rotate(Math.PI/2.0);
    g2m.transform(transform);
    ((Graphics2D)g2m_dup).transform(transform);
    can1.unit = kankaku;
    can2.unit = kankaku;
    FontMetrics fm = getFontMetrics(new Font("TimesRoman",Font.BOLD,10));
    String string = "Original";
    int sw = fm.stringWidth(string);
    int ad = fm.getMaxDescent();
    // The caption sits just above the canvas's top edge in canvas coordinates, clear of the font's
    // descent.
    g2m.drawString("Original:",-sw/2,-(can1.getSize().height/2 + ad + 1));
    can1.座標系作成(can1.a,can1.b,can1.c,can1.d);
    // Clips drawing to can1's area, centred on the translated origin.
    g2m.setClip(-(can1.getSize().width/2),-(can1.getSize().height/2),
                can1.getSize().width,can1.getSize().height);
    can1.myPagePrintContents(g2m);
    string = "Transformed:";
    sw = fm.stringWidth(string);
    ((Graphics2D)g2m_dup).drawString(string,-sw/2,-(can2.getSize().height/2 + ad + 1));
    can2.myPagePrintContents((Graphics2D)g2m_dup);
    g2m_dup.dispose();
  }
}
