import java.awt.Color;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

/**
 * A line from (x1,y1) to (x2,y2) with an arrow head at (x2,y2).
 */
class myvector extends myCurve{
  int x1,y1,x2,y2;

  myvector(int x1,int y1,int x2,int y2,Color color,Stroke stroke){
    this.x1 = x1; this.y1 = y1; this.x2 = x2; this.y2 = y2;
    COLOR = color;
    STROKE = stroke;
    GeneralPath p = new GeneralPath();
    p.moveTo(x1,y1);
    p.lineTo(x2,y2);
    double th = Math.atan2(y2-y1,x2-x1);
    // The head's sides are 10 px long, 25 degrees off the shaft.
    for(int s=-1;s<=1;s+=2){
      double t = th+Math.PI-s*Math.toRadians(25);
      p.moveTo(x2,y2);
      p.lineTo((float)(x2+10*Math.cos(t)),(float)(y2+10*Math.sin(t)));
    }
    PATH = p;
  }
}
