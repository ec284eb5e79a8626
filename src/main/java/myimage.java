import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * A pasted picture drawn scaled into AREA. IMG is transient: FileOpen loads it again from FILENAME.
 */
class myimage extends myCurve{
  transient Image IMG;
  String FILENAME;
  Rectangle AREA;
  float ENLARGEMENT;

  myimage(Image img,String file,Rectangle area,float rate){
    IMG = img;
    FILENAME = file;
    AREA = area;
    ENLARGEMENT = rate;
    PATH = new GeneralPath(AREA);
    mustJDK2 = true;
  }

  void draw(Graphics2D g){
    if(IMG!=null) g.drawImage(IMG,AREA.x,AREA.y,AREA.width,AREA.height,null);
  }

  /**
   * Points only: the picture keeps its size and moves with its mapped centre.
   */
  void draw(Graphics2D g,AffineTransform at){
    Point2D p = at.transform(new Point2D.Double(AREA.getCenterX(),AREA.getCenterY()),null);
    if(IMG!=null) g.drawImage(IMG,(int)(p.getX()-AREA.width/2.0),(int)(p.getY()-AREA.height/2.0),
                              AREA.width,AREA.height,null);
  }

  myCurve myclone(){
    myimage c = (myimage)super.myclone();
    c.AREA = new Rectangle(AREA);
    return c;
  }
}
