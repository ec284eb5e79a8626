/*
 * Tests edit mode on three lines drawn by open, going through main_Frame's menu and popup items
 * instead of the canvas's internal calls. editItems[4] enters the mode and selects a figure;
 * popItems move, duplicate, delete, step the selection and change a figure's properties or text,
 * and editItems[0] must undo each change. While the mode lasts the drawing and save menus are off,
 * and popItems[8] leaves it and turns them back on.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.BasicStroke;
import java.awt.Dialog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Individual editing through main_Frame's own handlers and the popup items. */
class EditTest extends TestSupport{
  main_Frame m; myCanvas1 c;

  @BeforeEach void open() throws Exception{
    m = start(); c = m.can1;
    menu(m.drawItems[0]);
    for(int y=0;y<=20;y+=10) dr(-50,y,50,y);//lines 0,1,2 at y = 0,10,20
  }
  @AfterEach void close() throws Exception{ dispose(m); }

  void dr(int x1,int y1,int x2,int y2) throws Exception{ int w = c.getWidth()/2, h = c.getHeight()/2; drag(c,w+x1,h+y1,w+x2,h+y2); }
  void cl(int x,int y,int n) throws Exception{ click(c,c.getWidth()/2+x,c.getHeight()/2+y,n); }
  freecurve f(int i){ return (freecurve)c.myCurves[i]; }
  /** Right-clicks the canvas, as a user opens the popup, and tells whether its text item is enabled. */
  boolean popText() throws Exception{
    // The mouse helper marks the button 3 press as a popup trigger, so the canvas gets it as a
    // user's right-click.
    mouse(c,java.awt.event.MouseEvent.MOUSE_PRESSED,5,5,1,3); mouse(c,java.awt.event.MouseEvent.MOUSE_RELEASED,5,5,1,3);
    return m.popItems[6].isEnabled();
  }

  @Test void startMoveDuplicateDeleteEndWithMenusLockedMeanwhile() throws Exception{
    menu(m.editItems[4]);
    // Entering edit mode gives mode 100 and selects the last figure, index 2.
    assertEquals(100,c.mode); assertEquals(2,c.selectedcurve);
    waitFor(() -> !m.drawItems[0].isEnabled() && !m.fileSaveItem.isEnabled() && m.editItems[5].isEnabled());
    menu(m.popItems[0]); dr(0,20,30,70);
    // The drag from (0,20) to (30,70) moves the line by (30,50): x -50 becomes -20 and y 20
    // becomes 70.
    assertEquals(-20,f(2).xpoints[0]); assertEquals(70,f(2).ypoints[1]);
    menu(m.popItems[2]);
    // The copy is a new object at index 3 with the same points.
    assertEquals(4,c.curve); assertArrayEquals(f(2).ypoints,f(3).ypoints); assertNotSame(f(2),f(3));
    menu(m.popItems[1]);
    // Deleting index 2 moves the copy down to index 2 and selects index 1.
    assertEquals(3,c.curve); assertEquals(70,f(2).ypoints[0]); assertEquals(1,c.selectedcurve);
    menu(m.editItems[0]);
    assertEquals(4,c.curve);//undoing the delete brings back the state with the copy
    menu(m.popItems[8]); assertEquals(0,c.mode);
    waitFor(() -> m.drawItems[0].isEnabled() && m.fileSaveItem.isEnabled() && !m.editItems[5].isEnabled() && m.editItems[4].isEnabled());
  }

