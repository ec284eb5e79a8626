/*
 * Lets the user retype the text of the string selected on can1, keeping its left edge and bottom
 * fixed. The constructor copies the selected myString's font, color and position. OK measures the
 * new text in the current font, puts a fresh myString in the same slot of can1.myCurves and
 * records history. Cancel puts a two-space placeholder in that slot. The font button opens
 * myFontsEdit, which rewrites thisfont and thiscolor on this dialog as its controls change, so the
 * choice applies at the next OK. Labels come from a language class loaded by name from
 * main.mylang.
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

class EditString extends Dialog implements ActionListener{

    myString edited;
    Font thisfont;Color thiscolor;

    String 文字列編集;
    String 文字を入力してください;

    String 決定;
    String 取り消し;
    String フォント選択;

    TextField txt;
    Button bt1,bt2,bt3;
    int X,Y;
    myCanvas1 can1;
    main_Frame main;
    
    language.EditString thislang;
    
    /**
     * Loads the class named main.mylang plus ".EditString" by reflection; a failed lookup is
     * caught and leaves thislang as it was.
     */
    void setStrings(main_Frame main){
    	try{
        	thislang = (language.EditString)Class.forName(main.mylang+".EditString").newInstance();
        }catch(Exception ex){}
    	文字列編集 = thislang.title;
    	文字を入力してください = thislang.labels[0];
    	決定 = thislang.buttons[0];
    	取り消し = thislang.buttons[1];
    	フォント選択 = thislang.buttons[2];
    }

EditString(main_Frame main){

    super(main,"",true);
    // The strings must be loaded before setTitle and the labels and buttons below use them.
    setStrings(main);
    setTitle(文字列編集);
    this.main = main;
    this.can1 = this.main.can1;
    setBackground(new Color(255,255,240));
    setSize(250,150); setResizable(false);

    Label l1 = new Label(文字を入力してください);
    Label l2 = new Label("t");

    Panel can = new Panel(),prompt = new Panel(),bts = new Panel();

    can.add(l1);

    txt = new TextField("");
    txt.setFont(new Font("Times New Roman",Font.BOLD,20));

    prompt.setLayout(new BorderLayout());

    prompt.add(txt);
    prompt.add(new Label(" "), BorderLayout.WEST);
    prompt.add(new Label(" "), BorderLayout.EAST);

    bt1 = new Button(決定);
    bt2 = new Button(取り消し);
    bt3 = new Button(フォント選択);

    bts.add(bt1); bts.add(bt2);  bts.add(bt3);

    bts.setFont(new Font("Times New Roman",Font.BOLD,14));

    bt1.addActionListener(this); bt2.addActionListener(this);  bt3.addActionListener(this);

    // Three equal rows: the prompt label, the text field with blank side labels as margins, and
    // the buttons.
    setLayout(new GridLayout(3,1));
    add(can); add(prompt); add(bts);

    // myCanvas1 enables the popup item that opens this dialog only when the selected curve is a myString.
    edited = (myString)can1.myCurves[can1.selectedcurve];

    // Working copies: myFontsEdit changes these and leaves the myString itself alone until OK
    // rebuilds it.
    thisfont = edited.FONT;
    thiscolor = edited.COLOR;

    FontMetrics F = getFontMetrics(thisfont);
        // The full line height, leading included, as the string's height was measured.
        int h = F.getHeight();


    // X stays the left edge of every rebuilt string.
    X = edited.AREA.x;
    // Y holds the text bottom, so a new font grows the text upward from it. With AREA.y 100,
    // ascent 15, descent 4 and leading 2, Y is 121.
    Y = edited.AREA.y + h;

    // The field starts with the current text, so OK without an edit rebuilds the same string,
    // measured again.
    txt.setText(edited.STRING);

    addWindowListener(new WindowAdapter(){
        public void windowClosing(WindowEvent e){dispose();}
       });

}

//////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////

