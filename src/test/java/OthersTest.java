/*
 * Drives the Others windows from drawItems[14] and [15]. The graph window puts the canvas in mode
 * 20 and turns a formula into one freecurve in lattice units with y pointing up, skipping
 * undefined points and reporting bad input with a notice. The image window puts it in mode 21,
 * pastes a thumbnail as a myimage at the canvas centre, then scales and moves it until it is
 * confirmed, and Close returns to mode 0.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;

import org.junit.jupiter.api.Test;

/** Others > graph (myGraph) and Others > image (myImageW). */
class OthersTest extends TestSupport{
  @Test
  void graphDrawsTheFormulaInLatticeUnitsYUpAndReportsABadOne() throws Exception{
    main_Frame m = start();
    try{
      menu(m.drawItems[14]);
      myGraph g = m.mygraph;
      assertTrue(g.isShowing());
      assertEquals(20,m.can1.mode);
      int u = m.kankaku;
      // xmax takes an expression, so "4/2" is 2; the range [-2,2] is sampled at 201 points, 0.02
      // apart.
      onEdt(() -> { g.formula.setText("x^2/2"); g.xmin.setText("-2"); g.xmax.setText("4/2"); });
      press(g.draw);
      assertEquals(1,m.can1.curve);
      freecurve f = (freecurve)m.can1.myCurves[0];
      assertEquals(201,f.npoints);
      assertArrayEquals(new int[]{-2*u,0,2*u},new int[]{f.xpoints[0],f.xpoints[100],f.xpoints[200]});
      // Values are scaled by u = kankaku and negated for the screen: at x -2 and 2, y is 2 and is
      // stored as -2u.
      assertArrayEquals(new int[]{-2*u,0,-2*u},new int[]{f.ypoints[0],f.ypoints[100],f.ypoints[200]});
      assertEquals(-u/2,f.ypoints[150]);// x=1: y=1/2 up
      assertEquals(m.color,f.getColor());
      assertEquals(1,m.can1.num);
      // Undefined points are left out: sqrt(x) on [-2,2] keeps x>=0.
      onEdt(() -> g.formula.setText("sqrt(x)"));
      // Pressed from another thread so that a notice would not block the test; the thread having
      // ended shows that no modal dialog opened.
      Thread d = pressLater(g.draw);
      d.join(5000);
      assertFalse(d.isAlive());// no notice
      assertEquals(2,m.can1.curve);
      freecurve s = (freecurve)m.can1.myCurves[1];
      // Only x from 0 to 2 is defined, 101 points; at x 2, y is -round(sqrt(2)*u).
      assertEquals(101,s.npoints);
      assertEquals(-Math.round(Math.sqrt(2)*u),s.ypoints[100]);
      // A bad formula shows the calculator's notice and draws nothing.
      onEdt(() -> g.formula.setText("2x"));
      Thread t = pressLater(g.draw);
      // "2x" fails with notice comments[3] of language.transform_win, and no curve is added.
      assertEquals(language.transform_win.comments[3],closeNotice());
      t.join(5000);
      assertEquals(2,m.can1.curve);
      press(g.close);
      assertFalse(g.isShowing());
      assertEquals(0,m.can1.mode);
    }finally{ dispose(m); }
  }

  @Test
  void imageThumbnailPastesAtTheCentreResizesMovesAndConfirms() throws Exception{
    main_Frame m = start();
    try{
      menu(m.drawItems[15]);
      myImageW w = m.imageW;
      assertTrue(w.isShowing());
      assertEquals(21,m.can1.mode);
      Thread fd = pressLater(w.bt0);
      java.awt.FileDialog dialog = (java.awt.FileDialog)waitDialog(java.awt.FileDialog.class);
      // The filter accepts jpg, jpeg, gif and png in upper or lower case and turns down bmp;
      // hiding the dialog cancels it.
      for(String n : new String[]{"a.jpg","b.JPEG","c.gif","d.png"}) assertTrue(dialog.getFilenameFilter().accept(null,n),n);
      assertFalse(dialog.getFilenameFilter().accept(null,"e.bmp"));
      dialog.setVisible(false);// cancelled
      fd.join(5000);
      myImageW.imageCanvas can = w.can;
      // The thumbnail rects are only set by painting, so they are painted before one is clicked.
      onEdt(() -> can.paint(can.getGraphics()));// sets the thumbnails' rects
      Rectangle r5 = can.rect[5];
      click(can,r5.x+5,r5.y+5,1);
      assertEquals(1,m.can1.curve);
      myimage im = (myimage)m.can1.myCurves[0];
      assertEquals("Image/5.jpg",im.FILENAME);
      // Thumbnail 5 is 400x300; at 0.5 it becomes 200x150, centred on the origin at (-100,-75).
      assertEquals(new Rectangle(-100,-75,200,150),im.AREA);// 400x300 at 0.5, centred
      onEdt(() -> { w.bar.setValue(15);
        w.bar.dispatchEvent(new AdjustmentEvent(w.bar,AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,AdjustmentEvent.TRACK,15)); });
      // Bar value 15 gives scale 0.75: 300x225, with the top at -112 for -112.5.
      assertEquals(new Rectangle(-150,-112,300,225),im.AREA);
      int cx = m.can1.getWidth()/2,cy = m.can1.getHeight()/2;
      drag(m.can1,cx,cy,cx+40,cy+30);
      // The drag of (40,30) moves the image from (-150,-112) to (-110,-82).
      assertEquals(new Rectangle(-110,-82,300,225),im.AREA);
      press(w.bt1);// confirm
      assertFalse(w.movable);
      // Confirming stops moving, keeps the scale 0.75 and makes the figure's outline match AREA,
      // counted as one step.
      assertEquals(0.75f,im.ENLARGEMENT,1e-6);
      assertEquals(im.AREA,im.PATH.getBounds());
      assertEquals(1,m.can1.num);
      press(w.bt3);// Close ends image mode
      assertFalse(w.isShowing());
      assertEquals(0,m.can1.mode);
      assertFalse(m.can1.OnDrawing);
      assertEquals(1,m.can1.curve);
    }finally{ dispose(m); }
  }
}
