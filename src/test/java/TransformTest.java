/*
 * Checks that the main frame's second canvas maps the figures of the first canvas through its
 * matrix, steps and plays the animation between the identity and that matrix, and reports each
 * frame's matrix. Figures are drawn on can1 by dragging from its centre. can2 is painted into an
 * off-screen image, and blue pixels are counted in boxes around its centre to find where the
 * figures landed. Matrix entries are written straight into can2's a, b, c and d fields before the
 * transform is run. Each test starts its own frame and disposes it in finally.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** The transformed canvas, the animation and the matrix window. */
class TransformTest extends TestSupport{
  /**
   * Pixels are matched by exact RGB equality, so edge pixels drawn in another shade are not
   * counted.
   */
  static final int BLUE = Color.blue.getRGB();

  /** Draws with the current Draw/Fill mode from (x1,y1) to (x2,y2), figure coordinates (y down). */
  static void draw(main_Frame m,int x1,int y1,int x2,int y2) throws Exception{
    // Offsets are added to the canvas centre, so draw(m,0,0,100,-50) drags from the centre to 100
    // px right and 50 px up, which the tests treat as 2 by 1 units at 50 px per unit.
    int cx = m.can1.getWidth()/2, cy = m.can1.getHeight()/2;
    drag(m.can1,cx+x1,cy+y1,cx+x2,cy+y2);
  }

  /** can2 as it paints itself. */
  static BufferedImage shot(myCanvas2 c) throws Exception{
    // Painting runs on the event thread into a fresh image of the canvas's size, so the result
    // does not depend on what is visible on screen.
    return onEdt(() -> { BufferedImage im = new BufferedImage(c.getWidth(),c.getHeight(),BufferedImage.TYPE_INT_RGB);
      c.paint(im.getGraphics()); return im; });
  }

  /** Blue pixels in the box [x1,x2)x[y1,y2) around the canvas centre. */
  static int blue(BufferedImage im,int x1,int y1,int x2,int y2){
    int n = 0;
    // The box is half-open and offset from the image centre; blue(im,-45,-95,-5,-5) scans 40 x 90
    // = 3600 pixels, so more than 3000 means it is nearly all filled.
    for(int x=x1;x<x2;x++) for(int y=y1;y<y2;y++) if(im.getRGB(im.getWidth()/2+x,im.getHeight()/2+y)==BLUE) n++;
    return n;
  }

  static void matrix(myCanvas2 c,double a,double b,double cc,double d){
    c.a = a; c.b = b; c.c = cc; c.d = d;
  }

  @Test
  void transformButtonAndMenuItemShowTheDrawingMappedByTheMatrix() throws Exception{
    main_Frame m = start();
    try{
      menu(m.fillItems[2]);                 // filled rectangle 2 x 1 units in the first quadrant
      draw(m,0,0,100,-50);
      menu(m.drawItems[0]);                 // vertical line at x = -2 units
      draw(m,-100,20,-100,60);
      myCanvas2 c = m.can2;
      // With these three flags off, the counts below reflect the figures alone.
      c.grid = c.base = c.axis = false;
      // Read as [[a,b],[c,d]], this sends (x,y) to (-y,x), so the 2 x 1 rectangle becomes x -1..0,
      // y 0..2.
      matrix(c,0,-1,1,0);                   // a quarter turn counter-clockwise
      press(m.transform);
      // Pressing transform leaves the canvas on its last frame rather than at frame 0.
      assertEquals(c.frames,c.framenum);
      BufferedImage im = shot(c);
      assertTrue(blue(im,-45,-95,-5,-5)>3000);   // now x -1..0, y 0..2 (up)
      assertEquals(0,blue(im,5,-45,95,-5));
      // The line ran from figure y 20 to 60 px, which is math y -0.4 to -1.2 at x = -2. Turned, it
      // lies at x 0.4 to 1.2 units (20 to 60 px) and 100 px below the centre.
      assertTrue(blue(im,25,95,55,105)>0);       // the line x = -2 turned onto y = -2
      matrix(c,2,0,0,1);                    // doubles widths, through the menu item
      // framenum is reset so that the next check shows the menu item itself reaching the last
      // frame.
      c.framenum = 0;
      menu(m.mi6_2);
      assertEquals(c.frames,c.framenum);
      im = shot(c);
      // The rectangle's x range 0..2 units doubles to 0..200 px, so the box at 105..195 lies
      // inside it and the box at 205..240 lies outside.
      assertTrue(blue(im,105,-45,195,-5)>3000);
      assertEquals(0,blue(im,205,-45,240,-5));
      // The line now sits at x = -4 units (-200 px), and a single row from -210 to -190 measures
      // its stroke width.
      int wide = blue(im,-210,30,-190,31);       // Java2 on: the stroke is widened too
      c.java2 = false;
      int thin = blue(shot(c),-210,30,-190,31);
      assertTrue(thin>=1 && wide>thin,wide+" "+thin);
    }finally{ dispose(m); }
  }

