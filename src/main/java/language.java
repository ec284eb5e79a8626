/**
 * English texts of the program. Every text is a public static field of a public static nested
 * class, read through the class name (or through a possibly null reference of the nested type).
 * Multi-line messages use "\n" and are split with MyTools.divideString.
 */
public class language{
  public language(){
  }

  /** Main window: menus, status labels, messages. */
  public static class main_Frame{
    public main_Frame(){
    }
    public static String title = "Linear Transformation";
    // 0-7 the menu bar, 8 the title of the help window
    public static String[] menubar = {
      "File", "Draw", "Fill", "Others", "Settings", "Edit", "Linear Transform", "Help",
      "Help"
    };
    // 0 prefix of the mode label, 1 left canvas, 2 right canvas
    public static String[] topLabels = {"Current", "Original", "Transformed"};
    public static String[] drawModes = {
      "mode",                       // 描写モード
      "none",                       // ニュートラル
      "continuous Bezier curve",    // 連続ベジエ曲線
      "fill",                       // 塗りつぶし
      "text change",                // テキスト変更
      "image",                      // イメージ
      "graph",                      // グラフ描写
      "individual editing"          // 個別編集中
    };
    public static String[] onePointMessages1 = {
      "Choose a figure, colour etc. from the menu bar and draw freely on the canvas.",
      "Drag the mouse. The figure is fixed when you release the button.",
      "Drag and release to set each vertex; when all are set, click once.",
      "Drag and release the mouse to set the start and end points.",
      "Click where you want to write the text.",
      "Close the dialog when you have finished entering the graph.",
      "Close the dialog when you have finished placing the image.",
      "Press the mouse where you want to put a point.",
      "Enter the number of sides of the regular polygon (from 3 to 24).",
      "Rub to erase. The eraser paints over in the background colour.",
      "With smoothing on, curve edges are painted in intermediate colours to look smooth.",
      "Choose a colour. The colour chooser may take a while to appear.",
      "Choose the line width and type. They have no effect on filled figures.",
      "Choose the grid spacing. Figures already drawn keep their positions.",
      "The fill pattern itself is not transformed.",
      "Drag the green squares. Click to fix the figure.",
      "Drag the red circles or the green squares. Double-click to fix the figure.",
      "Double-click to fix the figure.",
      "Goes back as far as the first figure drawn.",
      "Goes back to the figure where you started undoing.",
      "And then there were none.",
      "Right-click to open the edit menu. Nothing else can be done while editing figures.",
      "Drag with the mouse.",
      "Press Undo to bring the figure back.",
      "The copy lies on the original. Move it to see it.",
      "Change the text. Text of 2 or more characters, or large text, is transformed itself too.",
      "You can also click a figure to select it. Double-clicking steps through the figures.",
      "You can choose the line width and type.",
      "Name the file as you like. No extension is needed.",
      "Find the file and click it."
    };
    public static String[] onePointMessages2 = {
      "When you have finished, choose Linear Transform in the menu bar to transform the drawing."
    };
    // File menu: 0 new window, 1 open, 2 save as, 3 save, 4 print (submenu), 5 one page,
    // 6 two pages, 7 reset, 8 language, 9 separate windows, 10 combine windows, 11 close
    public static String[] menuItems0 = {
      "New window", "Open...", "Save as...", "Save", "Print", "One page", "Two pages",
      "Reset", "Language", "Separate windows", "Combine windows", "Close"
    };
    // Draw menu, in the order of main_Frame.drawItems[0..12]
    public static String[] menuItems1 = {
      "Line", "Vector", "Rectangle", "Circle", "Ellipse", "Polyline", "Polygon",
      "Regular polygon", "Scribble", "Quadratic Bezier curve", "Cubic Bezier curve",
      "Continuous quadratic Bezier curve", "Continuous cubic Bezier curve"
    };
    // Fill menu (modes 30-34)
    public static String[] menuItems2 = {
      "Filled circle", "Filled ellipse", "Filled rectangle", "Filled polygon",
      "Filled regular polygon"
    };
    // Others menu: eraser, point, text, graph, image
    public static String[] menuItems3 = {
      "Eraser", "Point", "Text", "Graph (formula)", "Image (JPEG, GIF, PNG)"
    };
    // Settings menu: smoothing, colour, line width and type, fill texture, grid spacing
    public static String[] menuItems4 = {
      "Smoothing on/off", "Colour...", "Line width and type...", "Fill texture",
      "Grid spacing..."
    };
    // Edit menu: 0 undo, 1 redo, 2 clear all, 3 (not shown), 4 start and 5 end individual editing
    public static String[] menuItems5 = {
      "Undo", "Redo", "Clear all", "(not used)", "Edit figures one by one", "End editing figures"
    };
    // Linear Transform menu
    public static String[] menuItems6 = {
      "Linear Transform window...", "Transform", "Separate windows", "Combine windows"
    };
    // Help menu
    public static String[] menuItems7 = {"Help", "Version"};
    // Fill textures 0-16
    public static String[] textures = {
      "Solid colour", "Pattern 1", "Pattern 2", "Pattern 3", "Pattern 4", "Pattern 5",
      "Pattern 6", "Pattern 7", "Pattern 8", "Pattern 9", "Pattern 10", "Pattern 11",
      "Pattern 12", "Pattern 13", "Pattern 14", "Pattern 15", "Pattern 16"
    };
    // First item of the popup's texture change menu
    public static String noFill = "No fill";
    // Eraser sizes 1, 4, 7, 10, 13
    public static String[] eraserSizes = {
      "1 pixel", "4 pixels", "7 pixels", "10 pixels", "13 pixels"
    };
    // Point sizes 1.0 to 3.0
    public static String[] pointSizes = {
      "Size 1.0", "Size 1.5", "Size 2.0", "Size 2.5", "Size 3.0"
    };
    // Slider panel: choice label, matrix label, transform button
    public static String[] sliderLabels = {"Mode:", "Matrix:", "Transform"};
    // Mode choice: 0 transform, others animation
    public static String[] modeChoices = {"Transform", "Animation"};
    // Frame messages: 色の選択, ファイル名は..., ファイルを探しだして..., 現在印刷中です...,
    // 紙は縦長に..., 現在のファイルは消去されます, よろしいですか, はい, いいえ
    public static String[] messages = {
      "Choose a colour",
      "Name the file as you like. No extension is needed.",
      "Find the file and click it.",
      "Printing now. Please wait.",
      "Set the paper upright.",
      "The current drawing will be erased.",
      "Are you sure?",
      "Yes",
      "No"
    };
    // Popup menu of individual editing
    public static String[] popupMenuItems = {
      "Move", "Delete", "Duplicate", "Change colour", "Change line width and type",
      "Change fill", "Change text", "Select next figure", "End editing"
    };

