/*
 * Starts linear_transform inside AppletHost and presses its only component, a "Start Applet"
 * button, which must open a showing main_Frame in applet mode. In that mode the file items for
 * new, open, save, resave and print are left out of menu0 while reset stays, pictures load through
 * the host, and Help asks the host to show help.html resolved against its document base.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The applet started through the stand-in host (stubs/AppletHost). */
class AppletTest extends TestSupport{
  /**
   * An image passes only when its width is already known and positive and its producer's class is
   * URLImageSource; getWidth(null) gives -1 while the size is still unknown.
   */
  static boolean fromHost(Image img){
    return img.getWidth(null)>0 && img.getSource().getClass().getSimpleName().equals("URLImageSource");
  }

  @Test
  void startAppletButtonOpensTheAppletWindowWithItsOwnPaths() throws Exception{
    linear_transform applet = new linear_transform();
    AppletHost host = new AppletHost(applet);
    Frame f = onEdt(host::start);
    try{
      Button b = (Button)applet.getComponent(0);
      assertEquals("Start Applet",b.getLabel());
      onEdt(() -> b.dispatchEvent(new ActionEvent(b,ActionEvent.ACTION_PERFORMED,b.getLabel())));
      main_Frame mf = applet.mf;
      assertTrue(mf.IsApplet && mf.isShowing());
      List<MenuItem> items = new ArrayList<>();
      for(int i=0;i<mf.menu0.getItemCount();i++) items.add(mf.menu0.getItem(i));
      // The label is the failure message, so a failing run names the file item that was found in
      // the menu.
      for(MenuItem no : new MenuItem[]{mf.newFileItem,mf.fileOpenItem,mf.fileSaveItem,mf.fileResaveItem,mf.printMenu})
        assertFalse(items.contains(no),no.getLabel());
      assertTrue(items.contains(mf.resetItem));
      // Pictures come through the applet's getImage(getCodeBase(), ...).
      assertTrue(fromHost(mf.matrixbutton.img1));
      assertTrue(fromHost(baseSetter.lbra1));
      assertTrue(fromHost(mf.trans.PLeft));
      menu(mf.mi7_1);
      // Comparing with a URL built on getDocumentBase separates help resolved against the page
      // from help resolved against the code base.
      assertEquals(new URL(host.getDocumentBase(),"help.html"),host.lastShown);
    }finally{
      // The null checks let the cleanup still dispose the host frame when the button press failed
      // before those windows existed.
      if(applet.nb!=null) onEdt(applet.nb::dispose);
      if(applet.mf!=null) dispose(applet.mf);
      dispose(f);
    }
  }
}
