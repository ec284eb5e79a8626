/*
 * Modal dialog for the line width and line type stored on main_Frame. Its two lists are filled
 * from language texts and preselected from main.futosa and main.senshu, and each selection writes
 * the matching value back at once.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class myProperty extends Dialog implements ItemListener {
 main_Frame main;
  /**
   * Width values by list position: the label at index i of futosas stands for widths[i].
   */
  final float[] widths = {(float)0.5,(float)1.0,(float)2.0,(float)3.0,(float)5.0};
  String[] futosas;
  String[] senshus;
  language.myProperty thislang;
  /**
   * Reflection only fills thislang, and its errors are ignored; the texts come from static fields,
   * which must hold at least five width labels and three line labels.
   */
  void setStrings(main_Frame main){
  try {
   Class tclass =Class.forName(
    main.mylang + ".myProperty");
   thislang = (language.myProperty) tclass.newInstance();
  } catch (Exception e) { }
  futosas = language.myProperty.width;
  senshus = language.myProperty.lines;
     適当な太さを選んでください = language.myProperty.comments[0];
     適当な線種を選んでください = language.myProperty.comments[1];
  }
  String 適当な太さを選んでください, 適当な線種を選んでください;
 myProperty(main_Frame main) {
  super(main,"",true);
  this.main = main;
  setTitle("Draw Property");
  setStrings(this.main);
  setBackground(new Color(255,255,240));
  setSize(250,280);
  setResizable(false);
  Label label1 = new Label(適当な太さを選んでください);
  Label label2 = new Label(適当な線種を選んでください);
  List WIDTH = new List(5,false);
  List LINE = new List(3,false);
  for(int i=0;i<5;i++)WIDTH.add(futosas[i],i);
  for(int i=0;i<3;i++)LINE.add(senshus[i],i);
  for(int i=0;i<5;i++){
   // Exact float comparison, so if main.futosa is none of the five values, no width is
   // preselected.
   if(main.futosa==widths[i]){WIDTH.select(i);break;}
  }
  // senshu counts from 1, so senshu 2 selects the second line type.
  LINE.select(main.senshu-1);
  Panel p2 = new Panel();
  p2.setLayout(new BorderLayout());
  p2.add("North",label1);
  p2.add("Center",WIDTH);
  Panel p3 = new Panel();
  p3.setLayout(new BorderLayout());
  p3.add("North",label2);
  p3.add("Center",LINE);
  Panel p = new Panel();
  p.setLayout(new GridLayout(2,1));
  p.add(p2);p.add(p3);
  setLayout(new FlowLayout());
  add(p);
  WIDTH.addItemListener(this);
  LINE.addItemListener(this);
  addWindowListener(new WindowAdapter() {
   public void windowClosing(WindowEvent e) {
    dispose();
   }
   });
 }
 //for Awt
 public void itemStateChanged(ItemEvent e){
  // The selected text is matched against both label arrays. A width label sets futosa, so the
  // fourth label gives 3.0, and a line label at index i sets senshu to i + 1.
  List li=(List)e.getSource();
  String element = li.getSelectedItem();
  for(int i=0;i<5;i++)if(element.equals(futosas[i])){main.futosa=widths[i];break;}
  for(int i=0;i<3;i++)if(element.equals(senshus[i])){main.senshu=i+1;break;}
 }
}
