/*
 * Drives can1 of a new main_Frame with menu commands and synthetic mouse events, then reads the
 * figures in can1.myCurves, the figure count curve, the step count num and myHistory. open and
 * close give each test its own window, so figures and history do not carry over between tests. dr
 * and cl take coordinates relative to the canvas centre, and f casts a stored figure to freecurve.
 * The tests cover drawing by mouse, textures, eraser, point and text, stroke and grid settings,
 * undo, redo and clear, and the regular polygon dialog.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Graphics2D;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drawing on the original canvas through its menus and mouse handling, and the history. */
class DrawTest extends TestSupport{
  /**
   * Reset by open before every test.
   */
  main_Frame m; myCanvas1 c;

  @BeforeEach void open() throws Exception{ m = start(); c = m.can1; }
  @AfterEach void close() throws Exception{ dispose(m); }

  /** Drag and click in figure coordinates (origin at the canvas centre). */
  void dr(int x1,int y1,int x2,int y2) throws Exception{ int w = c.getWidth()/2, h = c.getHeight()/2; drag(c,w+x1,h+y1,w+x2,h+y2); }
  /**
   * n is the click count given to the press, release and click events; cl(...,2) makes the double
   * click that ends some figures.
   */
  void cl(int x,int y,int n) throws Exception{ click(c,c.getWidth()/2+x,c.getHeight()/2+y,n); }
  /**
   * Throws ClassCastException when the figure at i is not a freecurve.
   */
  freecurve f(int i){ return (freecurve)c.myCurves[i]; }

  /**
   * The figure from item 0 keeps only the press and release points; the midpoint drag that dr also
   * sends leaves no vertex.
   */
  @Test void drawMenuFiguresByMouseWithOneHistoryEntryAStep() throws Exception{
    menu(m.drawItems[0]); dr(-100,-50,-20,-10);
    assertArrayEquals(new int[]{-100,-20},f(0).xpoints); assertEquals(-10,f(0).ypoints[1]);
    // With item 5 each drag adds a vertex and the figure stays in progress (OnDrawing) until a
    // single click ends it, giving ypoints 0, 0, 40.
    menu(m.drawItems[5]); dr(0,0,50,0); assertTrue(c.OnDrawing);
    dr(50,0,50,40); cl(50,40,1);
    assertFalse(c.OnDrawing);
    assertArrayEquals(new int[]{0,0,40},f(1).ypoints);
    menu(m.drawItems[6]); dr(-80,60,-20,60); dr(-20,60,-50,100); cl(-50,100,1);
    // Item 6 ends by repeating the first vertex (-80) after the two dragged ones, so the stored
    // shape is closed.
    assertArrayEquals(new int[]{-80,-20,-50,-80},f(2).xpoints);//closed
    // For item 9 the first drag sets the endpoints and the second sets the first control point (y
    // 60); the second control point stays null.
    menu(m.drawItems[9]); dr(0,100,100,100); dr(50,100,50,60); cl(150,150,1);
    myBezier b = (myBezier)c.myCurves[3];
    assertEquals(60,b.c1ypoints[0]); assertNull(b.c2xpoints); assertEquals(100,b.xpoints[1]);
    menu(m.drawItems[11]); dr(0,0,60,0); dr(60,0,120,0); cl(200,200,1);
    assertTrue(c.bazierEndpointFixed);
    // In segment 1 a drag from its middle (90,0) moves its control point to y -30, and a double
    // click ends the figure with two segments.
    dr(90,0,90,-30); cl(200,200,2);//drag the green square of segment 1, double-click ends
    myBezier cb = (myBezier)c.myCurves[4];
    assertEquals(2,cb.npoints); assertEquals(-30,cb.c1ypoints[1]); assertFalse(c.OnDrawing);
    // The expected num adds the history steps of each figure: 1 for the line, 3 each for the next
    // three figures and 4 for the continuous Bezier. The last history entry holds all five
    // figures.
    assertEquals(5,c.curve); assertEquals(1+3+3+3+4,c.num);
    assertEquals(5,c.myHistory.getHistory(c.num-1).length);
  }

