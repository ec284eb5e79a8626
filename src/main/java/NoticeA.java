/*
 * Modal notice dialog that shows one message or a column of lines together with a "do not show
 * again" checkbox. Ticking the box clears showThis, and show then does nothing. The flag lives in
 * the instance, so the suppression lasts only while the same NoticeA is reused. The checkbox label
 * comes from the language class.
 */
import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//---------------------------------------------------------------------------
// 警告を出す画面のクラス（PヘルプA）
//---------------------------------------------------------------------------
class NoticeA extends Dialog implements ItemListener{

  Checkbox ch;
  Frame parent;
  /**
   * Cleared by itemStateChanged when the box is ticked and set again when it is unticked; show
   * reads it.
   */
  boolean showThis=true;

  //言語の設定
  main_Frame main;
  language.myDialogs thislang;
  String この警告をもう表示しない;

  NoticeA(Frame parent,main_Frame main,String message){
    super(parent,"notice!",true);
    this.parent=parent; //親となるフレーム

		//言語の設定
		setLanguage(main);
		
    setSize(360,150);
    setResizable(false);
    setLocation(200,200);

    Panel panel[]=new Panel[2];
    Label label;

    label=new Label(message);
    ch=new Checkbox(この警告をもう表示しない);

    setLayout(new GridLayout(2,1));
    panel[0]=new Panel();
    panel[1]=new Panel();
    panel[0].add(ch);
    panel[1].add(label);

    add(panel[1]);
    add(panel[0]);

    ch.addItemListener(this);

    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent evt){
        dispose();
      }
    });
  }

  //複数の文字列の配列でメッセージを送る
  NoticeA(Frame parent,main_Frame main,String message[]){
    super(parent,"notice!",true);
    this.parent=parent; //親となるフレーム

		//言語の設定
		setLanguage(main);

    //messageの数を数える
    int num=message.length;

    Label label[]=new Label[num];
    Panel panel[]=new Panel[num+1];
    // Height grows 26 pixels per line, e.g. 3 lines give 198. The grid has one row more than the
    // labels.
    setSize(360,120+num*26);
    setResizable(false);
    Panel meter=new Panel(); //ラベルをまとめる
    meter.setLayout(new GridLayout(num+1,1));

    for(int t=0;t<num;t++){
      label[t]=new Label(" "+message[t]);
      meter.add(label[t]);
    }
    setLayout(new FlowLayout());
    add(meter);

    ch=new Checkbox(この警告をもう表示しない);
    panel[num]=new Panel();
    panel[num].add(ch);
    add(panel[num]);

    ch.addItemListener(this);

    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent evt){
        dispose();
      }
    });
  }

  void setLanguage(main_Frame main){
		String className=null;
  	try{
			className=main.mylang+".myDialogs";
    	// The class name is built from main.mylang; if loading fails, thislang stays null.
    	thislang=(language.myDialogs)Class.forName(className).newInstance();
		}catch(Exception e){
			//読み込めない場合はthislangを設定しない
		}
		// The label is read from a static field, so it is set whether or not the reflective load
		// succeeded.
		この警告をもう表示しない=language.myDialogs.label;
  }


  /**
   * Skips the real show while the box is ticked, so a suppressed notice never opens.
   */
  public void show(){
    if(showThis)
      super.show();
  }

  public void itemStateChanged(ItemEvent e){
    int i=e.getStateChange();
    if(i==ItemEvent.SELECTED){
      showThis=false;
    }else{
      showThis=true;
    }
  }
}
