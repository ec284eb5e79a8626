/*
 * Keeps an ellipse's bounding box, colour and stroke, and builds the outline path that
 * myCurve.draw strokes or fills.
 */
import java.awt.Color;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

/**
 * Circle or ellipse given by its bounding box.
 */
class mycircle extends myCurve{
  double x,y,width,height;
  Ellipse2D EN;

  mycircle(double x,double y,double w,double h,Color color,Stroke stroke){
    this.x = x; this.y = y; width = w; height = h;
    COLOR = color;
    STROKE = stroke;
    EN = new Ellipse2D.Double(x,y,w,h);
    setPath(new GeneralPath(EN));
  }
}
