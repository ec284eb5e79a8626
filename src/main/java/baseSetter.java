/*
 * Builds a settings panel where the user edits the two vectors that span the grid and picks which
 * parts of the picture are drawn. The constructor gets its label text from setStrings. It sets the
 * starting checkbox states and text-field values from can1. It loads three images and then routes
 * events from every checkbox, button and text field to one BaseSetterListener. The inner listener
 * classes show the rest of the flow. Text-field values are parsed into can1.a–d, display flags are
 * copied to can1, can2 and the matching checkboxes on main.trans, and both canvases are then
 * repainted.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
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

import javax.swing.JLabel;


class baseSetter extends Panel{
	/**
	 * txt1 and txt3 are stacked beside the first image, and txt2 and txt4 are stacked beside the
	 * second; they show and edit can1.a, can1.c and can1.b, can1.d respectively.
	 */
	TextField txt1,txt2,txt3,txt4;
	/**
	 * These label strings are filled by setStrings from a language class, so they must be set
	 * before any widget below uses them.
	 */
	String 格子の元となるベクトルを定めて下さい,e1とe2,直交座標系,
	べクトル表示,格子を表示,平行四辺形を表示,
	 直交座標系を表示,固有値,固有ベクトルを見る,行列をセット,数字をつける,xy軸表示,その他,QAPの値を見る,一次独立でありません,変換前の画面;

	Checkbox Coord,Axis;
	myCalc calc;
	Button bt1,bt2,bt3,seeEigen,setMatrix;
	Checkbox base,grid,parallelogram,ogrid;
	myCanvas1 can1;
	myCanvas2 can2;
	main_Frame main;
	myEigenDialog eigenDialog=null;
	/**
	 * These images are static, so all instances share them, and each construction reloads them;
	 * SCanvas1 and mySCanvas1 draw lbra1 directly.
	 */
	static Image lbra1=null,lbra2=null,rbra=null;
	/**
	 * The width is 550 in both modes; the height is 350 when running as an applet and 330
	 * otherwise.
	 */
	int width,height;
	BaseSetterListener basesetterListener;

	baseSetter(main_Frame d){
	// This runs first because the checkbox and label constructors below read the strings it sets.
	setStrings(d);
	main=d;
	can1=d.can1;
	can2=d.can2;
	linear_transform parent=d.startApplet;
	calc=new myCalc();
	SCanvas sc1=null,sc2=null,sc3=null,sc4=null;
	if (d.IsApplet){
		width=550;
		height=350;
	}else{
		width=550;
		height=330;
	}
	setBackground(new Color(0xff,0xff,0xf0));
	Panel p0=new Panel();
	Panel p1=new Panel();//firstpanel
	Panel p3=new Panel();
	JLabel label0=new JLabel(e1とe2,JLabel.LEFT);
	label0.setForeground(new Color(0,128,0));
	label0.setFont(new Font("TimesRoman",Font.BOLD,14));
	JLabel label1=new JLabel(変換前の画面,JLabel.CENTER);
	label1.setFont(new Font("TimesRoman",Font.BOLD,14));
	label1.setForeground(Color.blue);
	Panel p2=new Panel();
	Panel sub1=new Panel(new GridLayout(2,1)),sub2=new Panel(new GridLayout(2,1)),sub3=new Panel(new GridLayout(2,1));
	sub3.add(label0);
	sub3.add(new Label(" "));

	// Each checkbox starts from the matching can1 flag, so the panel matches the canvas as it is
	// now.
	base=new Checkbox(べクトル表示,can1.base);
	grid=new Checkbox(格子を表示,can1.grid);
	parallelogram=new Checkbox(平行四辺形を表示,can1.parallelogram);
	sub2.add(grid);
	Coord=new Checkbox(数字をつける,can1.coord);

	sub1.add(Coord);
	sub2.add(base);
	sub1.add(parallelogram);
	p2.setLayout(new BorderLayout(15,0));
	// This later setFont is the one that takes effect, so label0 is drawn at size 12, not the 14
	// set above.
	label0.setForeground(new Color(0,128,0));
	label0.setFont(new Font("TimesRoman",Font.BOLD,12));
	p2.add(sub3,BorderLayout.WEST);
	p2.add(sub1,BorderLayout.EAST);
	p2.add(sub2);
	Panel okypanel=new Panel(new BorderLayout(0,5));
	okypanel.add(label1,BorderLayout.NORTH);
	okypanel.add(p2,BorderLayout.CENTER);

	// Each field starts with the string form of the current can1 entry and is 11 columns wide.
	txt1=new TextField(""+can1.a,11);
	txt2=new TextField(""+can1.b,11);
	txt3=new TextField(""+can1.c,11);
	txt4=new TextField(""+can1.d,11);
	Panel txtpanela=new Panel();
	Panel txtpanelc=new Panel();
	Panel txtpanelb=new Panel();
	Panel txtpanels=new Panel();
	txtpanela.setLayout(new GridLayout(2,1,0,6));
	txtpanelc.setLayout(new GridLayout(2,1));
	txtpanelb.setLayout(new GridLayout(2,1,0,6));
	p0.setFont(new Font("TimesRoman",Font.BOLD,14));
	txtpanelc.setFont(new Font("TimesRoman",Font.BOLD,14));
	p3.setFont(new Font("TimesRoman",Font.BOLD,16));
	txtpanela.add(txt1);
	txtpanela.add(txt3);
	txtpanelb.add(txt2);
	txtpanelb.add(txt4);
	txtpanelc.add(new Label(" "));
	txtpanelc.add(new Label(","));
	// Standalone, the images are read from the gifDir path through the default Toolkit; as an
	// applet, they are resolved against the applet's code base.
	if (!d.IsApplet){
		Toolkit tk1=Toolkit.getDefaultToolkit();
		lbra1=tk1.getImage(main_Frame.gifDir+"e1.GIF");
		lbra2=tk1.getImage(main_Frame.gifDir+"e2.GIF");
		rbra=tk1.getImage(main_Frame.gifDir+"right.GIF");
	}
	else{
		lbra1=parent.getImage(parent.getCodeBase(),main_Frame.gifDir+"e1.GIF");
		lbra2=parent.getImage(parent.getCodeBase(),main_Frame.gifDir+"e2.GIF");
		rbra=parent.getImage(parent.getCodeBase(),main_Frame.gifDir+"right.GIF");
	}
	// All three images share tracker ID 0, and waitForID blocks until every one of them has
	// finished; an interrupt is ignored and control falls through to checkID.
	MediaTracker mt=new MediaTracker(this);
		mt.addImage(lbra1,0);
		mt.addImage(lbra2,0);
		mt.addImage(rbra,0);
		try{
			mt.waitForID(0);
		}catch(InterruptedException e){}
	// The image canvases are created only when group 0 reports complete; sc2 and sc4 both draw the
	// same rbra image.
	if (mt.checkID(0)){
			sc1=new SCanvas(this,lbra1,91,84);
			sc2=new SCanvas(this,rbra,20,80);
			sc3=new SCanvas(this,lbra2,87,82);
			sc4=new SCanvas(this,rbra,20,80);
	}
	// Each row reads image, stacked text fields, right image, then punctuation: a comma after the
	// first row and a period after the second.
	Panel pA=new Panel(),pB=new Panel();
	pA.add(sc1);pA.add(txtpanela);
	pA.add(sc2);
	pA.add(new Label(","));
	pB.add(sc3);pB.add(txtpanelb);
	pB.add(sc4);
	pB.add(new Label("."));

	p0.setLayout(new GridLayout(2,1));
	p0.add(pA);
	p0.add(pB);

	Label otherSubtitle=new Label(その他,Label.LEFT);
	otherSubtitle.setFont(new Font("TimesRoman",Font.BOLD,14));
	otherSubtitle.setForeground(new Color(0,128,0));
	Panel p4=new Panel();
	p4.setLayout(new BorderLayout(10,0));
	p4.add(otherSubtitle,BorderLayout.WEST);
	ogrid=new Checkbox(直交座標系を表示,can1.ogrid);
	Axis=new Checkbox(xy軸表示,can1.axis);
	p4.add(Axis);
	p4.add(ogrid,BorderLayout.EAST);

	// p1 holds the heading and option checkboxes at the top, the two vector rows in the centre and
	// the buttons at the bottom.
	p1.setLayout(new BorderLayout(0,0));
	p1.add("North",okypanel);
	p1.add(p0);
	p3.setLayout(new FlowLayout(FlowLayout.CENTER,40,0));
	bt3=new Button(QAPの値を見る);
	p3.add(bt1 = new Button("OK"));
	p3.add(bt2 = new Button("Default"));
	p3.add(bt3);
	p1.add(p3,BorderLayout.SOUTH);
	setLayout(new BorderLayout(0,15));
	add(p1,BorderLayout.NORTH);
	add(p4,BorderLayout.CENTER);
	// One listener object receives the item, action and text events of every control registered
	// below.
	basesetterListener=new BaseSetterListener(this);
	Coord.addItemListener(basesetterListener);
	Axis.addItemListener(basesetterListener);
	base.addItemListener(basesetterListener);
	parallelogram.addItemListener(basesetterListener);
	grid.addItemListener(basesetterListener);
	ogrid.addItemListener(basesetterListener);
	bt1.addActionListener(basesetterListener);
	bt2.addActionListener(basesetterListener);
	bt3.addActionListener(basesetterListener);
	txt1.addTextListener(basesetterListener);
	txt2.addTextListener(basesetterListener);
	txt3.addTextListener(basesetterListener);
	txt4.addTextListener(basesetterListener);
}

	/**
	 * SCanvas fixes its size in the constructor and paints its image scaled to exactly w by h.
	 */
	static class SCanvas extends Canvas{
		Image image2;
		int w,h;
		private final baseSetter owner;
		SCanvas(baseSetter panel,Image img,int width,int height){
			owner=panel;
			w=width;
			h=height;
			image2=img;
			setSize(w,h);
		}
		public void paint(Graphics g){
			g.drawImage(image2,0,0,w,h,this);
		}
	}
	/**
	 * SCanvas1 draws the shared static lbra1 at the same 91 by 84 size used for sc1.
	 */
	static class SCanvas1 extends Canvas{
		private final baseSetter owner;
		SCanvas1(baseSetter panel){
			owner=panel;
			setSize(91,84);
		}
		public void paint(Graphics g){
			g.drawImage(lbra1,0,0,91,84,this);
		}
	}
	static class myCanvas1_ extends Canvas{
		private final baseSetter owner;
		myCanvas1_(baseSetter panel){
			owner=panel;
		}

		public void paint(Graphics g){
		}
	}
	static class mySCanvas1 extends Canvas{
		private final baseSetter owner;
		mySCanvas1(baseSetter panel){
			owner=panel;
		}

		public void paint(Graphics g){
			g.drawImage(lbra1,0,0,91,84,this);

		}
	}
	/**
	 * The fields are parsed in order a, b, c, d, so a failure keeps the values already stored and
	 * leaves the later entries unchanged. The specific exceptions are caught before Exception, and
	 * each one picks its own message index in language.transform_win.comments. Both canvases are
	 * repainted even when parsing fails.
	 */
	class Mainlistener implements ActionListener{
		public void actionPerformed(ActionEvent e){

			try{
				can1.a=calc.calculate(txt1.getText());
				can1.b=calc.calculate(txt2.getText());
				can1.c=calc.calculate(txt3.getText());
				can1.d=calc.calculate(txt4.getText());
			}catch(BracketUnclosedException bue){
				new NoticeB(main,language.transform_win.comments[1]);
			}
			catch(BraceUsedException bue){
				String[] m=MyTools.divideString(language.transform_win.comments[2]);
				new NoticeB(main,m);
			}
			catch(NoAsteriskException nae){
				new NoticeB(main,language.transform_win.comments[3]);
			}
			catch(Exception nae){
				String[] m=MyTools.divideString(language.transform_win.comments[4]);
				new NoticeB(main,m,420);
			}
			can1.repaint();
			can2.repaint();

		}
	}
