//---------------------------------------------------------------------------
// 2x2行列 [[a,b],[c,d]] の固有値と固有ベクトル
//---------------------------------------------------------------------------
/**
 * Eigenvalues and eigenvectors of [[a,b],[c,d]].
 * rank 2: two independent real eigenvectors vector1 (igenvalue1, the larger value) and vector2
 * (igenvalue2); a scalar matrix gives (1,0) and (0,1).
 * rank 1: one eigenvector only (a repeated value that is not scalar), in vector1 with its value
 * in igenvalue1; vector2 is (0,0) and igenvalue2 repeats igenvalue1.
 * rank 0: complex values; cEigenValue = {re, im} with im &gt; 0 and cVector = {{re,im} of x,
 * {re,im} of y}, an eigenvector of re+i*im. vector1 and vector2 are (0,0) then.
 */
class myEigenVectors{
  int rank;
  double[] vector1=new double[2];
  double[] vector2=new double[2];
  double igenvalue1,igenvalue2;
  double[] cEigenValue=new double[2];
  double[][] cVector=new double[2][2];

  myEigenVectors(double a,double b,double c,double d){
    double scale=Math.max(Math.max(Math.abs(a),Math.abs(b)),Math.max(Math.abs(c),Math.abs(d)));
    if(scale==0) scale=1;
    double m=(a+d)/2;
    // Eigenvalues are m ± sqrt(disc).
    double disc=(a-d)*(a-d)/4+b*c;
    double tiny=1e-13*scale*scale;

    if(Math.abs(disc)<=tiny){//重解
      igenvalue1=igenvalue2=m;
      double eps=1e-10*scale;
      if(Math.abs(b)<=eps&&Math.abs(c)<=eps&&Math.abs(a-d)<=eps){
        // Scalar matrix: every vector is an eigenvector.
        rank=2;
        vector1[0]=1;vector1[1]=0;
        vector2[0]=0;vector2[1]=1;
      }else{
        rank=1;
        vector1=eigenvector(a,b,c,d,m);
        vector2[0]=0;vector2[1]=0;
      }
    }else if(disc>0){//異なる2つの実数解
      rank=2;
      double r=Math.sqrt(disc);
      igenvalue1=m+r;
      igenvalue2=m-r;
      vector1=eigenvector(a,b,c,d,igenvalue1);
      vector2=eigenvector(a,b,c,d,igenvalue2);
    }else{//虚数解 (then b*c<0, so b!=0)
      rank=0;
      double w=Math.sqrt(-disc);
      igenvalue1=igenvalue2=m;
      cEigenValue[0]=m;
      cEigenValue[1]=w;
      // (b, λ-a) with λ = m+iw solves the first row of (A-λE)v = 0; the sign makes x positive.
      double sg=b<0?-1:1;
      cVector[0][0]=sg*b;   cVector[0][1]=0;
      cVector[1][0]=sg*(m-a)+0.0; cVector[1][1]=sg*w;//+0.0: no -0.0
    }
  }

  /**
   * An eigenvector of the real value lambda, orthogonal to the larger row of A-lambda*E, so it
   * stays valid when b or c is 0: row (a-λ, b) gives (b, λ-a), row (c, d-λ) gives (λ-d, c).
   * Vectors that are whole (or have at most two decimals) are kept so that myEigenDialog can
   * reduce them to integers; others are scaled so their larger component is 1.
   */
  static double[] eigenvector(double a,double b,double c,double d,double lambda){
    double p1=a-lambda,q1=b,p2=c,q2=d-lambda;
    double[] v=new double[2];
    if(p1*p1+q1*q1>=p2*p2+q2*q2){
      v[0]=q1;v[1]=-p1;
    }else{
      v[0]=-q2;v[1]=p2;
    }
    // Clear rounding dust such as 1e-16 next to a component of size 1.
    double mx=Math.max(Math.abs(v[0]),Math.abs(v[1]));
    if(Math.abs(v[0])<1e-12*mx) v[0]=0;
    if(Math.abs(v[1])<1e-12*mx) v[1]=0;
    if(!isNice(v)){
      double div=Math.abs(v[0])>=Math.abs(v[1])?v[0]:v[1];
      v[0]/=div;v[1]/=div;
    }
    if(v[0]==0) v[0]=0.0;//no -0.0
    if(v[1]==0) v[1]=0.0;
    return v;
  }

  /** True when MyMath.round of the vector is whole at x1, x10 or x100 (as myEigenDialog tests). */
  static boolean isNice(double[] v){
    double x=MyMath.round(v[0]),y=MyMath.round(v[1]);
    for(int k=0;k<3;k++){
      if(MyMath.isInt(x,y)) return true;
      x*=10;y*=10;
    }
    return false;
  }
}
