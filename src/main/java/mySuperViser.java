/*
 * Keeps the frame's two status labels and its Edit and File menus in step with the canvas by
 * polling the canvas from its own thread. Every 50 ms, run compares the canvas's mode, first and
 * bazierEndpointFixed with the copies it last saw. On a difference it writes a mode title to the
 * upper label and a hint to the lower one. An action event only raises onEdit, and the next pass
 * sets the Edit items from the mode, the shape count and the redo counters. All texts come from
 * the language object through setStrings, which must run before any text is shown.
 */
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * run loops forever with no stop condition, so it must be started with start(); calling run
 * directly would block the caller for good.
 */
class mySuperViser extends Thread implements MouseListener,ActionListener
{
	/**
	 * Owning frame whose labels, editItems array, menu lock and unlock methods and redo counters
	 * are read and changed here.
	 */
	main_Frame main;
	/**
	 * Taken from main once in the constructor, so a later change of main.can1 is not seen; its
	 * public fields are read on every pass.
	 */
	myCanvas1 can1;
	/**
	 * Upper label, set to drawMode followed by the name of the current mode.
	 */
	Label top;
	/**
	 * Lower label, set to the one-line hint for the current mode or stage.
	 */
	Label bom;
	/**
	 * Last mode seen on the canvas, kept with first and bazierEndpointFixed below as the copies
	 * run compares against.
	 */
	int mode;
	boolean first,bazierEndpointFixed;
	/**
	 * Written on the AWT event thread by actionPerformed, then read and cleared by run; volatile
	 * makes the write visible to the polling thread.
	 */
	volatile boolean onEdit=false;
	
	mySuperViser(main_Frame m)
	{
		main=m;
		// Must be set before setStrings, which reads every text from it; the top.setText call
		// below then needs drawMode and ニュートラル filled in.
		main_Framelang=main.thislang;
		setStrings();
		can1=main.can1;
		// Starting from the current mode and stage means the labels are rewritten only once one of
		// them changes.
		mode=can1.mode;
		first=can1.first;
		bazierEndpointFixed=can1.bazierEndpointFixed;
		// The labels belong to main; this class only rewrites their text.
		top=main.l1;
		top.setText(drawMode+ニュートラル);
		bom=main.la;
	}
	