    /** Dialog asking the number of sides of a regular polygon. */
    public static class polygonDialog{
      public polygonDialog(){
      }
      public static String title = "Regular polygon";
      public static String label = "Enter the number of sides n";
      public static String[] buttons = {"OK", "Cancel"};
      public static String notice = "Give n from 3 to 24.";
    }
  }

  /** Colour names, same length and order as myColors.colors. */
  public static class myColors{
    public myColors(){
    }
    public static String[] colornames = {
      "Black", "Blue", "Red", "Green", "Yellow", "Magenta", "Cyan", "Orange", "Pink",
      "Gray", "Dark gray", "Light gray", "White"
    };
  }

  /** Notice shown while the applet starts the main window. */
  public static class StartApplet{
    public StartApplet(){
    }
    public static String[] notice = {"Please wait.", "The program is starting..."};
  }

  /** Shared texts of the notice dialogs. */
  public static class myDialogs{
    public myDialogs(){
    }
    public static String label = "Do not show this warning again";
    public static String[] yesOrNo = {"Yes", "No"};
  }

  public static class ClosingDialog{
    public ClosingDialog(){
    }
    public static String notice = "Do you really want to close?";
  }

  /** Line width and type dialog. */
  public static class myProperty{
    public myProperty(){
    }
    // widths 0.5, 1, 2, 3, 5
    public static String[] width = {"0.5 pixel", "1 pixel", "2 pixels", "3 pixels", "5 pixels"};
    // line types 1-3
    public static String[] lines = {"Solid line", "Dashed line 1", "Dashed line 2"};
    public static String[] comments = {"Choose a line width", "Choose a line type"};
  }

  /** Save and open. */
  public static class fileSaveDialog{
    public fileSaveDialog(){
    }
    public static String[] titles = {"Choose a file", "Save as", "Open"};
    public static String[] notices = {
      // 0: question about copying outside pictures
      "Some pictures come from files outside\n"
        + "the Image folder. Copy them into the\n"
        + "Copy folder, so the drawing keeps them?",
      // 1: its two button labels
      "Yes, copy\nNo, do not copy",
      // 2: GIF notice
      "The drawing contains GIF pictures.\n"
        + "GIF files are not copied: keep them where they are\n"
        + "so that the drawing can be opened again."
    };
  }

  /** Matrix window. */
  public static class showMatrix{
    public showMatrix(){
    }
    public static String label = "Basis";
  }

