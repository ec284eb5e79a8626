/*
 * Modal yes/no dialog: message lines are stacked in the center and one button per label sits in
 * the south row. It does not show itself. A click on the first button sets isYes true, a click on
 * the second sets it false, and either click disposes the dialog. isYes stays false until a button
 * is pressed.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//---------------------------------------------------------------------------
// 警告を出す画面のクラス（Pヘルプ・パースペクティブ画面用）(Cとでも呼ぶことにするか)
//---------------------------------------------------------------------------
class NoticeC extends Dialog implements ActionListener{

  Button[]bt;

  Frame parent;

	//このダイアログでtrueならyes, falseならNoという真偽値の値を答えとするブール値
	boolean isYes;

	/**
	 * Both fields are static, so every NoticeC shares one language instance and its yesOrNo
	 * labels.
	 */
	static language.myDialogs thislang=new language.myDialogs();
	static String[]defaultLabels=thislang.yesOrNo;

  //複数の文字列の配列でメッセージを送る
  NoticeC(Frame parent,String message[],String[]buttonLabels){
    super(parent,"notice!",true);
    this.parent=parent; //親となるフレーム

    //messageの数を数える
    int num=message.length;

    Label label[]=new Label[num];
    Panel panel[]=new Panel[num+1];
    setSize(360,100+num*20);
    setResizable(false);
    Panel meter=new Panel(); //ラベルをまとめる
    meter.setLayout(new GridLayout(num,1));

    for(int t=0;t<num;t++){
      label[t]=new Label(" "+message[t]);
      panel[t]=new Panel();
      panel[t].add(label[t]);
      meter.add(panel[t]);
    }
    setLayout(new BorderLayout());
    add(meter);

    panel[num]=new Panel(new FlowLayout(FlowLayout.CENTER,25,0));
    panel[num].setFont(new Font("TimesRoman",Font.BOLD|Font.ITALIC, 11));

    //ボタンを作成
    bt=new Button[buttonLabels.length];
    for(int a=0;a<buttonLabels.length;a++){
	    bt[a]=new Button(buttonLabels[a]);
	    bt[a].addActionListener(this);
	    panel[num].add(bt[a]);
	  }

    add("South",panel[num]);
  }

  //デフォルトのボタンラベルを使う
  NoticeC(Frame parent,String message[]){
	  this(parent,message,defaultLabels);
  }

  public void actionPerformed(ActionEvent e){
    // Only the first two buttons change the answer. Because bt[1] is read on every click, at least
    // two labels are expected.
    if(e.getSource()==bt[0]){
      isYes=true;
      dispose();
    }
    if(e.getSource()==bt[1]){
      isYes=false;
      dispose();
    }
  }
}