public void actionPerformed(ActionEvent e)
{

   if(e.getSource()==bt1){

       String txt0 = txt.getText();

       FontMetrics F = getFontMetrics(thisfont);
       // Width and height come from the current thisfont, so a font picked in myFontsEdit changes
       // both the box size and its top.
       int w = F.stringWidth(txt0);
       // getHeight adds leading: ascent 15, descent 4 and leading 2 give 21, so the new top is
       // 121-21 = 100.
       int h = F.getHeight();

       int x = X;int y = Y-h;

       // The slot is replaced rather than the old object changed, so selectedcurve must still
       // index this string.
       can1.myCurves[can1.selectedcurve] = new myString(txt0,thisfont,thiscolor,x,y,w,h);
       
       // One character at most, 30 pixels high or less, is marked as not needing JDK2. "A" at
       // height 21 gives false, while "AB" or any 40-pixel text gives true.
       if(txt0.length()<=1&&h<=30) can1.myCurves[can1.selectedcurve].setMustJDK2(false);
       else  can1.myCurves[can1.selectedcurve].setMustJDK2(true);
       // History is recorded only on OK; Cancel and font changes record nothing here.
       can1.履歴記憶();
   }

   if(e.getSource()==bt2){
       // The placeholder is 30 by 20 with its top at Y-20, so its bottom stays at Y like an OK
       // result. The dialog stays open.
       can1.myCurves[can1.selectedcurve] = new myString("  ",thisfont,thiscolor,X,Y-20,30,20);
       txt.setText("");
   }

   if(e.getSource()==bt3){
           // Both arguments are this dialog. The font dialog is modal, so this call returns only
           // after it closes, and the repaint below follows.
           new myFontsEdit(this,this).show();
   }

   // Runs after every button, including once the font dialog has closed.
   can1.repaint();

}
//////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////

static class myFontsEdit extends Dialog implements ItemListener,ActionListener{

    /**
     * Modal font picker for an EditString. It lists every installed font, four styles, 27 sizes
     * and the myColors palette, preselects the entries that match the parent's current font and
     * color, and rebuilds parent.thisfont on each selection change.
     */
    EditString parent;
    language.EditString.EditFonts thisinlang;
    
    String Font選択;
    String 適当なフォントを選んでください;
    String 適当なサイズを選んでください;
    String 適当なタイプを選んでください;
    String 適当な色を選んでください;
    
    String 初期設定に戻す;
    String 決定;

    Button bt,bt0;
    List flist;
    List カラーlist;
    Choice typebox;
    Choice sizebox;

    int fsize;
    String fname,ftype;
    int defaultFontName;

    Color[] colors;
    String[] colorname;

    /**
     * Used only to repaint can1 when the dialog is closed from its window frame.
     */
    final EditString owner;
    
    /**
     * Same reflective loading as the outer class, from main.mylang plus ".EditString.EditFonts".
     */
    void setStrings(main_Frame main){
    	try{
        	thisinlang = (language.EditString.EditFonts)Class.forName(main.mylang+".EditString.EditFonts").newInstance();
        }catch(Exception ex){}
    	Font選択 = thisinlang.title;
    	適当なフォントを選んでください = thisinlang.labels[0];
    	適当なサイズを選んでください = thisinlang.labels[1];
    	適当なタイプを選んでください = thisinlang.labels[2];
    	適当な色を選んでください = thisinlang.labels[3];
    	初期設定に戻す = thisinlang.buttons[0];
    	決定 = thisinlang.buttons[1];
    }

