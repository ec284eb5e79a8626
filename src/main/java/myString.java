import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * A text figure. AREA is the text's box with its top-left corner at (x,y).
 */
class myString extends myCurve{
  String STRING;
  Font FONT;
  Rectangle AREA;

  myString(String s,Font font,Color color,int x,int y,int w,int h){
    STRING = s;
    FONT = font;
    COLOR = color;
    AREA = new Rectangle(x,y,w,h);
    PATH = new GeneralPath(AREA);
  }

  void draw(Graphics2D g){
    g.setFont(FONT);
    g.setColor(COLOR);
    g.drawString(STRING,AREA.x,AREA.y+g.getFontMetrics().getAscent());
  }

  /**
   * Points only: the box centre is mapped and the text is drawn upright around it.
   */
  void draw(Graphics2D g,AffineTransform at){
    Point2D p = at.transform(new Point2D.Double(AREA.getCenterX(),AREA.getCenterY()),null);
    g.setFont(FONT);
    g.setColor(COLOR);
    g.drawString(STRING,(float)(p.getX()-AREA.width/2.0),
                 (float)(p.getY()-AREA.height/2.0+g.getFontMetrics().getAscent()));
  }

  myCurve myclone(){
    myString c = (myString)super.myclone();
    c.AREA = new Rectangle(AREA);
    return c;
  }
}
