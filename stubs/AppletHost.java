/*
 * Stand-in for an applet host (a browser or appletviewer), which does not exist here. It does the
 * host's part and no more: an AppletStub and AppletContext whose code and document base is the
 * project folder, a Frame holding the applet, init() and start(). showDocument only reports the
 * address it is asked to show.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

class AppletHost implements AppletStub,AppletContext{
  URL base;
  Applet applet;
  URL lastShown;

  AppletHost(Applet applet) throws MalformedURLException{
    this.applet = applet;
    base = new File(System.getProperty("user.dir")).toURI().toURL();
    applet.setStub(this);
  }

  /** Shows the applet in a frame of its own and starts it, as a browser would. */
  Frame start(){
    Frame f = new Frame("Applet");
    f.add(applet);
    f.setSize(240,140);
    f.addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e){ System.exit(0); }
    });
    applet.init();
    f.setVisible(true);
    applet.start();
    return f;
  }

  public static void main(String[] args) throws Exception{
    new AppletHost(new linear_transform()).start();
  }

  // AppletStub
  public boolean isActive(){ return true; }
  public URL getDocumentBase(){ return base; }
  public URL getCodeBase(){ return base; }
  public String getParameter(String name){ return null; }
  public AppletContext getAppletContext(){ return this; }
  public void appletResize(int w,int h){}

  // AppletContext
  public Image getImage(URL url){ return Toolkit.getDefaultToolkit().getImage(url); }
  public AudioClip getAudioClip(URL url){ return null; }
  public Applet getApplet(String name){ return null; }
  public Enumeration<Applet> getApplets(){ return Collections.enumeration(Collections.singletonList(applet)); }
  public void showDocument(URL url){ showDocument(url,"_self"); }
  public void showDocument(URL url,String target){
    lastShown = url;
    System.out.println("showDocument("+url+", "+target+")");
  }
  public void showStatus(String status){ System.out.println(status); }
  public void setStream(String key,InputStream stream){}
  public InputStream getStream(String key){ return null; }
  public Iterator<String> getStreamKeys(){ return Collections.emptyIterator(); }
}