  /**
   * Three backward steps from 2 go 2, 1, 0 and wrap to 2, in mode 107.
   */
  @Test void selectionWrapsIndicesShiftAndEveryChangeIsUndoable() throws Exception{
    menu(m.editItems[4]);
    for(int i=0;i<3;i++) menu(m.popItems[7]);
    assertEquals(107,c.mode); assertEquals(2,c.selectedcurve);//2,1,0 and round to 2
    cl(10,0,1);
    // A single click on the line at y 0 selects it; a double click then steps back from 0 and
    // wraps to 2.
    assertEquals(0,c.selectedcurve);//the figure under the mouse
    cl(10,0,2);
    assertEquals(2,c.selectedcurve);//a double-click steps back, wrapping
    menu(m.textureHenko[5]);
    // textureHenko[5] turns fill on with texture 4, and textureHenko[0] turns it off; undo
    // restores the fill.
    assertTrue(f(2).fill); assertEquals(4,f(2).texture);
    menu(m.textureHenko[0]); assertFalse(f(2).fill);
    menu(m.editItems[0]); assertTrue(f(2).fill);
    menu(m.popItems[0]); dr(0,0,5,5);
    // A move of (5,5) takes the line from y 20 to 25; undo brings back 20 and keeps mode 107.
    assertEquals(25,f(2).ypoints[0]);
    menu(m.editItems[0]);
    assertEquals(20,f(2).ypoints[0]); assertEquals(107,c.mode);//the move undone, still editing
    Thread t = menuLater(m.popItems[4]);
    Dialog p = waitDialog(myPropertyEdit.class);
    // Row 4 of the first list gives width 5 and row 2 of the second gives line type 3; only the
    // selected figure changes, as f(1) keeps width 1.
    choose(p,0,4); choose(p,1,2);
    onEdt(p::dispose); t.join(5000);
    assertEquals(100,c.mode);
    assertEquals(5f,((BasicStroke)f(2).STROKE).getLineWidth()); assertEquals(3,f(2).senshu);
    assertEquals(1f,f(1).futosa);
    menu(m.editItems[0]);
    // After undo the line type reads 1 again.
    assertEquals(5f,f(2).futosa); assertEquals(1,f(2).senshu);
    menu(m.popItems[7]); menu(m.popItems[7]);
    assertEquals(0,c.selectedcurve);
    menu(m.popItems[2]);
    assertEquals(0,f(3).ypoints[0]);//the copy goes after the last figure
    menu(m.popItems[1]);
    // Deleting index 0 shifts the other lines down, so index 0 holds y 10 and the selection wraps
    // to the last index, 2.
    assertEquals(3,c.curve); assertEquals(10,f(0).ypoints[0]); assertEquals(2,c.selectedcurve);//wraps from 0
    menu(m.editItems[0]);
    assertEquals(0,f(0).ypoints[0]);
  }

  @Test void textChangeThroughEditString() throws Exception{
    menu(m.drawItems[13]);
    // The click opens the modal InputString, so it runs on its own thread; the text "a" becomes
    // figure 3.
    Thread t = new Thread(() -> { try{ cl(0,60,1); }catch(Exception x){} });
    t.start();
    InputString in = (InputString)waitDialog(InputString.class);
    onEdt(() -> { in.txt.setText("a"); fire(in.bt1); });
    t.join(5000);
    menu(m.editItems[4]);
    c.selectedcurve = 2; assertFalse(popText());//a line has no text to change
    c.selectedcurve = 3; assertTrue(popText());
    t = menuLater(m.popItems[6]);
    EditString e = (EditString)waitDialog(EditString.class);
    Thread ft = pressLater(e.bt3);
    EditString.myFontsEdit fonts = (EditString.myFontsEdit)waitDialog(EditString.myFontsEdit.class);
    // Item 12 of the size box is picked first, then Default resets the font to Times New Roman
    // bold 20, and the later colour pick keeps it.
    choose(fonts.sizebox,12);// size 40
    onEdt(() -> fire(fonts.bt));// Default
    choose(fonts,1,2);// then a colour
    assertEquals(new java.awt.Font("Times New Roman",java.awt.Font.BOLD,20),e.thisfont);
    onEdt(fonts::dispose); ft.join(5000);
    onEdt(() -> { e.txt.setText("xyz"); fire(e.bt1); e.dispose(); });
    t.join(5000);
    // Applying the change returns to mode 100, and undo restores the old text.
    assertEquals("xyz",((myString)c.myCurves[3]).STRING); assertEquals(100,c.mode);
    menu(m.editItems[0]);
    assertEquals("a",((myString)c.myCurves[3]).STRING);
  }
}