   myFontsEdit(EditString owner,EditString parent){

   super(parent,"",true);
   this.owner = owner;
   this.colors = myColors.colors;
   this.colorname = myColors.colorname;

   setStrings(parent.main);
   setTitle(Font選択);
   setBackground(new Color(255,255,240));
   this.parent = parent;
   // The current font's name, style and size seed the initial selections; fname comes from
   // getFontName, the same form that flist lists.
   fname = parent.thisfont.getFontName();
   if(parent.thisfont.isPlain()) ftype ="PLAIN";
   // isPlain sets PLAIN first, and this chain overrides it for any styled font. A bold italic font
   // yields "BOLD&ITALIC", which matches a typebox item.
   if(parent.thisfont.isBold()&&parent.thisfont.isItalic()) ftype ="BOLD&ITALIC";
   else if(parent.thisfont.isItalic()) ftype ="ITALIC";
   else if(parent.thisfont.isBold()) ftype ="BOLD";
   fsize = parent.thisfont.getSize();
   setSize(480,310); setResizable(false);

   Label l1 = new Label(適当なフォントを選んでください), l2 = new Label(適当なサイズを選んでください),l3 = new Label(適当なタイプを選んでください),
         l4 = new Label(適当な色を選んでください);

   bt = new Button(初期設定に戻す); bt0 = new Button(決定); bt0.addActionListener(this);  bt.addActionListener(this);

   flist = new List(12,false);

   GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
   Font[] fon = ge.getAllFonts();
   
   int Tn = 0,k=0;
   // flist positions equal fon indices because every font is added in order. Tn ends at the last
   // case-insensitive match of fname and stays 0 without one; defaultFontName likewise stays 0 if
   // Times New Roman is absent.
   for(int i=0;i<fon.length;i++){
       String name = fon[i].getFontName();

       flist.add(name);

       if(name.equalsIgnoreCase(fname)) Tn = i;
       if(name.equalsIgnoreCase("Times New Roman")) defaultFontName = i;
      }

       flist.select(Tn);//Tn は現在のフォントの位置
       
       カラーlist = new List(6,false);

       sizebox = new Choice();
       typebox = new Choice();
       typebox.add("PLAIN");
       typebox.add("BOLD");typebox.add("ITALIC");
       typebox.add("BOLD&ITALIC");

       typebox.select(ftype);

       //k は現在の色の位置
       for(int i=0;i<colors.length;i++)
       {
           // Each color name is inserted at its own index, so list position i names colors[i]. k
           // ends at the last color equal to the parent's, or 0 if none matches.
           カラーlist.add(colorname[i],i);
           if(colors[i].equals(parent.thiscolor)) k = i;
      }

      カラーlist.select(k);

      // Sizes run from 8 to 28 in steps of 2, from 30 to 100 in steps of 10, and from 150 to 500
      // in steps of 50.
      for(int i=8;i<=28;i+=2)
      {
          sizebox.add(i+"");
      }

      for(int i=30;i<=100;i+=10)
      {
           sizebox.add(i+"");
      }

      for(int i=150;i<=500;i+=50)
      {
           sizebox.add(i+"");
      }

      // Selects the item whose text equals the current size, such as "12" for size 12.
      sizebox.select(fsize+"");

      Panel font = new Panel();  font.setLayout(new BorderLayout());  font.add("North", l1);font.add("Center", flist);

          Panel typesize = new Panel();
      typesize.setLayout(new BorderLayout());
      Panel size = new Panel();
      size.setLayout(new BorderLayout());size.add("North",l2);size.add("Center",sizebox);
      Panel type = new Panel();
      type.setLayout(new BorderLayout());type.add("North",l3);type.add("Center",typebox);
      Panel tp = new Panel();
      tp.setLayout(new GridLayout(2,1));tp.add(size);tp.add(type);
      typesize.add("North",tp);
      Panel color = new Panel();  color.setLayout(new BorderLayout());  color.add("North", l4);color.add("Center", カラーlist);
      typesize.add("Center",color);

      Panel panels = new Panel();  panels.setLayout(new FlowLayout());  panels.add(font);   panels.add(typesize);

      Panel btnPl = new Panel();  btnPl.add(bt0);  btnPl.add(bt);

      setLayout(new BorderLayout());
      add("Center", panels);  add("South", btnPl);

      flist.addItemListener(this);
      sizebox.addItemListener(this);
      カラーlist.addItemListener(this);
      typebox.addItemListener(this);

      // Closing from the frame repaints the owner's canvas; the decide button only disposes.
      addWindowListener(new WindowAdapter(){
        public void windowClosing(WindowEvent e){
                                            dispose();
                                            owner.can1.repaint();
                                            }
       });

}

//////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////

public void actionPerformed(ActionEvent e)
{

   // bt0 is the decide button; any other source is the reset button bt.
   if(e.getSource()==bt0) dispose();
   else{
        // Programmatic selects fire no ItemEvent, so the defaults are also written to the fields
        // and the parent directly. typebox index 1 is BOLD, matching ftype.
        sizebox.select("20");
        fsize = 20;
        flist.select(defaultFontName);
        fname = "Times New Roman";
        typebox.select(1);
        ftype = "BOLD";
        カラーlist.select(1);
        parent.thiscolor = Color.blue;
        parent.thisfont = new Font("Times New Roman",Font.BOLD,20);
   }
}

//////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////

public void itemStateChanged(ItemEvent e)
{

    // Each event updates one part, then the font is rebuilt from all three so name, style and size
    // stay in step.
    if(e.getSource()==flist) fname = flist.getSelectedItem();
    if(e.getSource()==カラーlist){
                                      String colorss = カラーlist.getSelectedItem();
                                      // The color is found by its name, and the first matching
                                      // colorname wins.
                                      for(int i=0;i<colors.length;i++) if(colorss.equals(colorname[i])){  parent.thiscolor = colors[i];break;}
                                     }
    if(e.getSource()==typebox) ftype = typebox.getSelectedItem();
    // Every size item was built from an int, so the parse always gets digits.
    if(e.getSource()==sizebox) fsize = new Integer(sizebox.getSelectedItem()).intValue();

    // BOLD plus ITALIC gives the combined style. With fname Arial, ITALIC and size 20, the parent
    // gets new Font("Arial", Font.ITALIC, 20).
    if(ftype.equals("BOLD&ITALIC")) parent.thisfont = new Font(fname,Font.BOLD+Font.ITALIC,fsize);
    else if(ftype.equals("BOLD")) parent.thisfont = new Font(fname,Font.BOLD,fsize);
    else if(ftype.equals("ITALIC")) parent.thisfont = new Font(fname,Font.ITALIC,fsize);
    else parent.thisfont = new Font(fname,Font.PLAIN,fsize);
}
}
}
