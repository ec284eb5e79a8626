/*
 * Renders both Printables of main_Frame into images the size of the paper and counts the pure blue
 * pixels. myPagePrinter_1 must put the original drawing on the upper half and the transformed one
 * on the lower half of one page; myPagePrinter_2 must give each a page of its own, scaled up, and
 * report no third page.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import org.junit.jupiter.api.Test;

/** Both print paths, rendered through the program's own Printables. */
class PrintTest extends TestSupport{
  /** Prints one page into an image of the paper and returns {status, blue pixels above, below the middle}. */
  static int[] page(Printable p,PageFormat pf,int i) throws Exception{
    // The paper is filled white first, so only drawn pixels can match Color.blue; index 1 counts
    // the upper half and index 2 the lower.
    return onEdt(() -> {
      BufferedImage im = new BufferedImage((int)pf.getWidth(),(int)pf.getHeight(),BufferedImage.TYPE_INT_RGB);
      Graphics2D g = im.createGraphics();
      g.setColor(Color.white);
      g.fillRect(0,0,im.getWidth(),im.getHeight());
      int r = p.print(g,pf,i);
      int[] n = {r,0,0};
      for(int x=0;x<im.getWidth();x++) for(int y=0;y<im.getHeight();y++)
        if(im.getRGB(x,y)==Color.blue.getRGB()) n[y<im.getHeight()/2 ? 1 : 2]++;
      return n;
    });
  }

  @Test
  void onePageHoldsBothDrawingsAndTwoPagesOneEach() throws Exception{
    main_Frame m = start();
    try{
      menu(m.fillItems[2]);
      int cx = m.can1.getWidth()/2, cy = m.can1.getHeight()/2;
      drag(m.can1,cx,cy,cx+100,cy-50);
      // After a = 2 and Transform, the lower drawing holds about twice the blue of the original.
      m.can2.a = 2;                          // doubles widths: twice the blue on the transformed side
      onEdt(() -> m.transform.dispatchEvent(new java.awt.event.ActionEvent(m.transform,java.awt.event.ActionEvent.ACTION_PERFORMED,"")));
      PageFormat pf = new PageFormat();
      Printable one = m.new myPagePrinter_1();
      int[] p = page(one,pf,0);
      assertEquals(Printable.PAGE_EXISTS,p[0]);
      assertTrue(p[1]>500,"original on the upper half: "+p[1]);
      // The ratio must lie within 0.3 of 2.
      assertEquals(2.0,p[2]/(double)p[1],0.3);
      assertEquals(Printable.NO_SUCH_PAGE,page(one,pf,1)[0]);
      Printable two = m.new myPagePrinter_2();
      int[] p0 = page(two,pf,0), p1 = page(two,pf,1);
      assertEquals(Printable.PAGE_EXISTS,p0[0]);
      assertEquals(Printable.PAGE_EXISTS,p1[0]);
      int b0 = p0[1]+p0[2], b1 = p1[1]+p1[2];
      // The original alone on page 1 is scaled beyond its half-page size, so it has more blue than
      // the upper half of the one-page print.
      assertTrue(b0>p[1],"page 1 scaled to fit: "+b0);
      assertEquals(2.0,b1/(double)b0,0.3);
      assertEquals(Printable.NO_SUCH_PAGE,page(two,pf,2)[0]);
    }finally{ dispose(m); }
  }
}
