/*
 * Static helpers for the program's number display: float noise such as 1.9999999 is rounded by its
 * decimal digits, integer and decimal vectors or 2x2 matrices are reduced by their greatest common
 * divisor, an affine transform is conjugated, and an angle or a complex number is turned into
 * text. round relies on Eを変換する to expand exponent strings, and roundToString prints its result.
 * The reduction methods rely on isInt and the trial-division 最大公約数. No method keeps state.
 */
import java.awt.geom.AffineTransform;

//---------------------------------------------------------------------------
// 自作数学関数クラス
//---------------------------------------------------------------------------
class MyMath{

	/**アフィン行列AをPで挟んだ行列(P・A・P^{-1})を返す。Pは書き換えられる*/
	static double[] PinverseAP(AffineTransform A,AffineTransform P){
		double[]retMat=new double[6];
		AffineTransform iP=null;
		// The inverse must be taken before the concatenations below change P; taken afterwards it
		// would invert P·A instead.
		try{iP=P.createInverse();}catch(Exception e){}  //P^-1
		// concatenate post-multiplies in place, so after these two calls the caller's P itself
		// holds P·A·P⁻¹.
		P.concatenate(A); //PA
		P.concatenate(iP); //PAP^-1
		P.getMatrix(retMat);
		return retMat;
	}

  //実数型を丸めて、整数である場合は整数、整数でない場合はそのまま実数を文字列に返す
  static String roundToString(double num){
    double dnum=0.0;
    String snum=null;
    // Integral results drop the ".0": 1.999999 prints as "2", while 0.1299999 prints as "0.13".
    dnum=round(num);
    if(isInt(dnum))  //整数である場合
      snum=String.valueOf((int)dnum);
    else  //整数でない場合
      snum=String.valueOf(dnum);
    return snum;
  }

  //実数型を丸める 例：round(1.999999) → 2.0
  static double round(double num){
    // Digits are handled on the absolute value's string, so carries never meet a minus sign.
    String strArray=String.valueOf(Math.abs(num));
    double numA=0;
    int beKuriage=0,point=0; //繰り上がりの処理で使う
    String afterKuriage=""; //やはり繰り上がりの処理で使う
    //"E"を変換する
    int hen=strArray.indexOf("E");
    // Double.toString writes very small or large magnitudes in exponent form, so the digits are
    // expanded before the '.' searches below.
    if(hen!=-1){//要は"E"があるかどうか
      strArray=MyMath.Eを変換する(strArray);
    }

    point=strArray.indexOf(".");
    if(point!=-1){ //要は"."があるかどうか
      // Five 9s after the point count as float noise: the string is cut there and the digit before
      // the run is raised by one.
      beKuriage=strArray.indexOf("99999",point); //(99999から始まるか)を調べる
      if(beKuriage!=-1){
        strArray=strArray.substring(0,beKuriage);//とりあえずbeKuriage番目より前だけ表示させて
        //↓繰り上がりの処理をする
        switch(strArray.charAt(beKuriage-1)){
          case '0':afterKuriage=strArray.substring(0,beKuriage-1)+'1';
            break;
          case '1':afterKuriage=strArray.substring(0,beKuriage-1)+'2';break;
          case '2':afterKuriage=strArray.substring(0,beKuriage-1)+'3';break;
          case '3':afterKuriage=strArray.substring(0,beKuriage-1)+'4';break;
          case '4':afterKuriage=strArray.substring(0,beKuriage-1)+'5';break;
          case '5':afterKuriage=strArray.substring(0,beKuriage-1)+'6';break;
          case '6':afterKuriage=strArray.substring(0,beKuriage-1)+'7';break;
          case '7':afterKuriage=strArray.substring(0,beKuriage-1)+'8';break;
          case '8':afterKuriage=strArray.substring(0,beKuriage-1)+'9';break;
          case '.':afterKuriage=String.valueOf((new Double(strArray.substring(0,point))).doubleValue()+1);break; //最後まで繰り上がってしまった場合の処理
          default:afterKuriage=strArray;break;
        }
        strArray=afterKuriage;
        // The added 1 goes through Double.toString, which can switch to exponent form:
        // 9999999.999999 gives 1.0E7, which is expanded to "10000000".
        if(afterKuriage.indexOf("E")!=-1){ //この処理をしないと例えば、0.99999999などの場合に失敗する
          strArray=MyMath.Eを変換する(afterKuriage);
          //まだ"E"があるかどうかを調べて、あれば変換する。
        }
      }
    }

    //以下の処理はとりあえず検討中
    //以下の処理は殆ど同様の処理を下では丸めようとしている(見つかる数に変化があるかも)
    point=strArray.indexOf(".");
    if(point!=-1){ //要は"."があるかどうか
      // Five 0s after the point are cut off the same way, e.g. 2.0000001 becomes "2.", which
      // parses as 2.0.
      beKuriage=strArray.indexOf("00000",point); //(00000から始まるか)を調べる
      if(beKuriage!=-1){
        strArray=strArray.substring(0,beKuriage);//とりあえずbeKuriage番目より前だけ表示させて
        numA=(new Double(strArray)).doubleValue();
      }
    }

    numA=(new Double(strArray)).doubleValue();
    // Puts back the sign that Math.abs removed.
    if(num<0)numA=-numA;
    return numA;
  }