  /** QAP panel. */
  public static class JordanPanel{
    public JordanPanel(){
    }
    public static String[] labels = {
      "Define P as follows:",
      "Then QAP (Q = inverse of P) is:"
    };
    public static String subtitle = "Computing QAP";
    public static String button = "Change the basis";
  }

  /** Basis panel of the transform window. */
  public static class baseSetter{
    public baseSetter(){
    }
    public static String[] labels = {
      "Set the vectors the lattice is built from", "e1 and e2", "Others"
    };
    public static String subtitle = "Original drawing";
    public static String[] checkboxes = {
      "Show grid", "Show numbers", "Show vectors", "Show parallelogram", "Show x-y axes",
      "Show orthogonal grid"
    };
    public static String[] buttons = {
      "Eigenvalues", "See eigenvectors", "Set the matrix", "See QAP"
    };
    public static String warning = "e1 and e2 are not independent.";
  }

  /** Linear Transform window. */
  public static class transform_win{
    public transform_win(){
    }
    public static String[] comments = {
      "Enter the entries of the matrix. Expressions such as sqrt(2)/2 or cos(30) are allowed.",
      "A bracket is not closed.",
      "Braces { } or square brackets [ ] are used.\nUse round brackets ( ) only.",
      "'*' is missing, as in 2sqrt(3).",
      "The expression could not be understood.\n"
        + "Use numbers, + - * / ^, ( ), sqrt, sin, cos, tan (degrees) and pi."
    };
    // 0 window title, 1 matrix, 2 transformed view, 3 panel choice
    public static String[] labels = {"Linear Transform", "Matrix", "Transformed view", "Panel:"};
    public static String[] checkboxes = {
      "Basis vectors", "Grid", "Orthogonal grid", "Numbers", "x-y axes", "Parallelogram",
      "Transform strokes, text and images (Java2)", "Show invariant lines (eigenvectors)"
    };
    // items of adTypeCh
    public static String[] choices = {
      "Matrix & view", "View options", "Basis e1, e2", "Eigenvalues / eigenvectors", "QAP"
    };
    public static String[] buttons = {"Apply", "Close"};
  }

  /** Graph dialog: y = f(x) over an x range. */
  public static class myGraph{
    public myGraph(){
    }
    public static String title = "Graph of a formula";
    // 0 formula, 1 start of the x range, 2 its end
    public static String[] labels = {"y =", "x from", "to"};
    public static String[] buttons = {"Draw", "Close"};
  }

  /** Eigenvalue and eigenvector panel. */
  public static class myEigenDialog{
    public myEigenDialog(){
    }
    public static String title = "Eigenvectors";
    public static String[] labels = {
      "There are no real eigenvectors.",
      "But they exist in the complex numbers.",
      "The eigenvectors are as follows:",
      "Eigenvalue of v1",
      "Eigenvalue of v2",
      "none",
      "There is one eigenvector.",
      "There are two eigenvectors.",
      "Take the other vector as you like."
    };
    public static String[] buttons = {
      "Make these vectors the basis", "Make this vector a basis vector"
    };
  }

  /** Grid spacing dialog. */
  public static class myAxes{
    public myAxes(){
    }
    public static String[] buttons = {"Apply this spacing", "Default spacing"};
    public static String[] labels = {
      "Move the scroll bar to set the grid spacing.", "Current spacing:", "pixels"
    };
  }

  /** Image dialog. */
  public static class myImageW{
    public myImageW(){
    }
    public static String[] labels = {
      "Click a picture above to choose it.",
      "Or click",
      "to open a file.",
      "Choose a JPEG, GIF or PNG file.",
      "Choose the size. Now (default):",
      "Drag on the canvas to place it. You can move it later.",
      " times"
    };
    public static String[] notice = {
      "Only jpg, gif and png files can be chosen.",
      "The picture is too large."
    };
    public static String[] buttons = {"Choose a file", "Use this", "Another"};
  }

  /** Text change dialog of individual editing. */
  public static class EditString{
    public EditString(){
    }
    public static String title = "Edit text";
    public static String[] labels = {"Enter the text"};
    public static String[] buttons = {"OK", "Cancel", "Font..."};

    /** Its font dialog. */
    public static class EditFonts{
      public EditFonts(){
      }
      public static String title = "Choose a font";
      public static String[] labels = {
        "Choose a font", "Choose a size", "Choose a style", "Choose a colour"
      };
      public static String[] buttons = {"Default", "OK"};
    }
  }

  /** Text input dialog. */
  public static class InputString{
    public InputString(){
    }
    public static String title = "Enter text";
    public static String[] labels = {
      "Enter the text", "Choose a font", "Choose a size", "Choose a style", "Choose a colour",
      "Default"
    };
    public static String[] buttons = {"OK", "Cancel", "Font..."};
  }
}
