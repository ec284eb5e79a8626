/*
 * Holds a chain of Bezier segments: segment i runs from end point i to i+1, steered by control
 * point i and, for cubics, second control point i. Both constructors go through the seven-argument
 * setPath, which copies the arrays and rebuilds PATH; myclone does the same from the stored
 * arrays.
 */
import java.awt.Color;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

/**
 * A chain of npoints Bezier segments through npoints+1 end points. Quadratic when the second
 * control points are null.
 */
class myBezier extends myCurve{
  int[] xpoints,ypoints;
  int[] c1xpoints,c1ypoints;
  int[] c2xpoints,c2ypoints;
  int npoints;

  myBezier(int[] x,int[] y,int[] c1x,int[] c1y,int n,Color color,Stroke stroke){
    COLOR = color;
    STROKE = stroke;
    setPath(x,y,c1x,c1y,n);
  }
  myBezier(int[] x,int[] y,int[] c1x,int[] c1y,int[] c2x,int[] c2y,int n,Color color,Stroke stroke){
    COLOR = color;
    STROKE = stroke;
    setPath(x,y,c1x,c1y,c2x,c2y,n);
  }
  double getX(int i){ return xpoints[i]; }
  double getY(int i){ return ypoints[i]; }
  double getCP1X(int i){ return c1xpoints[i]; }
  double getCP1Y(int i){ return c1ypoints[i]; }
  double getCP2X(int i){ return c2xpoints[i]; }
  double getCP2Y(int i){ return c2ypoints[i]; }

  void setPath(int[] x,int[] y,int[] c1x,int[] c1y,int n){
    setPath(x,y,c1x,c1y,null,null,n);
  }
  void setPath(int[] x,int[] y,int[] c1x,int[] c1y,int[] c2x,int[] c2y,int n){
    npoints = n;
    // End points need n+1 entries and control points n; with n of 2, x[0..2] and c1x[0..1] are
    // read, and shorter arrays throw.
    xpoints = copy(x,n+1);
    ypoints = copy(y,n+1);
    c1xpoints = copy(c1x,n);
    c1ypoints = copy(c1y,n);
    c2xpoints = c2x==null ? null : copy(c2x,n);
    c2ypoints = c2y==null ? null : copy(c2y,n);
    GeneralPath p = new GeneralPath();
    // x and y need at least one entry even when n is 0, which gives a path with only a start
    // point.
    p.moveTo(xpoints[0],ypoints[0]);
    for(int i=0;i<n;i++){
      if(c2xpoints==null) p.quadTo(c1xpoints[i],c1ypoints[i],xpoints[i+1],ypoints[i+1]);
      else p.curveTo(c1xpoints[i],c1ypoints[i],c2xpoints[i],c2ypoints[i],xpoints[i+1],ypoints[i+1]);
    }
    PATH = p;
  }
  private static int[] copy(int[] a,int n){
    int[] b = new int[n];
    System.arraycopy(a,0,b,0,n);
    return b;
  }

  myCurve myclone(){
    myBezier c = (myBezier)super.myclone();
    // Passing null second controls through keeps a quadratic clone quadratic.
    c.setPath(xpoints,ypoints,c1xpoints,c1ypoints,c2xpoints,c2ypoints,npoints);
    return c;
  }
}