/**
 * mylistener follows the same parse, notice and repaint steps as Mainlistener.
 */
class mylistener implements ActionListener{
	public void actionPerformed(ActionEvent e){

		try{
			can1.a=calc.calculate(txt1.getText());
			can1.b=calc.calculate(txt2.getText());
			can1.c=calc.calculate(txt3.getText());
			can1.d=calc.calculate(txt4.getText());
		}catch(BracketUnclosedException bue){
			new NoticeB(main,language.transform_win.comments[1]);
		}
		catch(BraceUsedException bue){
			String[] m=MyTools.divideString(language.transform_win.comments[2]);
			new NoticeB(main,m);
		}
		catch(NoAsteriskException nae){
			new NoticeB(main,language.transform_win.comments[3]);
		}
		catch(Exception nae){
			String[] m=MyTools.divideString(language.transform_win.comments[4]);
			new NoticeB(main,m,420);
		}
		can1.repaint();
		can2.repaint();

	}
	}
	/**
	 * For base, grid and parallelogram, the new state goes to can1, can2 and the matching
	 * main.trans checkbox, which is also enabled only while checked; ogrid changes can1 alone.
	 */
	class Sublistener implements ItemListener,ActionListener{
		public void itemStateChanged(ItemEvent e){
			if (e.getSource()==base) {
					boolean bo=base.getState();
					can1.base=bo;
					can2.base=bo;
					main.trans.base.setState(bo);
					main.trans.base.setEnabled(bo);
			}
			if (e.getSource()==ogrid){
					can1.ogrid=ogrid.getState();

			}
			if (e.getSource()==grid) {
					boolean bo=grid.getState();
					can1.grid=bo;
					can2.grid=bo;
					main.trans.grid.setState(bo);
					main.trans.grid.setEnabled(bo);
			}
			if (e.getSource()==parallelogram){
					boolean bo=parallelogram.getState();
					can1.parallelogram=bo;
					can2.parallelogram=bo;
					main.trans.parallelogram.setState(bo);
					main.trans.parallelogram.setEnabled(bo);
			}
			// A single repaint of both canvases follows whichever checkbox changed.
			can1.repaint();
			can2.repaint();
		}
		/**
		 * bt1 only repaints. bt2 resets the vectors to 1, 0, 0, 1 and checks base and grid, but it
		 * sets those flags only on can1; the main.trans checkboxes are enabled, not checked.
		 */
		public void actionPerformed(ActionEvent e){
			if (e.getSource()==bt1) {
					can1.repaint();
					can2.repaint();
			}
			if (e.getSource()==bt2){
					can1.a=1;can1.b=0;can1.c=0;can1.d=1;txt1.setText("1.0");txt2.setText("0.0");txt3.setText("0.0");txt4.setText("1.0");
					base.setState(true);
					grid.setState(true);
					can1.base=true;
					can1.grid=true;
					main.trans.grid.setEnabled(true);
					main.trans.base.setEnabled(true);
					can1.repaint();
					can2.repaint();
			}
		}
	}
	/**
	 * The class name is built from mf.mylang plus ".baseSetter" and loaded by reflection. Its
	 * labels, checkboxes and buttons arrays are then read by fixed index into the named fields.
	 */
	void setStrings(main_Frame mf){
		language.baseSetter obj1 = null;
		try{
			Class c1 = Class.forName(mf.mylang+".baseSetter");
			obj1 = (language.baseSetter)c1.newInstance();
		}catch(Exception e){}
		格子の元となるベクトルを定めて下さい = obj1.labels[0];
		変換前の画面 = obj1.subtitle;
		e1とe2 = obj1.labels[1];
		その他 = obj1.labels[2];
		格子を表示 = obj1.checkboxes[0];
		数字をつける = obj1.checkboxes[1];
		べクトル表示 = obj1.checkboxes[2];
		平行四辺形を表示 = obj1.checkboxes[3];
		xy軸表示 = obj1.checkboxes[4];
		直交座標系を表示 = obj1.checkboxes[5];
		固有値 = obj1.buttons[0];
		固有ベクトルを見る = obj1.buttons[1];
		行列をセット = obj1.buttons[2];
		QAPの値を見る = obj1.buttons[3];
		一次独立でありません = obj1.warning;
	}
	/**
	 * The eigen data comes from can2's matrix entries, not can1's. The result is formatted and
	 * printed to standard output, with vectors and values converted to strings as below.
	 */
	class myEigenListener implements ActionListener{
		double[] vector1=new double[2],vector2=new double[2];
		String[] Vec1=new String[2],Vec2=new String[2];
		String Value1,Value2;
		double igenvalue1,igenvalue2;
		int rank;
		myEigenVectors myiv;
		public void actionPerformed(ActionEvent e){
			// The arrays from myiv replace the ones allocated at the field declarations.
			myiv=new myEigenVectors(can2.a,can2.b,can2.c,can2.d);
			rank=myiv.rank;
			vector1=myiv.vector1;
			vector2=myiv.vector2;
			// Integer-valued vectors are printed in their ベクトル約分 integer form, other vectors as
			// raw doubles.
			if (MyMath.isInt(vector1[0],vector1[1])){
				Vec1[0]=new Integer(MyMath.ベクトル約分((int)vector1[0],(int)vector1[1])[0]).toString();
				Vec1[1]=new Integer(MyMath.ベクトル約分((int)vector1[0],(int)vector1[1])[1]).toString();
			}else{
				Vec1[0]=new Double(vector1[0]).toString();
				Vec1[1]=new Double(vector1[1]).toString();
			}
			if (MyMath.isInt(vector2[0],vector2[1])){
				Vec2[0]=new Integer(MyMath.ベクトル約分((int)vector2[0],(int)vector2[1])[0]).toString();
				Vec2[1]=new Integer(MyMath.ベクトル約分((int)vector2[0],(int)vector2[1])[1]).toString();
			}else{
				Vec2[0]=new Double(vector2[0]).toString();
				Vec2[1]=new Double(vector2[1]).toString();
			}
			igenvalue1=myiv.igenvalue1;
			igenvalue2=myiv.igenvalue2;
			// When MyMath.isInt accepts an eigenvalue, it is truncated with an int cast and
			// printed without a decimal part; otherwise the Double text is used.
			if (MyMath.isInt(igenvalue1)) Value1=new Integer((int)igenvalue1).toString();
			else Value1=new Double(igenvalue1).toString();
			if (MyMath.isInt(igenvalue2)) Value2=new Integer((int)igenvalue2).toString();
			else Value2=new Double(igenvalue2).toString();
			System.out.println("rank="+rank+","+"vector1=("+Vec1[0]+","+Vec1[1]+")"+","+"vector2=("+Vec2[0]+","+Vec2[1]+")"+","+"igenvalue1="+Value1+","+"igenvalue2="+Value2);
		}
	}
}