  /**
   * Rewrites an exponent string with one digit before the point into plain decimals. A positive
   * exponent moves the point right and pads with zeros: "1.25E1" gives "12.5", "4.0E4" gives
   * "40000". A negative exponent puts "0." and zeros in front: "1.5E-3" gives "0.0015". A string
   * without E is returned as is.
   */
  static String Eを変換する(String strArray){
    String strA=null;
    char[]charArray=null;
    int hen=strArray.indexOf("E"); //要は"E"があるかどうか
    String afterKuriage=null;
    int numI=0;
    if(hen!=-1){//要は"E"があるかどうか
      numI=new Integer(strArray.substring(hen+1)); //"E"の指数を得る
      if(numI>0){  //例えば4.0E+4の場合(→40000の形にする
        if(numI<hen-2){ //仮数部の桁が指数より多い場合は小数点の位置をずらす
          afterKuriage=strArray.charAt(0)+strArray.substring(2,hen);
          strA=afterKuriage.substring(0,numI+1)+"."+afterKuriage.substring(numI+1);
        }else{
          charArray=new char[numI-(hen-2)];
          for(int a=0;a<numI-hen+2;a++)charArray[a]='0';
          afterKuriage=strArray.charAt(0)+strArray.substring(2,hen);
          strA=afterKuriage+new String(charArray);
        }
      }
      if(numI<0){ //例えば2.0E-2の場合(→0.002の形にする
        charArray=new char[-numI-1];
        for(int a=0;a<-numI-1;a++)charArray[a]='0';
        afterKuriage=strArray.charAt(0)+strArray.substring(2,hen);
        strA="0."+new String(charArray)+afterKuriage;

      }
    }else //要は"E"がなければ変換しないで普通に代入
      strA=strArray;
    return strA;
  }

  //ベクトルを約分する
  static int[]ベクトル約分(int x,int y){
    // Divides by the gcd and makes x non-negative: (-4,6) has gcd 2 and gives (2,-3). Any (0,y)
    // with y nonzero gives (0,1), and (0,0) stays (0,0).
    int[]result=new int[2];
    int 最大公約数=1;
    if(x==0&&y==0){ //"0,0"だった場合など
    }else{
      最大公約数=最大公約数(x,y);
      if(x>0){
        result[0]=x/最大公約数;result[1]=y/最大公約数;
      }else if(x<0){
        result[0]=-x/最大公約数;result[1]=-y/最大公約数;
      }else if(x==0){ //縦ベクトルのみの場合など 0,y0 → 0,1
        result[0]=0;result[1]=1;
      }
    }
    if(x==0&&y==0){ //"0,0"だった場合(重複しているが分かりやすさのためこうする)
      result[0]=0;result[1]=0;
    }
    return result;
  }

  //アフィン行列から最大公約数を除いてアフィン行列を返す
  static int[][]ベクトル約分(int a,int b,int c,int d){
    // All four entries are divided by one gcd, keeping their signs: (2,4,6,8) gives (1,2,3,4). The
    // all-zero case is handled apart because 最大公約数 returns 0 for it.
    int[][]result=new int[2][2];
    int 最大公約数=1;
    if(a==0&&b==0&&c==0&&d==0){
      result[0][0]=0;result[0][1]=0;result[1][0]=0;result[1][1]=0;
    }else{
      最大公約数=最大公約数(a,b,c,d);
      result[0][0]=a/最大公約数;result[0][1]=b/最大公約数;
      result[1][0]=c/最大公約数;result[1][1]=d/最大公約数;
    }
    return result;
  }