	/**
	 * Each pass rewrites the labels on a state change, applies the Edit rules when onEdit is set,
	 * applies the drawing menu rules, then sleeps 50 ms; an InterruptedException is swallowed, so
	 * interrupting the thread does not end the loop.
	 */
	public void run()
	{
		while(true)
		{
			// Texts are rewritten only on a change of mode, or of the Bezier stage, not on every pass.
			if(can1.mode != mode || can1.first != first || can1.bazierEndpointFixed != bazierEndpointFixed)
			{
			    // A mode with no case, such as 15 or 200, leaves both labels as they were, yet the
			    // copies below are still updated, so nothing is retried until the state changes
			    // again. Pairs 3/32, 4/30, 5/31, 7/33 and 8/34 share a title and hint, and 80
			    // shows the same title as 8 with a prompt for the side count.
			    switch (can1.mode)
				{
				case 0:
				    top.setText(drawMode+ニュートラル);
				    bom.setText(上の画面にmenubarから図形_色などを選んで自由に書いてください);
				    break;
				case 1:
				    top.setText(drawMode+直線);
				    bom.setText(マウスをドラッグして離すと始点と終点が決まります);
				    break;
				case 2:
				    top.setText(drawMode+ベクトル);
				    bom.setText(マウスをドラッグして離すと始点と終点が決まります);
				    break;
				case 3:
				case 32:
				    top.setText(drawMode+長方形);
				    bom.setText(マウスをドラッグして離すと始点と終点が決まります);
				    break;
				case 4:
				case 30:
				    top.setText(drawMode+円);
				    bom.setText(マウスをドラッグして離すと始点と終点が決まります);
				    break;
				case 5:
				case 31:
				    top.setText(drawMode+楕円);
				    bom.setText(マウスをドラッグして離すと始点と終点が決まります);
				    break;
				case 6:
				    top.setText(drawMode+折れ線);
				    bom.setText(マウスをドラッグして離す_を繰り返して頂点を決定したら1回だけクリックして下さい);
				    break;
				case 7:
				case 33:
				    top.setText(drawMode+多角形);
				    bom.setText(マウスをドラッグして離す_を繰り返して頂点を決定したら1回だけクリックして下さい);
				    break;
				case 8:
				case 34:
				    top.setText(drawMode+正多角形);
				    bom.setText(マウスをドラッグして離すと始点と終点が決まります);
				    break;
				case 9:
				    top.setText(drawMode+落書き曲線);
				    bom.setText(マウスをドラッグして離すと始点と終点が決まります);
				    break;
				case 10:
				    top.setText(drawMode+二次ベジエ曲線);
				    // A flip of can1.first while the mode stays at 10 also gets here. The same holds
				    // for 11.
				    if (can1.first)
					    bom.setText(マウスをドラッグして離すと始点と終点が決まります);
				    else 
				        bom.setText(緑の四角をドラッグしてください_クリックすると図形が確定します);
				    break;
				case 11:
				    top.setText(drawMode+三次ベジエ曲線);
				    if (can1.first)
					    bom.setText(マウスをドラッグして離すと始点と終点が決まります);
				    else 
				        bom.setText(緑の四角をドラッグしてください_クリックすると図形が確定します);
				    break;
				case 12:
				    top.setText(drawMode+連続2次ベジエ曲線);
				    // A flip of bazierEndpointFixed likewise gets here, for both 12 and 13.
				    if (!can1.bazierEndpointFixed)
					   bom.setText(マウスをドラッグして離す_を繰り返して頂点を決定したら1回だけクリックして下さい);
				    else
					    bom.setText(赤い丸や緑の四角をドラッグしてください_ダブルクリックすると図形が確定します);
					break;
				case 13:
				    top.setText(drawMode+連続3次ベジエ曲線);
				    if (!can1.bazierEndpointFixed)
					    bom.setText(マウスをドラッグして離す_を繰り返して頂点を決定したら1回だけクリックして下さい);
				    else 
					    bom.setText(赤い丸や緑の四角をドラッグしてください_ダブルクリックすると図形が確定します);
				    break;
				case 14:
				    top.setText(drawMode+点);
				    bom.setText(点を書きたい場所の上でマウスで押してください);
				    break;
				case 20:
				    top.setText(drawMode+グラフ描写);
				    bom.setText(グラフの入力が終わったらダイアログを閉じてください);
				    break;
				case 21:
				    top.setText(drawMode+イメージ);
				    bom.setText(イメージの入力が終わったらダイアログを閉じてください);
				    break;
				case 22:
				    top.setText(drawMode+文字入力);
				    bom.setText(文字を書きたい場所の上でマウスをクリックしてください);
				    break;
				case 40:
				    top.setText(drawMode+消しゴム);
				    bom.setText(こすって消してください_背景色の長方形を重ねることで消します);
				    break;
				case 80:
				    top.setText(drawMode+正多角形);
				    bom.setText(正多角形の辺の数を入力してください_ただし辺の数は３以上２４以下です);
				    break;
				case 100:
				    top.setText(drawMode+個別編集中);
				    bom.setText(右クリックをすると編集メニューが現れます_個別編集の間は他の動作ができません);
				    break;
				case 101:
				    top.setText(drawMode+個別編集中+" ("+移動+")");
				    bom.setText(マウスでドラッグしてください);
				    break;
				case 102:
				    top.setText(drawMode+個別編集中+" ("+複製+")");
				    bom.setText(図形は重なっています_移動させないと見えません);
				    break;
				case 103:
				    top.setText(drawMode+個別編集中+" ("+色の変更+")");
				    bom.setText(色を選択してください_選択画面が現れるまで時間がかかることがあります);
				    break;
				case 104:
				    top.setText(drawMode+個別編集中+" ("+線種_太さの変更+")");
				    bom.setText(線の太さと線種を選ぶことが出来ます);
				    break;
				case 106:
				    top.setText(drawMode+個別編集中+" ("+テキスト変更+")");
				    bom.setText(テキストを変更します_2文字以上または文字が大きい時は文字自体も一次変換します);
				    break;
				case 107:
				    top.setText(drawMode+個別編集中+" ("+次の図形を選択+")");
				    bom.setText(選択したい図形をクリックしても選択できます_ダブルクリックすると順に変わっていきます);
				    break;
				}
				// Taking the copies after the switch means the next pass skips the switch until
				// the canvas changes again.
				mode=can1.mode;
				first=can1.first;
				bazierEndpointFixed=can1.bazierEndpointFixed;
			}
			if (onEdit)
			{
				// Cleared first, so an action that comes while the checks run gets its own pass.
				onEdit=false;
				// Modes 99 to 199 count as single-shape editing: drawing and the File menu are
				// locked, item 4 is off and item 5 is on.
				if (can1.mode>=99 && can1.mode<200){
					main.描写禁止();
					main.ファイルMenu禁止();
					main.editItems[4].setEnabled(false);//やり直し禁止
					main.editItems[5].setEnabled(true);//終了は許可
				}
				// With num 0, items 0, 2 and 4 are turned off; otherwise 0 and 2 are turned on and
				// 4 keeps whatever the earlier rules set.
				if (can1.num==0){
					main.editItems[0].setEnabled(false);//もどす禁止
					main.editItems[2].setEnabled(false);//対象消去禁止
					main.editItems[4].setEnabled(false);//やり直し禁止
					
				}else{
					main.editItems[0].setEnabled(true);//もどす許可
					main.editItems[2].setEnabled(true);//対象消去許可
				}
				// Item 1 is on while reReEditNum is below reReEditMax; with a max of 10, a count
				// of 9 enables it and 10 disables it.
				if (main.reReEditNum<main.reReEditMax){
					main.editItems[1].setEnabled(true);//もどし許可
				}else{
					main.editItems[1].setEnabled(false);//もどし禁止
				}
				// For mode 99 this call, which acts on modes under 100, can reverse the lock
				// above: with curve 0 it unlocks the drawing items and the File menu again.
				描写中のメニュー設定();
			}
			// Runs on every pass whether or not onEdit was set, so the drawing menus follow curve
			// and OnDrawing within about 50 ms.
			描写中のメニュー設定();
			try{Thread.sleep(50);}catch (InterruptedException exc){}		    
		}
	}
	/**
	 * Only raises the flag; the menu changes happen on the polling thread in its next pass.
	 */
	public void actionPerformed(ActionEvent e)
	{
	    onEdit=true;
	}
	
