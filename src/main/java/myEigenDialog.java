/*
 * Panel that computes the eigenvalues and eigenvectors of the 2x2 matrix a, b, c, d read from can2
 * and lays them out with bracket images taken from transform_win. The constructor loads language
 * strings, then the computation fills rank, Value1, Value2, Vec1, Vec2 and the polar-form fields,
 * and the display step reads them to build components by rank: 2 for two real eigenvectors, 1 for
 * one with the other slot shown as "none", 0 for complex conjugate values. Ranks 1 and 2 also get
 * a button wired to EigenPanelListener.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

import javax.swing.JLabel;

class myEigenDialog extends Panel{
  main_Frame main;
  myCanvas2 can2;
  myCanvas1 can1;
  transform_win trans;
  myEigenVectors igenVectors;
  Image lbra1,lbra2,rbra;
  boolean isScaledRotation = false;
  String 単位三角表現E1 = null;
  String 単位三角表現E2 = null;
  String Rの説明;
  Button button;
  JLabel topLabel;
  Label btmcomment;
  Label btmLabel,e1Label,e2Label,E1x,E2x,E1y,E2y;
  int rank;

  double[] vector1=new double[2];
  double[] vector2=new double[2];
  double igenvalue1,igenvalue2;

  String[] Vec1=new String[2];
  String[] Vec2=new String[2];
  String Value1,Value2;

  String 固有ベクトル;
  String 実数値の固有ベクトルは存在しません;
  String しかし複素数の範囲では存在します;
  String 固有ベクトルは次のようになります;
  String v1の固有値は;
  String v2の固有値は;
  String 存在しません;
  String 固有ベクトルは1個です;
  String 固有ベクトルは2個です;
  String もう1つのベクトルは適当に取ってください;
  String これらのベクトルを基底にする;
  String このベクトルを基底にする;

  language.myEigenDialog thislang;


  /**
   * The language class is found by name: for a package p in main.mylang it loads p.myEigenDialog
   * and reads its title, labels[0..8] and buttons[0..1]; any exception from loading is caught and
   * dropped.
   */
  void setStrings(main_Frame main) {
	    String ln=main.mylang;

		language.myEigenDialog myeigen=null;
		try{
			Class cls=Class.forName(ln+".myEigenDialog");
			myeigen=(language.myEigenDialog)cls.newInstance();
			}catch (Exception e){};

		//ここに各コンポーネントの言語別セッティングを書く
		固有ベクトル=myeigen.title;
		実数値の固有ベクトルは存在しません=myeigen.labels[0];
		しかし複素数の範囲では存在します=myeigen.labels[1];
		固有ベクトルは次のようになります=myeigen.labels[2];
		v1の固有値は=myeigen.labels[3];
		v2の固有値は=myeigen.labels[4];
		存在しません=myeigen.labels[5];
		固有ベクトルは1個です=myeigen.labels[6];
		固有ベクトルは2個です=myeigen.labels[7];
		もう1つのベクトルは適当に取ってください=myeigen.labels[8];
		これらのベクトルを基底にする=myeigen.buttons[0];
		このベクトルを基底にする=myeigen.buttons[1];
	  }


  /**
   * Replaces only trans; can1, can2, main and the bracket images keep the values taken in the
   * constructor.
   */
  void setter(transform_win trans){
	this.trans=trans;
  }


  myEigenDialog(transform_win trans){
	main=trans.main;
    can2 = main.can2;
    can1 = main.can1;
    this.trans = trans;

	setStrings(main);

    // lbra1 and lbra2 are the left bracket images for v1 and v2, and rbra is the right bracket,
    // drawn by SCanvas around the vector components.
    lbra1 = trans.v1Left;
    lbra2 = trans.v2Left;
    rbra = trans.basesetter.rbra;

	// The matrix is read once here, so later changes to can2 are not reflected in this panel.
	double a=can2.a, b=can2.b, c=can2.c,d=can2.d;
	// The computation must come before display, because it sets rank, Value1, Value2, Vec1, Vec2
	// and, in the complex case, isScaledRotation.
	固有ベクトルを計算しStringに変える(a,b,c,d);
	Stringを使って画面に表示する(rank);
}



