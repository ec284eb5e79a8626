import java.awt.BasicStroke;
import java.awt.Color;

/**
 * The eraser's track: a round-capped stroke in the background colour over the figures below it.
 */
class myEraser extends freecurve{
  myEraser(int[] x,int[] y,int n,float size){
    super(x,y,n,Color.white,new BasicStroke(size,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
    futosa = size;
  }
  void setColor(Color c){}
}
