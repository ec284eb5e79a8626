/*
 * AWT button whose preferred size is four pixels narrower and four pixels shorter than normal.
 */
import java.awt.Button;
import java.awt.Dimension;

class myLowButton extends Button{
 myLowButton(String label) { 
  super(label); 
 } 

     @Override
     public Dimension getPreferredSize() { 
         return new Dimension (
             super.getPreferredSize().width-4, super.getPreferredSize().height-4); 
     }
}