/**
 * Ranks 1 and 2 only create components inside the switch and are laid out by the shared block
 * after it; rank 0 is built and laid out entirely inside its case. Any other rank adds no
 * components.
 */
void Stringを使って画面に表示する(int rank){

   getFontMetrics(new Font("TimesRoman",Font.BOLD,14));
   switch(rank){
   	 case 2://ランク2の場合

   	   	E1x = new Label(Vec1[0]);
   	   	E1y = new Label(Vec1[1]);
   	   	E2x = new Label(Vec2[0]);
   	   	E2y = new Label(Vec2[1]);
	   	// Keeps at most 9 characters, so "0.33333333333" becomes "0.3333333"; shorter values are
	   	// kept whole.
	   	Value1 = Value1.substring(0 , Math.min(9,Value1.length()));
	   	Value2 = Value2.substring(0 , Math.min(9,Value2.length()));
   	   	e1Label = new Label(v1の固有値は +"="+ Value1, Label.CENTER);
   	   	e2Label = new Label(v2の固有値は +"="+ Value2, Label.CENTER);
   	   	btmcomment= new Label("  ");
     	btmLabel = new Label(固有ベクトルは2個です);
     	button = new Button(これらのベクトルを基底にする);
   	   	break;
   	 case 1://ランク1の場合

   	   	new Label(固有ベクトルは次のようになります,Label.LEFT);
   	   // A vector whose reduced text is exactly "0" over "1" is shown in the v2 slot with v1
   	   // marked "none"; any other single vector goes in the v1 slot. Either way the value is cut
   	   // to at most 8 characters.
   	   if(Vec1[0].equals("0")&&Vec1[1].equals("1")){
           E1x = new Label("none");
   	   	   E1y = new Label("none");
   	   	   E2x = new Label(Vec1[0]);
   	   	   E2y = new Label(Vec1[1]);
	   	   Value1 = Value1.substring(0 , Math.min(8,Value1.length()));
   	   	   e1Label = new Label(v1の固有値は +"="+ 存在しません, Label.CENTER);
   	   	   e2Label = new Label(v2の固有値は +"="+ Value1, Label.CENTER);
   	   }else{
   	   	   E1x = new Label(Vec1[0]);
   	   	   E1y = new Label(Vec1[1]);
   	   	   E2x = new Label("none");
   	   	   E2y = new Label("none");
	   	   Value1 = Value1.substring(0 , Math.min(8,Value1.length()));
   	   	   e1Label = new Label(v1の固有値は +"="+ Value1, Label.CENTER);
   	   	   e2Label = new Label(v2の固有値は +"="+ 存在しません, Label.CENTER);
   	   }

   	   	btmcomment= new Label(もう1つのベクトルは適当に取ってください);
     	btmLabel = new Label(固有ベクトルは1個です);
     	button = new Button(このベクトルを基底にする);
   	   break;

     case 0:{//虚数値の場合

   	// In the complex case the labels are aligned left and right in the grid so the two component
   	// rows line up inside the brackets.
   	topLabel = new JLabel(実数値の固有ベクトルは存在しません,JLabel.CENTER);
   	E1x = new Label(Vec1[0],Label.LEFT);
   	E1y = new Label(Vec1[1],Label.RIGHT);
   	E2x = new Label(Vec2[0],Label.LEFT);
   	E2y = new Label(Vec2[1],Label.RIGHT);
   	topLabel.setForeground(Color.blue);
   	topLabel.setFont(new Font("TimesRoman",Font.BOLD,14));
   	e1Label = new Label(v1の固有値は +"="+ Value1+".", Label.CENTER);
   	e2Label = new Label(v2の固有値は +"="+ Value2+".", Label.CENTER);

   	Panel panel=new Panel();
   	Panel panel1=new Panel();
   	panel.setLayout(new GridLayout(2,1));
   	panel1.setLayout(new GridLayout(2,1));
   	panel.add(E1x);
   	panel.add(E1y);
   	panel1.add(E2x);
   	panel1.add(E2y);

	// The complex layout uses 71 by 80 left brackets and 20 by 80 right brackets for both vectors.
	SCanvas vleft = new SCanvas(lbra1,71,80);
	SCanvas vright = new SCanvas(rbra,20,80);
	SCanvas vleft1 = new SCanvas(lbra2,71,80);
	SCanvas vright1 = new SCanvas(rbra,20,80);
	Panel pv = new Panel(new FlowLayout());
	Panel pv1 = new Panel(new FlowLayout());
	Panel p2 = new Panel(new BorderLayout());
	Panel p3 = new Panel(new BorderLayout());
	pv.add(vleft);
	pv.add(panel);
	pv.add(vright);
	pv.add(new Label(","));
	p2.add(pv,BorderLayout.CENTER);
	// isScaledRotation holds only when a == d and b == -c. Then the eigenvalues are also shown in
	// cosine and sine form, and v2 gets the R note as well.
	if(!isScaledRotation){
		p2.add(e1Label,BorderLayout.SOUTH);
	}else{
		// Two rows: the value in a + bi form, then the Cos/Sin form from 単位三角表現E1.
		Panel pr = new Panel(new GridLayout(2,1));
		Panel pl = new Panel(new GridLayout(2,1));
		Panel pe = new Panel();
		pl.add(new Label(v1の固有値は,Label.RIGHT));
		pl.add(new Label(" "));
		pr.add(new Label("= "+Value1,Label.LEFT));
		pr.add(new Label("= "+単位三角表現E1+".",Label.LEFT));
		pe.add(pl);
		pe.add(pr);
		p2.add(pe,BorderLayout.SOUTH);
	}
	pv1.add(vleft1);
	pv1.add(panel1);
	pv1.add(vright1);
	pv1.add(new Label(","));
	p3.add(pv1,BorderLayout.CENTER);
	if(!isScaledRotation){
		Panel pr = new Panel(new GridLayout(3,1));
		pr.add(e2Label);
		p3.add(pr,BorderLayout.SOUTH);
	}else{
		// Three rows for v2: the value, the Cos/Sin form from 単位三角表現E2, and the R note, which is
		// empty when a² + b² rounds to 1.
		Panel pr = new Panel(new GridLayout(3,1));
		Panel pl = new Panel(new GridLayout(3,1));
		Panel pe = new Panel();
		pl.add(new Label(v2の固有値は,Label.RIGHT));
		pl.add(new Label(" "));
		pl.add(new Label(" "));
		pr.add(new Label("= "+Value2,Label.LEFT));
		pr.add(new Label("= "+単位三角表現E2+".",Label.LEFT));
		pr.add(new Label(Rの説明,Label.LEFT));
		pe.add(pl);
		pe.add(pr);
		p3.add(pe,BorderLayout.SOUTH);
	}
	Panel p4 = new Panel(new BorderLayout());
	p4.add(p2,BorderLayout.NORTH);
	p4.add(p3,BorderLayout.SOUTH);
	p4.setFont(new Font("TimesRoman", Font.BOLD,16));

   	setLayout(new BorderLayout());
   	add(topLabel,BorderLayout.NORTH);
   	add(p4,BorderLayout.CENTER);
   	break;
     }

   }



   //======================
	//画面に表示する
   //======================
   if(rank == 1 || rank == 2){
   // The top label for the real cases is built here, after the switch, since all rank 1 and 2
   // cases share it.
   topLabel = new JLabel(固有ベクトルは次のようになります,JLabel.CENTER);
   topLabel.setForeground(Color.blue);
   topLabel.setFont(new Font("TimesRoman",Font.BOLD,14));
   Panel panel=new Panel();
   Panel panel1=new Panel();

   panel.setLayout(new GridLayout(2,1));
   panel1.setLayout(new GridLayout(2,1));
   panel.add(E1x);
   panel.add(E1y);
   panel1.add(E2x);
   panel1.add(E2y);

	// The v1 left bracket is 91 by 84 and the v2 one is 4 narrower and 2 shorter, 87 by 82; both
	// right brackets stay 20 by 80.
	int	Lw = 91,Lh = 84;
	SCanvas vleft = new SCanvas(lbra1,Lw,Lh);
	SCanvas vright = new SCanvas(rbra,20,80);
	SCanvas vleft1 = new SCanvas(lbra2,Lw-4,Lh-2);
	SCanvas vright1 = new SCanvas(rbra,20,80);
	Panel pv = new Panel();
	Panel pv1 = new Panel();
	Panel p2 = new Panel(new BorderLayout());
	Panel p3 = new Panel(new BorderLayout());
	Panel p4 = new Panel(new GridLayout(2,1));
	pv.add(vleft);
	pv.add(panel);
	pv.add(vright);
	pv.add(new Label("."));
	pv1.add(vleft1);
	pv1.add(panel1);
	pv1.add(vright1);
	pv1.add(new Label("."));
	p2.add(pv,BorderLayout.CENTER);
	p2.add(e1Label, BorderLayout.SOUTH);
	p3.add(pv1,BorderLayout.CENTER);
	p3.add(e2Label,BorderLayout.SOUTH);
	p4.add(p2);
	p4.add(p3);
	p4.setFont(new Font("TimesRoman", Font.BOLD,16));

   Panel p5=new Panel(new BorderLayout());
   p5.add(topLabel, BorderLayout.NORTH);

   p5.add(p4);

    Panel panelBtm=new Panel(new GridLayout(3,1));
    panelBtm.add(btmLabel);
    panelBtm.add(button);

    panelBtm.add(new Label(" "));
    panelBtm.setFont(new Font("TimesRoman",Font.BOLD,12));
    panelBtm.setForeground(new Color(0,128,0));

    // The listener gets this panel, so it can read the computed fields and trans.
    button.addActionListener(new EigenPanelListener(this));

   setLayout(new BorderLayout());
   add(p5,BorderLayout.NORTH);
   add(p4);
   add(panelBtm,BorderLayout.SOUTH);
   }//if(rank
 }//end of Stringを使って画面に表示する