  //1次元の場合（主にベクトルを約分する）
  static String[]ベクトル約分ToString(double[]result){
    // Both values are scaled by 10 until integral, checked at scales 1, 10 and 100, and then
    // reduced: (0.5,1.5) becomes (5,15) and then "1","3". If no check passes, the input values are
    // returned as strings.
    double a=result[0];double b=result[1];
    int[]dumi=new int[2];
    String[]retStr=new String[2];
    int check=0; //最後に00015などがあるかどうか・もしくは、無限ループに陥った場合

    a=result[0];b=result[1];
    //ベクトル約分
     for(int c=0;c<3;c++){  //実際は2回で充分(ほぼ)
       if(isInt(a,b)){
         dumi=ベクトル約分((int)a,(int)b);
         retStr[0]=String.valueOf(dumi[0]);
         retStr[1]=String.valueOf(dumi[1]);
         check=1; //処理が分岐、完結したので無限ループ、約分、または処理が途中で終わったことは無い
         break;
       }else{
         a*=10;b*=10;check=0;
       }
     }
     if(check==0){  //約分しても整数にならなかった場合(分からない&整数の場合)
       retStr[0]=String.valueOf(result[0]);
       retStr[1]=String.valueOf(result[1]);
     }
    return retStr;
  }

  //2次元の場合(主にアフィン行列を約分する)
  static double[][]ベクトル約分ToDouble(double[][]result){
    // Same scaling search for a matrix. On failure the input array itself is returned, not a copy.
    double a=result[0][0];double b=result[0][1];
    double c=result[1][0];double d=result[1][1];
    double[][]dumi=new double[2][2];
    int[][]dumi_int;
    int check=0; //最後に00015などがあるかどうか・もしくは、無限ループに陥った場合

    //ベクトル約分
    for(int e=0;e<3;e++){  //実際は2回で充分(ほぼ)
      if(isInt(a,b,c,d)){
        dumi_int=ベクトル約分((int)a,(int)b,(int)c,(int)d);
        dumi[0][0]=dumi_int[0][0];
        dumi[0][1]=dumi_int[0][1];
        dumi[1][0]=dumi_int[1][0];
        dumi[1][1]=dumi_int[1][1];
        check=1; //処理が分岐、完結したので無限ループ、約分、または処理が途中で終わったことは無い
        break;
      }else{
        a*=10;b*=10;c*=10;d*=10;
        check=0;
      }
    }
    if(check==0)  //約分しても整数にならなかった場合(分からない&整数の場合)
      dumi=result;
    return dumi;
  }

  /** 最大公約数(x,y)を求める（1から順に割り切れるかを調べる） */
  static int 最大公約数(int x, int y) {
    // Trial division keeps the largest i up to the smaller absolute value that divides both, so
    // the cost grows with that value. A zero argument returns the other's absolute value, so (0,0)
    // gives 0.
    int rem=1;
    int max=1;
    int min=1;

    int mx = Math.abs(x);
    int my = Math.abs(y);

    min = Math.min(mx,my);
    max = Math.max(mx,my);
    if(min > 0){
    	rem=1;
      for(int i = 1;i <= min; i++){
      	if( (min % i == 0) && (max % i == 0) ){
      		rem = i;
      	}
      }
    }else{
      rem = max;
    }
    return rem;
  }
  /** 最大公約数を求めるぞい、x,y,xx,yyの4つの数に対応ですぞい**/
  static int 最大公約数(int x, int y, int xx, int yy) {
  	return MyMath.最大公約数(MyMath.最大公約数(x,y), MyMath.最大公約数(xx,yy));
  }
	/** 最大公約数を求めるぞい(doubleバージョンだ) */
	static int 最大公約数(double x,double y){
		// Non-integral input throws ArithmeticException; integral values are truncated to int.
		if( !MyMath.isInt(x, y) ){
			throw new ArithmeticException();
		}
		return MyMath.最大公約数((new Double(x)).intValue(), (new Double(y)).intValue());
	}
	/** 最大公約数を求めるぞい(doubleバージョンだ) */
	static int 最大公約数(double x,double y,double xx,double yy){
		if( !MyMath.isInt(x, y, xx, yy) ){
			throw new ArithmeticException();
		}
		return MyMath.最大公約数((new Double(x)).intValue(), (new Double(y)).intValue(), (new Double(xx)).intValue(), (new Double(yy)).intValue());
	}

	/** 渡された数が整数であるかをチェックするぞい、整数ならtrue,小数（少数）ならfalse
	 * @param x 整数の可否を問う数値
	 * @return xが整数ならtrue, 小数ならfalse
	 */
	static boolean isInt(double x){
		// Negative integers such as -3.0 and infinities count as integral; NaN does not.
		if(Math.floor(x) == x) return true;
		return false;
	}

	/* すべて同じ意味だが、変数の数が多いときの用に、あえてメソッドを分けておく */
	static boolean isInt(double x, double y){
		if(Math.floor(x) == x && Math.floor(y) == y) return true;
		return false;
	}