  @Test void fillUsesTheChosenTextureAndAll17TexturesDiffer() throws Exception{
    menu(m.textureItems[5]); menu(m.fillItems[0]); dr(0,0,30,40);
    mycircle k = (mycircle)c.myCurves[0];
    // The drag from (0,0) to (30,40) has length sqrt(900+1600) = 50, and the circle's width is
    // twice that, 100.
    assertTrue(k.fill); assertEquals(5,k.texture); assertEquals(100,k.width,1e-9);
    Set<String> tiles = new HashSet<>();
    // Each of the 17 texture indices is painted into an 8x8 tile, and its pixels, as a string, go
    // into a set; a size of 17 means no two textures give the same tile.
    for(int t=0;t<17;t++){
      BufferedImage im = new BufferedImage(8,8,BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = im.createGraphics();
      g.setPaint(myCurve.texturePaint(t,Color.blue)); g.fillRect(0,0,8,8);
      tiles.add(Arrays.toString(im.getRGB(0,0,8,8,null,0,8)));
    }
    assertEquals(17,tiles.size());
  }

  @Test void eraserPointAndTextWithItsFontDialog() throws Exception{
    menu(m.eraseItems[4]); dr(0,0,40,0);
    myEraser e = (myEraser)c.myCurves[0];
    assertEquals(Color.white,e.getColor()); assertEquals(13f,((BasicStroke)e.STROKE).getLineWidth());
    menu(m.tenItems[4]); dr(10,10,10,10);
    mypoint p = (mypoint)c.myCurves[1];
    // The point is 8 wide, and its x lies 4 left of the click at 10, so the box is centred on the
    // click.
    assertEquals(8,p.width,1e-9); assertEquals(10,p.x+4,1e-9);
    menu(m.drawItems[13]);
    // In text mode the click opens the modal InputString, so it runs on its own thread while the
    // test looks for the dialog.
    Thread t = new Thread(() -> { try{ cl(30,50,1); }catch(Exception x){} });
    t.start();
    InputString d = (InputString)waitDialog(InputString.class);
    assertTrue(c.startSelectString);
    // bt3 opens the modal font dialog, so it is also pressed from another thread; ft ends once
    // that dialog is disposed.
    Thread ft = new Thread(() -> fire(d.bt3));
    ft.start();
    Dialog fonts = waitDialog(InputString.myFontsChoice.class);
    choose(fonts,1,2);//colour list
    onEdt(fonts::dispose); ft.join(5000);
    onEdt(() -> { d.txt.setText("Ab"); fire(d.bt1); });
    t.join(5000);
    myString s = (myString)c.myCurves[2];
    assertEquals("Ab",s.STRING); assertEquals(myColors.colors[2],s.getColor());
    // The text's left edge is at the click x (30) and its bottom at the click y (50).
    assertEquals(30,s.AREA.x); assertEquals(50,s.AREA.y+s.AREA.height);//bottom at the click
    assertFalse(c.startSelectString);
  }

  @Test void settingsSmoothingWidthTypeStrokesAndGridSpacing() throws Exception{
    menu(m.mi4_0); assertTrue(c.smoothing);
    Thread t = menuLater(m.mi4_2);
    Dialog p = waitDialog(myProperty.class);
    // The stroke asserted below has width 3 from row 3 of the first list and line type 2 (senshu)
    // from row 1 of the second.
    choose(p,0,3); choose(p,1,1);//3 px, first dashed type
    onEdt(p::dispose); t.join(5000);
    menu(m.drawItems[3]); dr(0,0,20,0);
    BasicStroke s = (BasicStroke)c.myCurves[0].STROKE;
    assertEquals(3f,s.getLineWidth()); assertEquals(2,c.myCurves[0].senshu);
    // Types 2 and 3 both give dashes of their own, and type 1 gives a solid stroke.
    float[] d2 = ((BasicStroke)c.getStroke(2,3f)).getDashArray(), d3 = ((BasicStroke)c.getStroke(3,3f)).getDashArray();
    assertArrayEquals(d2,s.getDashArray()); assertNotNull(d3); assertFalse(Arrays.equals(d2,d3));
    assertNull(((BasicStroke)c.getStroke(1,3f)).getDashArray());
    t = menuLater(m.mi4_3);
    myAxis a = (myAxis)waitDialog(myAxis.class);
    // setValue alone sends no AdjustmentEvent in AWT, so the event is dispatched by hand before
    // Apply; waitFor then polls until c.unit reads 80.
    onEdt(() -> { a.bar.setValue(80);
      a.bar.dispatchEvent(new AdjustmentEvent(a.bar,AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,AdjustmentEvent.TRACK,80));
      fire(a.bt1); });
    waitFor(() -> c.unit==80);
    // Default followed by Apply sets the grid spacing m.kankaku back to 50.
    onEdt(() -> { fire(a.bt2); fire(a.bt1); a.dispose(); });// Default, then Apply
    t.join(5000);
    assertEquals(50,m.kankaku);
  }

  @Test void undoRedoClearTruncationAndEditMenuStates() throws Exception{
    menu(m.drawItems[0]); dr(0,0,50,0); dr(0,10,50,10);
    // The edit menu states are polled because the test does not read them until they have changed:
    // undo and item 4 on, redo off, after two lines.
    waitFor(() -> m.editItems[0].isEnabled() && m.editItems[4].isEnabled() && !m.editItems[1].isEnabled());
    menu(m.editItems[0]);
    assertEquals(1,c.curve); assertEquals(1,c.num);
    waitFor(() -> m.editItems[1].isEnabled());
    menu(m.editItems[1]);
    assertEquals(2,c.curve); assertEquals(10,f(1).ypoints[0]);
    // Undo followed by a new figure drops the redo step, leaving two history entries, the second
    // ending with the line at y 20.
    menu(m.editItems[0]); dr(0,20,50,20);//a new figure drops the redo tail
    assertEquals(2,c.num); assertEquals(2,c.myHistory.HISTORY.size());
    assertEquals(20,((freecurve)c.myHistory.getHistory(1)[1]).ypoints[0]);
    waitFor(() -> !m.editItems[1].isEnabled());
    // Clear empties both the figures and the history and turns off undo, clear and item 4.
    menu(m.editItems[2]);
    assertEquals(0,c.curve); assertEquals(0,c.myHistory.HISTORY.size());
    waitFor(() -> !m.editItems[0].isEnabled() && !m.editItems[2].isEnabled() && !m.editItems[4].isEnabled());
  }

  @Test void undoStepByStepInsideFiguresInProgress() throws Exception{
    // The three drags leave four vertices; undo removes only the last, keeping the figure in
    // progress with the last vertex at y 40 (newy).
    menu(m.drawItems[5]); dr(0,0,40,0); dr(40,0,40,40); dr(40,40,0,40);
    menu(m.editItems[0]);
    assertTrue(c.OnDrawing); assertEquals(3,f(0).npoints); assertEquals(40,c.newy);
    dr(40,40,80,40); cl(80,40,1);
    // Drawing resumes from the vertex (40,40) left after undo and a click ends the figure, giving
    // xpoints 0, 40, 40, 80.
    assertArrayEquals(new int[]{0,40,40,80},f(0).xpoints);
    menu(m.drawItems[9]); dr(0,100,100,100); dr(50,100,50,60);
    // Undo of the control point drag puts the control point back on the endpoints' line at y 100
    // while the Bezier stays in progress.
    menu(m.editItems[0]);
    assertTrue(c.OnDrawing); assertEquals(100,c.cy1);
    assertEquals(100,((myBezier)c.myCurves[1]).c1ypoints[0]);
    // Clearing a continuous Bezier whose vertices are fixed must not block the next one.
    menu(m.editItems[2]);
    // A continuous Bezier ended by a click after one drag is cleared, and the next one must still
    // take two segments.
    menu(m.drawItems[11]); dr(0,0,60,0); cl(0,0,1);
    menu(m.editItems[2]);
    menu(m.drawItems[11]); dr(0,0,60,0); dr(60,0,120,0);
    assertEquals(2,((myBezier)c.myCurves[0]).npoints);
  }

  /**
   * Values 2 and 25 and a non-number each raise the notice and leave the dialog open with mode 80;
   * 24 closes it and sets mode 8.
   */
  @Test void regularPolygonAcceptsOnly3To24() throws Exception{
    Thread t = menuLater(m.drawItems[7]);
    var d = (main_Frame.RegularPolygonDataInput)waitDialog(main_Frame.RegularPolygonDataInput.class);
    for(String bad : new String[]{"2","25","x"}){
      onEdt(() -> d.txt.setText(bad));
      // The notice is modal, so the button is pressed from another thread while closeNotice reads
      // and disposes it.
      Thread b = new Thread(() -> fire(d.bt));
      b.start();
      assertEquals(language.main_Frame.polygonDialog.notice.trim(),closeNotice());
      b.join(5000);
      assertTrue(d.isShowing()); assertEquals(80,c.mode);
    }
    onEdt(() -> { d.txt.setText("24"); fire(d.bt); });
    t.join(5000);
    assertFalse(d.isShowing()); assertEquals(8,c.mode);
    dr(0,0,50,0);
    // 24 sides give 25 stored points, the last at x 50, the drag's end.
    assertEquals(25,f(0).npoints); assertEquals(50,f(0).xpoints[24]);
    // fillItems[4] opens the same dialog class and, with 3, sets mode 34 and regularPolygonNpoints
    // 3.
    t = menuLater(m.fillItems[4]);
    var d2 = (main_Frame.RegularPolygonDataInput)waitDialog(d.getClass());
    onEdt(() -> { d2.txt.setText("3"); fire(d2.bt); });
    t.join(5000);
    assertEquals(34,c.mode); assertEquals(3,c.regularPolygonNpoints);
  }
}
