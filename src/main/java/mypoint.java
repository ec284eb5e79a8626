import java.awt.Color;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

/**
 * A dot: a small filled circle given by its bounding box.
 */
class mypoint extends myCurve{
  double x,y,width,height;
  Ellipse2D EN;

  mypoint(double x,double y,double w,double h,Color color){
    this.x = x; this.y = y; width = w; height = h;
    COLOR = color;
    fill = true;
    EN = new Ellipse2D.Double(x,y,w,h);
    setPath(new GeneralPath(EN));
  }
}
