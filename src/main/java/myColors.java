import java.awt.Color;

/**
 * Colour palette of the font dialogs. colorname holds the names shown for colors, index by index
 * (main_Frame.setStrings copies language.myColors.colornames into it). Index 1 is blue, the
 * default font colour the dialogs reset to.
 */
class myColors{
  static Color[] colors = {
    Color.black, Color.blue, Color.red, new Color(0,160,0), Color.yellow, Color.magenta,
    Color.cyan, Color.orange, Color.pink, Color.gray, Color.darkGray, Color.lightGray,
    Color.white
  };
  static String[] colorname = language.myColors.colornames;
}
