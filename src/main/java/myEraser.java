import java.awt.BasicStroke;
import java.awt.Color;

/**
 * The eraser's track: a round-capped stroke in the background colour over the figures below it.
 */
class myEraser extends myCurve{
  int[] xpoints;
  int[] ypoints;
  int npoints;

  myEraser(int[] x,int[] y,int n,float size){
    COLOR = Color.white;
    STROKE = new BasicStroke(size,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND);
    futosa = size;
    setPath(x,y,n);
  }
  void setColor(Color c){}

  void setPath(int[] x,int[] y,int n){
    xpoints = java.util.Arrays.copyOf(x,n);
    ypoints = java.util.Arrays.copyOf(y,n);
    npoints = n;
    PATH = freecurve.折れ線(x,y,n);
  }

  myCurve myclone(){
    myEraser c = (myEraser)super.myclone();
    c.setPath(xpoints,ypoints,npoints);
    return c;
  }
}
