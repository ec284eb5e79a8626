/*
 * Collects a line of text in a modal dialog and places it on can1 as a myString. On confirm,
 * actionPerformed measures the text with main.myfont, turns the point X,Y into an upper-left
 * position, stores the object at can1.myCurves[can1.curve], advances curve and calls can1.履歴記憶().
 * The nested myFontsChoice writes main.myfont and main.myfontcolor directly on each selection, so
 * those shared fields decide how the next confirmed string looks. Confirming or closing clears
 * can1.startSelectString and can1.th.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class InputString extends Dialog implements ActionListener {
  TextField txt;
  Button bt1,bt2,bt3;
  /**
   * Point given to the constructor; actionPerformed offsets it by half the canvas size to place
   * the string.
   */
  int X,Y;
  myCanvas1 can1;
  main_Frame main;
  boolean written;
  
  /**
   * Display texts copied from thislang's title, labels[0..5] and buttons[0..2]; myFontsChoice
   * reads several of them from its caller.
   */
  String 文字列入力,文字を入力してください,決定,取り消し,
     フォント選択,適当なフォントを選んでください,適当なサイズを選んでください,
     適当なタイプを選んでください,適当な色を選んでください,初期設定に戻す;
  /**
   * Loads the class named main.mylang plus ".InputString" by reflection and instantiates it; any
   * failure is swallowed, leaving thislang as it was.
   */
  void setStrings(main_Frame main){
    try {
      Class langClass = Class.forName(main.mylang+ ".InputString");
      thislang = (language.InputString)langClass.newInstance();
    } catch(Exception e){}
  }
  language.InputString thislang;

  InputString(main_Frame main,int x,int y){
    // Frame frm,String title,boolean modal
    super(main,"",true);
     文字列入力=thislang.title;
     文字を入力してください=thislang.labels[0];
     決定=thislang.buttons[0];
     取り消し=thislang.buttons[1];
     フォント選択=thislang.buttons[2];
     適当なフォントを選んでください=thislang.labels[1];
     適当なサイズを選んでください=thislang.labels[2];
     適当なタイプを選んでください=thislang.labels[3];
     適当な色を選んでください=thislang.labels[4];
     初期設定に戻す=thislang.labels[5];
    X=x;Y=y;
    this.main = main;
    can1 = this.main.can1;
    setStrings(this.main);
    setTitle(文字列入力);
    setSize(250,150);
    setResizable(false);
    setLocation(can1.width-250,0);
    setBackground(new Color(255,255,240));
    
    Label label=new Label(文字を入力してください);
    Label t=new Label("t");
    Panel p1=new Panel();
    Panel p2=new Panel();
    Panel p3=new Panel();
    p1.add(label);
    p1.setFont(new Font("Times New Roman",Font.PLAIN,12));
    txt=new TextField("");
    txt.setFont(new Font("Times New Roman",Font.BOLD,20));
    p2.setLayout(new BorderLayout());
    p2.add(txt);
    p2.add(new Label(" "),BorderLayout.WEST);
    p2.add(new Label(" "),BorderLayout.EAST);
    bt1=new Button(決定);
    bt2=new Button(取り消し);
    bt3=new Button(フォント選択);
    p3.add(bt1);
    p3.add(bt2);
    p3.add(bt3);
    p3.setFont(new Font("Times New Roman",Font.BOLD,14));
    bt1.addActionListener(this);
    bt2.addActionListener(this);
    bt3.addActionListener(this);
    setLayout(new GridLayout(3,1));
    add(p1);add(p2);add(p3);
    // Closing from the window frame discards the text, resets the same can1 fields as confirming
    // does, and also sets can1.mode to 0.
    this.addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e){
         dispose();
         can1.startSelectString=false;
         can1.th=null;
	 can1.mode = 0;
         can1.repaint();
      }
    });
     }

    public void actionPerformed(ActionEvent e){
      if(e.getSource()==bt1){
        
        String ss = txt.getText();
        // Measured with main.myfont, the same font the new myString is built with, so width and
        // height match what is drawn.
        FontMetrics fm = this.getFontMetrics(main.myfont);
        int sw = fm.stringWidth(ss);
        int sh = fm.getHeight();
        // Example: canvas 400x300, X=250, Y=100, font height 20 give ULX = 250-200 = 50 and ULY =
        // 100-150-20 = -70; the point is taken relative to the canvas centre and the string's
        // bottom edge sits at Y.
        int ULX = X - can1.width/2 ;
        int ULY = Y - can1.height/2 - sh;
        // 文字列の 画面上での左上の座標を計算してる。
        
        can1.myCurves[can1.curve] = new myString(ss,main.myfont,main.myfontcolor,ULX,ULY,sw,sh);
	// At most one character with font height 30 or less gives setMustJDK2(false); anything longer
	// or taller gives true, so "A" at height 24 gives false and "AB" gives true.
	if(ss.length()<=1 && sh<=30)can1.myCurves[can1.curve].setMustJDK2(false);
	else can1.myCurves[can1.curve].setMustJDK2(true);

        // curve is advanced only after the slot is filled, so it names the next free entry when
        // can1.履歴記憶() runs.
        can1.curve++;
        can1.履歴記憶();
        dispose();
        can1.startSelectString=false;
        can1.th=null;
        can1.repaint();
      }
      // Cancel only empties the text field; the dialog stays open.
      if(e.getSource()==bt2){
        txt.setText("");
      }
      if(e.getSource()==bt3){
        // This dialog is both caller and parent; since myFontsChoice is modal, show() returns only
        // after it closes, by which time main.myfont may have changed.
        new myFontsChoice(this,this).show();
      }
      can1.repaint();
    }
    
    /**
     * Modal font and colour picker. Each item event rebuilds main.myfont from fname, ftype and
     * fsize, and a colour choice sets main.myfontcolor, so changes apply at once and closing never
     * undoes them.
     */
    static class myFontsChoice extends Dialog implements ItemListener,ActionListener{
       List flist,colorlist; // フォント名
       Choice sizebox,typebox;
       int fsize;
       String fname,ftype;
       int defaultFontName;
       Button bt0,bt;
       Color[] colors;
       String[] colorname;
       
       InputString parent;  // 親 Dialog
       InputString caller;  // 表示文字列と初期設定の戻し先
       
       myFontsChoice(InputString caller,InputString parent){
         super(parent,caller.フォント選択,true);
         this.caller = caller;
         colors = myColors.colors;
         colorname = myColors.colorname;
         this.parent = parent;
         setBackground(new Color(255,255,240));
         // Seeds the selections from main.myfont; a plain font keeps "PLAIN" because it matches
         // none of the bold or italic branches that follow.
         fname = this.parent.main.myfont.getName();
         if(this.parent.main.myfont.isPlain()) ftype="PLAIN";
         if(this.parent.main.myfont.isBold() && this.parent.main.myfont.isItalic()) ftype = "BOLD&ITALIC";
         else if(this.parent.main.myfont.isItalic()) ftype = "ITALIC";
         else if(this.parent.main.myfont.isBold()) ftype = "BOLD";
	 fsize = this.parent.main.myfont.getSize();
        setSize(480,310);
        setResizable(false);
        setLocation(caller.can1.width-480,0);
        
        Label f1,f2,f3,f4;
        f1 = new Label(caller.適当なフォントを選んでください);
        f2 = new Label(caller.適当なサイズを選んでください);
        f3 = new Label(caller.適当なタイプを選んでください);
        f4 = new Label(caller.適当な色を選んでください);
          bt = new Button(caller.初期設定に戻す);
          bt.addActionListener(this);
        
        // nal and defaultFontName start at 0 and keep it when no face name matches, so the first
        // entry is then selected.
        flist = new List(12,false);
        Font[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
        int nal = 0; int ncol=0;
        for(int i=0; i<fonts.length; i++){
          String fonti = fonts[i].getFontName();
          flist.add(fonti);
          if(fonti.equalsIgnoreCase(fname)) nal = i;
          if(fonti.equalsIgnoreCase("Times New Roman")) defaultFontName = i;
        }
        flist.select(nal);
        colorlist = new List(6,false);
        sizebox = new Choice();
        typebox = new Choice();
        typebox.add("PLAIN"); typebox.add("BOLD");typebox.add("ITALIC");typebox.add("BOLD&ITALIC");
        typebox.select(ftype);
        // colorname[i] names colors[i]; the last index whose colour equals main.myfontcolor is
        // preselected, or 0 if none does.
        for(int i=0;i<colors.length;i++){
          colorlist.add(colorname[i],i);
          if(colors[i].equals(this.parent.main.myfontcolor)){
            ncol = i;
          }
        }
        colorlist.select(ncol);
        // 27 sizes: 8 to 28 by 2, 30 to 100 by 10, 150 to 500 by 50.
        for(int i=8;i<=28;i+=2) sizebox.add(""+i);
        for(int i=30;i<=100;i+=10) sizebox.add(""+i);
        for(int i=150;i<=500;i+=50) sizebox.add(""+i);
        sizebox.select(""+fsize);
        Panel P1 = new Panel();
        P1.setLayout(new BorderLayout());
        P1.add("North",f1);
	P1.add("Center",flist);
        Panel P2 = new Panel();
        P2.setLayout(new BorderLayout());
        P2.add("North",f2);
	P2.add("Center",sizebox);    
        Panel P3 = new Panel();
        P3.setLayout(new BorderLayout());
        P3.add("North",f3);
	P3.add("Center",typebox);    
        Panel P4 = new Panel();
        P4.setLayout(new BorderLayout());
        P4.add("North",f4);
	P4.add("Center",colorlist);    
	Panel P5 = new Panel();
	P5.setLayout(new GridLayout(2,1));
	P5.add(P2);P5.add(P3);
	Panel P6 = new Panel();
	P6.setLayout(new BorderLayout());
	P6.add("North",P5);P6.add("Center",P4);
	Panel P7 = new Panel();
	P7.setLayout(new FlowLayout());
	P7.add(P1);P7.add(P6);

        Panel P8 = new Panel();
          bt0 = new Button(caller.決定);
          bt0.addActionListener(this);
          P8.add(bt0);P8.add(bt);
          P8.setFont(new Font("Times New Roman",Font.BOLD,14));
        setLayout(new BorderLayout());
        add("Center",P7);add("South",P8);
        flist.addItemListener(this);
        sizebox.addItemListener(this);
        colorlist.addItemListener(this);
        typebox.addItemListener(this);
	this.addWindowListener(new WindowAdapter(){
        
             public void windowClosing(WindowEvent e){dispose();} 
             public void windowClosed(WindowEvent e){dispose();}
        });
	
	}
	/**
	 * bt0 only closes, since font and colour are already written. bt resets to Times New Roman,
	 * bold, 20; selecting widgets from code fires no ItemEvent, so main.myfont and
	 * main.myfontcolor are assigned directly.
	 */
	public void actionPerformed(ActionEvent e){
	  if(e.getSource()==bt0){
	    dispose();
	  } else {
	  sizebox.select("20");
	  flist.select(defaultFontName);
	  typebox.select(1);
	  ftype = "BOLD";
	  fname = "Times New Roman";
	  fsize = 20;
	  colorlist.select(1);
	  caller.main.myfontcolor = Color.blue;
	  caller.main.myfont = new Font("Times New Roman",Font.BOLD,20);
	  }
	}
	/**
	 * Updates the field for the widget that changed, then builds a new main.myfont even after a
	 * colour change. Example: "BOLD&ITALIC" with fsize 24 gives new Font(fname,
	 * Font.BOLD|Font.ITALIC, 24); unmatched type text falls back to PLAIN.
	 */
	public void itemStateChanged(ItemEvent e){
	  if(e.getSource()==flist) fname = flist.getSelectedItem();
	  if(e.getSource()==colorlist){
	    String sel = colorlist.getSelectedItem();
	    for(int i=0;i<colors.length;i++) 
              if(sel.equals(colorname[i])){
                 parent.main.myfontcolor = colors[i];
                 break;
              }
	    
	    }
	  if(e.getSource()==typebox) ftype = typebox.getSelectedItem();
	  if(e.getSource()==sizebox) fsize = new Integer(sizebox.getSelectedItem()).intValue();
if(ftype.equals("BOLD&ITALIC"))
      parent.main.myfont = new Font(fname,Font.BOLD|Font.ITALIC,fsize);
      else if(ftype.equals("BOLD"))
      parent.main.myfont = new Font(fname,Font.BOLD,fsize);
      else if(ftype.equals("ITALIC"))
      parent.main.myfont = new Font(fname,Font.ITALIC,fsize);
      else
      parent.main.myfont = new Font(fname,Font.PLAIN,fsize);
	}
	
      }
}
