/*
 * Modal notice dialogs that list message lines in a one-column grid and close through the window's
 * close button. Most constructors call show as their last step, so a modal one blocks inside the
 * constructor until the user closes it. The constructor taking two frames builds the same dialog
 * without showing it and ignores its second frame. Height grows with the number of lines.
 */
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//---------------------------------------------------------------------------
// 警告を出す画面のクラス（PヘルプB）
//---------------------------------------------------------------------------
class NoticeB extends Dialog{

  Frame parent;

  //複数の文字列の配列でメッセージを送る
  NoticeB(Frame parent,String message[],int size){
    super(parent,"notice!",true);
    this.parent=parent; //親となるフレーム

    //messageの数を数える
    int num=message.length;

    Label label[]=new Label[num];
    Panel panel[]=new Panel[num];
    // Width comes from the caller, and height is 100 plus 25 per line.
    setSize(size,100+num*25);
    setResizable(false);
    Panel meter=new Panel(); //ラベルをまとめる
    meter.setLayout(new GridLayout(num,1));

    for(int t=0;t<num;t++){
      label[t]=new Label(" "+message[t]);
      meter.add(label[t]);
    }
    setLayout(new FlowLayout());
    add(meter);

    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent evt){
        dispose();
      }
    });
    // With a modal dialog, show blocks here until windowClosing disposes it.
    show();
  }

  //複数の文字列の配列でメッセージを送る
  NoticeB(Frame parent,String message[],boolean modal){
    // Modality is chosen by the caller; with false, the constructor returns at once after showing.
    super(parent,"notice!",modal);
    this.parent=parent; //親となるフレーム

    //messageの数を数える
    int num=message.length;

    Label label[]=new Label[num];
    Panel panel[]=new Panel[num];
    // 100 plus 20 per line: 4 lines give 180.
    setSize(360,100+num*20);
    setResizable(false);
    Panel meter=new Panel(); //ラベルをまとめる
    meter.setLayout(new GridLayout(num,1));

    for(int t=0;t<num;t++){
      label[t]=new Label(" "+message[t]);
      meter.add(label[t]);
    }
    setLayout(new FlowLayout());
    add(meter);

    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent evt){
        dispose();
      }
    });
    show();
  }

  //複数の文字列の配列でメッセージを送る
  NoticeB(Frame parent,String message[]){
    super(parent,"notice!",true);
    this.parent=parent; //親となるフレーム

    //messageの数を数える
    int num=message.length;

    Label label[]=new Label[num];
    Panel panel[]=new Panel[num];
    setSize(360,100+num*20);
    setResizable(false);
    Panel meter=new Panel(); //ラベルをまとめる
    meter.setLayout(new GridLayout(num,1));

    for(int t=0;t<num;t++){
      label[t]=new Label(" "+message[t]);
      meter.add(label[t]);
    }
    setLayout(new FlowLayout());
    add(meter);

    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent evt){
        dispose();
      }
    });
    show();
  }
  
  //複数の文字列の配列でメッセージを送る(表示はしない)
  NoticeB(Frame parent,Frame parent2,String message[]){
    // parent is not stored here, and show is left to the caller.
    super(parent,"notice!",true);

    //messageの数を数える
    int num=message.length;

    Label label[]=new Label[num];
    Panel panel[]=new Panel[num];
    setSize(360,100+num*20);
    setResizable(false);
    Panel meter=new Panel(); //ラベルをまとめる
    meter.setLayout(new GridLayout(num,1));

    for(int t=0;t<num;t++){
      label[t]=new Label(" "+message[t]);
      meter.add(label[t]);
    }
    setLayout(new FlowLayout());
    add(meter);

    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent evt){
        dispose();
      }
    });
  }

  //一つの文字列でメッセージを送る
  NoticeB(Frame parent,String message){
    super(parent,"notice!",true);

    // Fixed 250 by 150 for a single line.
    setSize(250,150);
    setResizable(false);
    setLocation(200,200);

    Label label;

    label=new Label(message);

    Panel panel=new Panel();
    panel.add(label);
    setLayout(new FlowLayout());
    add(panel);

    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent evt){
        dispose();
      }
    });
    show();
  }

}