  @Test
  void animationModeStepsPlaysAndPausesWithinFrames() throws Exception{
    main_Frame m = start();
    try{
      myCanvas2 c = m.can2;
      press(m.transform);
      choose(m.modeChoice,1);
      idle();
      assertTrue(m.play.isShowing() && m.slider.isShowing() && m.forward.isShowing());
      assertFalse(m.transform.isShowing());
      // The frame count is already at its last frame (40), so forward leaves it there, while
      // backward moves it to 39 and the slider follows.
      press(m.forward);
      assertEquals(40,c.framenum);
      press(m.backward);
      assertEquals(39,c.framenum);
      assertEquals(39,m.slider.getValue());
      onEdt(() -> m.slider.setValue(0));
      assertEquals(0,c.framenum);
      press(m.backward);
      assertEquals(0,c.framenum);
      // play runs to the last frame at the speed window's pace
      onEdt(() -> m.speedwin.slider.setValue(100));
      press(m.play);
      assertFalse(m.play.isEnabled());
      // This polls at most 100 times, 50 ms apart, which gives the fast run about five seconds to
      // finish.
      for(int i=0;i<100 && (!m.play.isEnabled() || m.pose.isEnabled());i++) Thread.sleep(50);//the run's end sets play, then pose
      assertEquals(40,c.framenum);
      assertFalse(m.pose.isEnabled());
      // pause stops a slow run at once
      onEdt(() -> m.speedwin.slider.setValue(-100));
      press(m.play);
      press(m.pose);
      int f = c.framenum;
      // After 1.2 s with no change, the run is known to have stopped; f<3 shows that pause came
      // within the first few frames.
      Thread.sleep(1200);
      assertEquals(f,c.framenum);
      assertTrue(f<3 && m.play.isEnabled() && !m.pose.isEnabled());
      choose(m.modeChoice,0);
      idle();
      assertTrue(m.transform.isShowing());
      assertFalse(m.play.isShowing());
    }finally{ dispose(m); }
  }

  static double[] shown(ShowMatrix s){
    return new double[]{Double.parseDouble(s.ma.getText()),Double.parseDouble(s.mb.getText()),
                        Double.parseDouble(s.mc.getText()),Double.parseDouble(s.md.getText())};
  }

  @Test
  void matrixWindowShowsTheCurrentFrameInBothBases() throws Exception{
    main_Frame m = start();
    try{
      matrix(m.can2,2,1,0,1);
      // can1's fields give P = [[1,1],[0,1]], so P^-1 = [[1,-1],[0,1]] and P^-1 M P =
      // [[2,2],[0,1]] for M = [[2,1],[0,1]].
      m.can1.a = 1; m.can1.b = 1; m.can1.c = 0; m.can1.d = 1;    // e1 = (1,0), e2 = (1,1)
      press(m.transform);
      onEdt(() -> m.matrixbutton.doClick());
      ShowMatrix s = m.showMatrix;
      assertTrue(s.isVisible());
      assertFalse(m.matrixbutton.isEnabled());
      assertArrayEquals(new double[]{2,1,0,1},shown(s),1e-9);
      onEdt(() -> s.radio2.setSelected(true));                  // P^-1 M P
      assertArrayEquals(new double[]{2,2,0,1},shown(s),1e-9);
      choose(m.modeChoice,1);
      onEdt(() -> m.slider.setValue(20));                        // M_20 = [[1.5,0.5],[0,1]]
      // Frame 20 lies halfway, at [[1.5,0.5],[0,1]]. Through P this gives [[1.5,1],[0,1]].
      assertArrayEquals(new double[]{1.5,1,0,1},shown(s),1e-9);
      onEdt(() -> s.radio1.setSelected(true));
      assertArrayEquals(new double[]{1.5,0.5,0,1},shown(s),1e-9);
      onEdt(() -> s.dispatchEvent(new WindowEvent(s,WindowEvent.WINDOW_CLOSING)));
      assertFalse(s.isVisible());
      assertTrue(m.matrixbutton.isEnabled());
    }finally{ dispose(m); }
  }

  @Test
  void bothCanvasesWorkAfterSeparatingAndCombining() throws Exception{
    main_Frame m = start();
    try{
      menu(m.SeparateWinItem);
      choose(m.modeChoice,1);
      idle();
      assertSame(m.frame2,javax.swing.SwingUtilities.getWindowAncestor(m.play));
      assertTrue(m.play.isShowing() && m.play.getWidth()>0);
      press(m.forward);
      // No transform was run in this test, so forward moves the frame from 0 to 1.
      assertEquals(1,m.can2.framenum);
      menu(m.mi6_4);
      choose(m.modeChoice,0);
      idle();
      assertTrue(m.transform.isShowing());
      menu(m.fillItems[2]);
      draw(m,0,0,100,-50);
      // curve counts the figures stored on can1; the one rectangle drawn makes it 1.
      assertEquals(1,m.can1.curve);
      matrix(m.can2,0,-1,1,0);
      press(m.transform);
      assertTrue(blue(shot(m.can2),-45,-95,-5,-5)>3000);
    }finally{ dispose(m); }
  }

  @Test
  void frameMatricesGoFromIdentityToTheMatrixAndFramenumStaysInRange() throws Exception{
    main_Frame m = start();
    try{
      myCanvas2 c = m.can2;
      matrix(c,3,-2,4,5);
      assertArrayEquals(new double[]{1,0,0,1},c.行列(0),1e-12);
      assertArrayEquals(new double[]{3,-2,4,5},c.行列(40),1e-12);
      // 行列 interpolates each entry linearly between the identity and the matrix: at frame 20 of
      // 40, (1+3)/2 = 2, (0-2)/2 = -1, (0+4)/2 = 2 and (1+5)/2 = 3.
      assertArrayEquals(new double[]{2,-1,2,3},c.行列(20),1e-12);
      c.framenum = 55;                       // a frame out of range is brought back
      // アニメーション準備(1) pulls the out-of-range value 55 back to the last frame, 40.
      onEdt(() -> c.アニメーション準備(1));
      assertEquals(40,c.framenum);
    }finally{ dispose(m); }
  }
}
