/*
 * Stores a polyline as its own copies of the point arrays plus a GeneralPath through them. setPath
 * sets both together, and myclone calls it again so the clone gets fresh arrays and a fresh path.
 */
import java.awt.Color;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

/**
 * A polyline through npoints points: lines, rectangles, polygons (last point repeats the first),
 * scribbles and graphs.
 */
class freecurve extends myCurve{
  int[] xpoints;
  int[] ypoints;
  int npoints;

  freecurve(int[] x,int[] y,int n,Color color,Stroke stroke){
    COLOR = color;
    STROKE = stroke;
    setPath(x,y,n);
  }
  double getX(int i){ return xpoints[i]; }
  double getY(int i){ return ypoints[i]; }

  void setPath(int[] x,int[] y,int n){
    xpoints = new int[n];
    ypoints = new int[n];
    // Copies only n points; a caller's later changes to x or y do not move the curve.
    System.arraycopy(x,0,xpoints,0,n);
    System.arraycopy(y,0,ypoints,0,n);
    npoints = n;
    PATH = 折れ線(x,y,n);
  }

  static GeneralPath 折れ線(int[] x,int[] y,int n){
    GeneralPath p = new GeneralPath();
    // With n of 0 the path stays empty.
    if(n>0) p.moveTo(x[0],y[0]);
    for(int i=1;i<n;i++) p.lineTo(x[i],y[i]);
    return p;
  }

  myCurve myclone(){
    freecurve c = (freecurve)super.myclone();
    c.setPath(xpoints,ypoints,npoints);
    return c;
  }
}