	/**
	 * For modes below 100 only; from 100 up the editing branch in run decides. A curve above 0
	 * while drawing locks the drawing items and the File menu. Above 0 when not drawing unlocks
	 * them and enables item 4, and 0 unlocks them with item 4 off. A negative curve matches no
	 * branch and changes nothing, and item 5 is turned off in all three branches.
	 */
	void 描写中のメニュー設定()
	{
		if (can1.mode<100){//個別編集中は別途
			if (can1.curve==0){
				main.editItems[5].setEnabled(false);//終了は禁止
				main.editItems[4].setEnabled(false);//やり直し禁止
				main.描写Item変更許可();
				main.ファイルMenu許可();
			}else if (can1.curve>0 && can1.OnDrawing){
				main.描写Item変更禁止();
				main.ファイルMenu禁止();
				main.editItems[5].setEnabled(false);//終了は禁止
				main.editItems[4].setEnabled(false);//やり直し禁止
			}else if (can1.curve>0 && !can1.OnDrawing){
				main.描写Item変更許可();
				main.ファイルMenu許可();
				main.editItems[5].setEnabled(false);//終了は禁止
				main.editItems[4].setEnabled(true);//やり直し許可
			}
			
		}
	}
	public void mousePressed(MouseEvent e){}
	public void mouseReleased(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	public void mouseEntered(MouseEvent e){}
	public void mouseClicked(MouseEvent e){}
	
	

	//language
	language.main_Frame main_Framelang;	
	String drawMode;
	String ニュートラル;
	String 連続ベジエ曲線;
	String 塗りつぶし;
	String テキスト変更;
	String イメージ;
	String グラフ描写;
	String 個別編集中;
	String 上の画面にmenubarから図形_色などを選んで自由に書いてください;
	String 書き終わったらmenubarから一次変換を選んで変換してください;
	String マウスをドラッグしてください_マウスを離すと図形が確定します;
	String マウスをドラッグして離す_を繰り返して頂点を決定したら1回だけクリックして下さい;
	String マウスをドラッグして離すと始点と終点が決まります;
	String 文字を書きたい場所の上でマウスをクリックしてください;
	String グラフの入力が終わったらダイアログを閉じてください;
	String イメージの入力が終わったらダイアログを閉じてください;
	String 点を書きたい場所の上でマウスで押してください;
	String 正多角形の辺の数を入力してください_ただし辺の数は３以上２４以下です;
	String こすって消してください_背景色の長方形を重ねることで消します;
	String スムージングONにすると曲線の周囲を中間色で塗って滑らかに見せます;
	String 色を選択してください_選択画面が現れるまで時間がかかることがあります;
	String 曲線の太さと線種を選択してください_塗りつぶしの時には効きません;
	String 座標系の間隔を選択してください_すでに書かれた図形の位置は変えません;
	String 塗りつぶしの柄そのものは一次変換されません;
	String 緑の四角をドラッグしてください_クリックすると図形が確定します;
	String 赤い丸や緑の四角をドラッグしてください_ダブルクリックすると図形が確定します;
	String マウスをダブルクリックすると図形が確定します;
	String 最初にかかれた図形まで戻って表示します;
	String 最初にやり直しをはじめた図形まで戻ります;
	String そして誰もいなくなった;
	String 右クリックをすると編集メニューが現れます_個別編集の間は他の動作ができません;
	String マウスでドラッグしてください;
	String やり直しを押すと図形は復活します;
	String 図形は重なっています_移動させないと見えません;
	String テキストを変更します_2文字以上または文字が大きい時は文字自体も一次変換します;
	String 選択したい図形をクリックしても選択できます_ダブルクリックすると順に変わっていきます;
	String 線の太さと線種を選ぶことが出来ます;
	String ファイル名はご自由に付けてください_拡張子も無くてもかまいません;//saveの時
	String ファイルを探しだしてクリックしてください;
	String 直線;
	String ベクトル;
	String 長方形;
	String 円;
	String 楕円;
	String 折れ線;
	String 多角形;
	String 正多角形;
	String 落書き曲線;
	String 二次ベジエ曲線;
	String 三次ベジエ曲線;
	String 連続2次ベジエ曲線;
	String 連続3次ベジエ曲線;
	String 消しゴム;
	String 点;
	String 文字入力;
	String グラフ_数式入力;
	String イメージ_jpeg選択;
	String 移動;
	String 消去;
	String 複製;
	String 色の変更;
	String 線種_太さの変更;
	String 塗りつぶしの変更;
	String テキストの変更;
	String 次の図形を選択;
	String 図形選択編集終了;
	/**
	 * Reads fixed indexes: topLabels 0, drawModes up to 7, onePointMessages1 up to 29,
	 * onePointMessages2 0, menuItems1 up to 12, menuItems3 up to 4 and popupMenuItems up to 8. A
	 * shorter array throws ArrayIndexOutOfBoundsException.
	 */
	void setStrings(){
		// If topLabels[0] is "A" and drawModes[0] is "B", drawMode is "A B=", and the upper label
		// then reads "A B=" followed by a mode name.
		drawMode=main_Framelang.topLabels[0]+" "+main_Framelang.drawModes[0]+"=";
		ニュートラル=main_Framelang.drawModes[1];
		連続ベジエ曲線=main_Framelang.drawModes[2];
		塗りつぶし=main_Framelang.drawModes[3];
		テキスト変更=main_Framelang.drawModes[4];
		イメージ=main_Framelang.drawModes[5];
		グラフ描写=main_Framelang.drawModes[6];
		個別編集中=main_Framelang.drawModes[7];
		
		上の画面にmenubarから図形_色などを選んで自由に書いてください=main_Framelang.onePointMessages1[0];
		書き終わったらmenubarから一次変換を選んで変換してください=main_Framelang.onePointMessages2[0];
		マウスをドラッグしてください_マウスを離すと図形が確定します=main_Framelang.onePointMessages1[1];
		マウスをドラッグして離す_を繰り返して頂点を決定したら1回だけクリックして下さい=main_Framelang.onePointMessages1[2];
		マウスをドラッグして離すと始点と終点が決まります=main_Framelang.onePointMessages1[3];
		文字を書きたい場所の上でマウスをクリックしてください=main_Framelang.onePointMessages1[4];
		グラフの入力が終わったらダイアログを閉じてください=main_Framelang.onePointMessages1[5];
		イメージの入力が終わったらダイアログを閉じてください=main_Framelang.onePointMessages1[6];
		点を書きたい場所の上でマウスで押してください=main_Framelang.onePointMessages1[7];
		正多角形の辺の数を入力してください_ただし辺の数は３以上２４以下です=main_Framelang.onePointMessages1[8];
		こすって消してください_背景色の長方形を重ねることで消します=main_Framelang.onePointMessages1[9];
		スムージングONにすると曲線の周囲を中間色で塗って滑らかに見せます=main_Framelang.onePointMessages1[10];
		色を選択してください_選択画面が現れるまで時間がかかることがあります=main_Framelang.onePointMessages1[11];
		曲線の太さと線種を選択してください_塗りつぶしの時には効きません=main_Framelang.onePointMessages1[12];
		座標系の間隔を選択してください_すでに書かれた図形の位置は変えません=main_Framelang.onePointMessages1[13];
		塗りつぶしの柄そのものは一次変換されません=main_Framelang.onePointMessages1[14];
		緑の四角をドラッグしてください_クリックすると図形が確定します=main_Framelang.onePointMessages1[15];
		赤い丸や緑の四角をドラッグしてください_ダブルクリックすると図形が確定します=main_Framelang.onePointMessages1[16];
		マウスをダブルクリックすると図形が確定します=main_Framelang.onePointMessages1[17];
		最初にかかれた図形まで戻って表示します=main_Framelang.onePointMessages1[18];
		最初にやり直しをはじめた図形まで戻ります=main_Framelang.onePointMessages1[19];
		そして誰もいなくなった=main_Framelang.onePointMessages1[20];
		右クリックをすると編集メニューが現れます_個別編集の間は他の動作ができません=main_Framelang.onePointMessages1[21];
		マウスでドラッグしてください=main_Framelang.onePointMessages1[22];
		やり直しを押すと図形は復活します=main_Framelang.onePointMessages1[23];
		図形は重なっています_移動させないと見えません=main_Framelang.onePointMessages1[24];
		テキストを変更します_2文字以上または文字が大きい時は文字自体も一次変換します=main_Framelang.onePointMessages1[25];
		選択したい図形をクリックしても選択できます_ダブルクリックすると順に変わっていきます=main_Framelang.onePointMessages1[26];
		線の太さと線種を選ぶことが出来ます=main_Framelang.onePointMessages1[27];
		ファイル名はご自由に付けてください_拡張子も無くてもかまいません=main_Framelang.onePointMessages1[28];//saveの時
		ファイルを探しだしてクリックしてください=main_Framelang.onePointMessages1[29];
		
		直線=main_Framelang.menuItems1[0];
		ベクトル=main_Framelang.menuItems1[1];
		長方形=main_Framelang.menuItems1[2];
		円=main_Framelang.menuItems1[3];
		楕円=main_Framelang.menuItems1[4];
		折れ線=main_Framelang.menuItems1[5];
		多角形=main_Framelang.menuItems1[6];
		正多角形=main_Framelang.menuItems1[7];
		落書き曲線=main_Framelang.menuItems1[8];
		二次ベジエ曲線=main_Framelang.menuItems1[9];
		三次ベジエ曲線=main_Framelang.menuItems1[10];
		
		連続2次ベジエ曲線=main_Framelang.menuItems1[11];
		連続3次ベジエ曲線=main_Framelang.menuItems1[12];
		
		消しゴム=main_Framelang.menuItems3[0];
		点=main_Framelang.menuItems3[1];
		文字入力=main_Framelang.menuItems3[2];
		グラフ_数式入力=main_Framelang.menuItems3[3];
		イメージ_jpeg選択=main_Framelang.menuItems3[4];

		移動=main_Framelang.popupMenuItems[0];
		消去=main_Framelang.popupMenuItems[1];
		複製=main_Framelang.popupMenuItems[2];	
		色の変更 = main_Framelang.popupMenuItems[3];
		線種_太さの変更=main_Framelang.popupMenuItems[4];
		塗りつぶしの変更=main_Framelang.popupMenuItems[5];
		テキストの変更=main_Framelang.popupMenuItems[6];
		次の図形を選択=main_Framelang.popupMenuItems[7];
		図形選択編集終了=main_Framelang.popupMenuItems[8];
	}
	
}