/**
 * rank comes from myEigenVectors; real values and vector components are rounded by MyMath, and
 * each vector is turned into reduced text by ベクトル約分ToString.
 */
void 固有ベクトルを計算しStringに変える(double a,double b,double c,double d){
	igenVectors = new myEigenVectors(a,b,c,d);
	rank=igenVectors.rank;


	if(rank>0){//--------固有ベクトルが存在する場合

		Value1 =MyMath.roundToString(igenVectors.igenvalue1);
		Value2 =MyMath.roundToString(igenVectors.igenvalue2);

		vector1[0]=MyMath.round(igenVectors.vector1[0]);
		vector1[1]=MyMath.round(igenVectors.vector1[1]);
		vector2[0]=MyMath.round(igenVectors.vector2[0]);
		vector2[1]=MyMath.round(igenVectors.vector2[1]);

		Vec1 = MyMath.ベクトル約分ToString(vector1);
		Vec2 = MyMath.ベクトル約分ToString(vector2);

		// Applies when a = -d and b = c, both a and b beyond 1e-10. The angle is half the atan in
		// degrees, rounded to three decimals. For a = 1, b = c = 1, d = -1: atan(1) × 90 / π gives
		// 22.5, so v1 is Cos(22.5), Sin(22.5) and v2 uses 112.5. For a < 0, 90 is added, e.g. a =
		// -1, b = c = 1 gives 90 - 22.5 = 67.5.
		if(a==-d&&b==c&&Math.abs(a)>0.0000000001&&Math.abs(b)>0.0000000001){//---
			double df=0.0;
			String sdeg=null,vec2=null;
			if(a>0){
				df=Math.round(Math.atan(c/a)*90/Math.PI*1000)*0.001;
			}
			else if(a<0){
				df=90+Math.round(Math.atan(b/a)*90/Math.PI*1000)*0.001;
			}
				// A whole angle is printed without a decimal, so 30 gives "30" and "120" rather
				// than "30.0".
				if(MyMath.isInt(df)){
					sdeg=String.valueOf((int)df);
					vec2=String.valueOf((int)df+90);}
				else{
					sdeg=String.valueOf(df);
					vec2=String.valueOf(df + 90);}

			Vec1[0]="Cos("+sdeg+")";
			Vec1[1]="Sin("+sdeg+")";
			Vec2[0]="Cos("+vec2+")";
			Vec2[1]="Sin("+vec2+")";
		}
	}else if(rank==0){//---虚数値の場合
        // cEigenValue holds the real and imaginary parts of one eigenvalue; the second is its
        // conjugate, made by negating the imaginary part.
        double[] std=igenVectors.cEigenValue;
        double[][] stdVec=igenVectors.cVector;

   	double stdc1 = MyMath.round(std[0]); //実数部分
	double stdc2 = MyMath.round(std[1]); //虚数部分

	//固有値は共役複素数となる
   	Value1=MyMath.toComplexNumber(stdc1,stdc2,9);
   	Value2=MyMath.toComplexNumber(stdc1,-stdc2,9);


  	//A=D かつ -B=C の場合は、 [√(A^2+B^2)](cosΘ+isinΘ)または、
	//                     [√(A^2+B^2)](cosΘ-isinΘ)
   	if(a==d&&b==-c&&Math.abs(b)>0.0000000001){
   			isScaledRotation=true;
   			String AB=MyMath.roundToString(a*a+b*b);
   			double R=MyMath.round(Math.sqrt(a*a+b*b));

   			String deg=MyMath.atanToString(a,c);
   			String Re=new StringBuffer().append("Cos( ").append(deg).append(") +").append(" Sin (").append(deg).append(") i").toString();
   			String Im=new StringBuffer().append("Cos( ").append(deg).append(") -").append(" Sin (").append(deg).append(") i").toString();
   			if(AB.equals("1")){
   				Rの説明="";
   				// The sign of b decides which eigenvalue gets the "+ Sin" form: b < 0 puts it on
   				// v1, otherwise on v2.
   				if(b<0){
   					単位三角表現E1=Re;
   					単位三角表現E2=Im;
   				}else{
   					単位三角表現E2=Re;
   					単位三角表現E1=Im;
   				}
   			}else{
   				Rの説明=	MyMath.isInt(R)?"[ R="+String.valueOf((int)R)+"]" :"[ R=sqrt("+AB+") ]";
   				if(b<0){
   					単位三角表現E1= " R( "+Re+" )";
		   			単位三角表現E2= " R( "+Im+" )";
   				}else{
					単位三角表現E2= " R( "+Re+" )";
		   			単位三角表現E1= " R( "+Im+" )";
   				}
   			}
   	}

   	// Each row of the complex eigenvector holds the real and imaginary part of one component.
   	// After rounding and reduction, Vec2 is built as the conjugate of Vec1 by negating the
   	// imaginary parts.
   	double[][]v=new double[2][2];
   	v[0][0]=MyMath.round(stdVec[0][0]);
   	v[0][1]=MyMath.round(stdVec[0][1]);
   	v[1][0]=MyMath.round(stdVec[1][0]);
   	v[1][1]=MyMath.round(stdVec[1][1]);
	double[][] V=MyMath.ベクトル約分ToDouble(v);


	Vec1[0]=MyMath.toComplexNumber(V[0][0],V[0][1],10);
	Vec1[1]=MyMath.toComplexNumber(V[1][0],V[1][1],10);
	Vec2[0]=MyMath.toComplexNumber(V[0][0],-V[0][1],10);
	Vec2[1]=MyMath.toComplexNumber(V[1][0],-V[1][1],10);


	}//end of 虚数値の場合
}//end of メソッド
}
