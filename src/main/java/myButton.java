/*
 * JButton fixed at 20 by 18 pixels for both its minimum and preferred size, with a color field
 * that setEnabled switches between a darker blue when enabled and a brighter gray when disabled.
 */
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JButton;

class myButton extends JButton {

  AddTip.myToolTip mytip = null;

  boolean enabled = true;
  Color color1 = Color.blue.darker();
  Color color2 = Color.gray.brighter();
  Color color = color1;

  public Dimension getMinimumSize(){
    return new Dimension(20,18);
  }

  public Dimension getPreferredSize(){
    return new Dimension(20,18);
  }

  public void setEnabled(boolean b){
    super.setEnabled(b);
    if(b){
      this.color = color1;
    }else{
      this.color = color2;
    }
  }



}
