import java.awt.Button;
import java.awt.Dimension;
import java.awt.Font;

/**
* An object of type transformButton is a push button with a bold
* Times New Roman label and a slightly smaller preferred size than
* a standard button.
*/
class transformButton extends Button {

   /**
   * Constructs a button with the given label, shown in bold
   * 13-point Times New Roman.
   */
   transformButton(String label) {
      super(label);
      // The label font sets the standard preferred size, and getPreferredSize then trims 2 pixels
      // of width and 5 of height, so 60x25 becomes 58x20.
      setFont(new Font("Times New Roman", Font.BOLD, 13));
   }

   /**
   * Ask how big this component would like to be
   * @return a Dimension object containing the preferred width and height
   *  of this component
   */
   public Dimension getPreferredSize() {
      //return a Dimension object that specifies the preferred dimensions for this button
      return new Dimension(super.getPreferredSize().width-2,super.getPreferredSize().height-5);
   }

}
