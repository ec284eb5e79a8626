import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.io.Serializable;

/**
 * Base of every figure on can1. Coordinates have their origin at the canvas centre, y down.
 * Stroke and path are transient: FileOpen rebuilds them after reading.
 */
class myCurve implements Serializable,Cloneable{
  Color COLOR = Color.blue;
  transient Stroke STROKE = new BasicStroke(1.0F);
  transient GeneralPath PATH = new GeneralPath();
  int senshu = 1;//線種, kept for saving
  float futosa = 1.0F;//太さ
  boolean fill = false;
  int texture = 0;
  boolean mustJDK2 = false;

  GeneralPath getPath(){ return PATH; }
  void setPath(GeneralPath p){ PATH = p; }
  Color getColor(){ return COLOR; }
  void setColor(Color c){ COLOR = c; }
  void setStroke(Stroke s){ STROKE = s; }
  void setFill(boolean b){ fill = b; }
  void setTexture(int t){ texture = t; }
  void setMustJDK2(boolean b){ mustJDK2 = b; }
  boolean getMustJDK2(){ return mustJDK2; }

  /**
   * Deep copy: arrays and the path are copied, so moving the copy leaves the original alone.
   */
  myCurve myclone(){
    try{
      myCurve c = (myCurve)clone();
      if(PATH!=null) c.PATH = (GeneralPath)PATH.clone();
      return c;
    }catch(CloneNotSupportedException e){ return null; }
  }

  void draw(Graphics2D g){
    draw(g,new AffineTransform());
  }

  /**
   * Only the outline is mapped by at; the stroke and the texture keep their size.
   */
  void draw(Graphics2D g,AffineTransform at){
    if(PATH==null) return;
    Shape s = at.createTransformedShape(PATH);
    if(fill){
      g.setPaint(texturePaint(texture,COLOR));
      g.fill(s);
    }else{
      g.setColor(COLOR);
      g.setStroke(STROKE);
      g.draw(s);
    }
  }

  /**
   * Texture 0 is the plain colour; 1 to 16 are 8x8 tiles of lines, checks and dots.
   */
  static Paint texturePaint(int texture,Color c){
    if(texture<=0) return c;
    BufferedImage bi = new BufferedImage(8,8,BufferedImage.TYPE_INT_ARGB);
    int rgb = c.getRGB();
    for(int x=0;x<8;x++) for(int y=0;y<8;y++){
      boolean on;
      switch(texture){
        case 1: on = y%2==0; break;//横線
        case 2: on = x%2==0; break;//縦線
        case 3: on = (x+y)%4==0; break;//斜線
        case 4: on = (x-y+8)%4==0; break;
        case 5: on = y%4==0 || x%4==0; break;//格子
        case 6: on = (x+y)%4==0 || (x-y+8)%4==0; break;
        case 7: on = (x+y)%2==0; break;//市松
        case 8: on = (x/4+y/4)%2==0; break;
        case 9: on = x%4==0 && y%4==0; break;//点
        case 10: on = x%2==0 && y%2==0; break;
        case 11: on = y%4<2; break;//太い横線
        case 12: on = x%4<2; break;
        case 13: on = (x+y)%8<3; break;
        case 14: on = (x-y+8)%8<3; break;
        case 15: on = !(x%4==0 && y%4==0); break;
        default: on = (x%4==1 || y%4==1) && (x+y)%2==0; break;
      }
      if(on) bi.setRGB(x,y,rgb);
    }
    return new TexturePaint(bi,new Rectangle(0,0,8,8));
  }
}