	static boolean isInt(double x, double y, double z, double zz){
		if(Math.floor(x) == x && Math.floor(y) == y && Math.floor(z) == z && Math.floor(zz) == zz) return true;
		return false;
	}

	/** 座標(x,y)の角度を度で返す。xが負の場合は180度を加える(小数第3位まで)
	 * @param x x座標
	 * @param y y座標
	 * @return -90〜270度の角度
	 */
	static double atan(double x, double y){
	  // Degrees are rounded to three places through Math.round of the value times 1000. x>0 gives
	  // (-90,90), and x<0 adds 180: (-1,1) gives -45+180 = 135. On the y axis the result is ±90,
	  // and the origin gives 0.
	  double angle=0.0;

    if(x > 0){
      angle= Math.round((Math.atan(y / x) * 180 / Math.PI) * 1000) * 0.001;
    }else if(x < 0){
      angle= 180 + Math.round((Math.atan(y / x) * 180 / Math.PI) * 1000) * 0.001;
    }else if(x == 0 && y > 0){
      angle= 90;
    }else if(x == 0 && y < 0){
      angle= -90;
    }else{
      angle=0;
    }
    return angle;

	}

	/** atanの結果を文字列にしたもの。整数なら整数で表記する
	 * @param x x座標
	 * @param y y座標
	 * @return -90〜270度の角度
	 */
	static String atanToString(double x, double y){

		double dumi= MyMath.atan(x,y);
		String angle=null;

		// An integral angle such as 135.0 prints as "135".
		if(MyMath.isInt(dumi)){  //整数である場合
			angle = String.valueOf(Math.round(dumi));
		}else{
			angle = String.valueOf(dumi); //整数でない場合
		}
		return angle;

	}

	/** 渡された実数、虚数から複素数型に変換するぞい
	 * @param real 実数部分
	 * @param imaginary 虚数部分
	 * @return 複素数型の文字列
	 */
	static String toComplexNumber(double real,double imaginary){
		return toComplexNumber(real,imaginary,16);
	}

	/** 渡された実数、虚数から複素数型に変換するぞい
	 * @param real 実数部分
	 * @param imaginary 虚数部分
	 * @param keta 整数でない数を文字列にするときに残す最大の文字数
	 * @return 複素数型の文字列
	 */
	static String toComplexNumber(double real,double imaginary,int keta){
		//以下は実部が0かそれ以外かによる処理だぞい。
		String result=null;
		String RealStr=null;
		// keta of 0 or less throws NumberFormatException.
		if(keta<=0) throw new NumberFormatException();

			if(real==0){
				if(imaginary!=1&&imaginary!=-1){
					//実部が0で虚部が1,-1でない場合
					if(MyMath.isInt(imaginary)) RealStr= String.valueOf((int)imaginary); //整数の場合
					else{
						String tmp = String.valueOf(imaginary);
						// keta cuts the decimal string without rounding it: 1/3 with keta 4 gives
						// "0.33".
						RealStr= tmp.substring( 0,Math.min(keta, tmp.length()));
					}
					result=RealStr+"i";
				}else if(imaginary==1){
					//実部が0で虚部が1の場合
					result="i";
				}else{
					//実部が0で虚部が-1の場合
					result="-i";
				}
			}else{
				//実部がある場合
				if(MyMath.isInt(real)) RealStr= String.valueOf((int)real); //整数の場合
				else{
					String tmp = String.valueOf(real);
					RealStr= tmp.substring( 0,Math.min(keta, tmp.length()));
				}

				// Only positive parts get an explicit '+'. Negative ones bring their own minus
				// sign, so (1.5,-2) gives "1.5-2i". A coefficient of ±1 is written as bare "i",
				// and a zero imaginary part leaves only the real part.
				if(imaginary>0&&imaginary!=1){
					if(MyMath.isInt(imaginary))
						result = RealStr+"+"+String.valueOf((int)imaginary)+"i"; //整数の場合
					else{
						String tmp=String.valueOf(imaginary);
						result=RealStr+"+"+tmp.substring(0,Math.min(keta, tmp.length()))+"i";
					}
				}
				if(imaginary<0&&imaginary!=-1){
					if(MyMath.isInt(imaginary))
						result = RealStr+String.valueOf((int)imaginary)+"i"; //整数の場合
					else{
						String tmp=String.valueOf(imaginary);
						result = RealStr+tmp.substring(0,Math.min(keta, tmp.length()))+"i";
					}
				}
				if(imaginary == 1)
					result = RealStr+"+i";
				if(imaginary == -1)
					result = RealStr+"-i";
				if(imaginary == 0)
					result = RealStr;
			}
			return result;
	}
}
