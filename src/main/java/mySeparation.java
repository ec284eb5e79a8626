import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A thin vertical line separating groups of controls in the slider panel.
 */
class mySeparation extends Canvas{
  mySeparation(){
    setBackground(Color.white);
  }
  public Dimension getPreferredSize(){
    return new Dimension(6,22);
  }
  public Dimension getMinimumSize(){
    return getPreferredSize();
  }
  public void paint(Graphics g){
    int h = getSize().height;
    int x = getSize().width/2;
    g.setColor(Color.gray);
    g.drawLine(x,2,x,h-3);
  }
}
