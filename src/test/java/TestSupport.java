import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

/** Shared helpers for the GUI tests: start a window, send mouse and menu events, answer dialogs. */
class TestSupport{
  /** Starts the program as linear_transform.main does and returns its new window. */
  static main_Frame start() throws Exception{
    List<Frame> before = List.of(Frame.getFrames());
    onEdt(() -> linear_transform.main(new String[0]));
    for(Frame f : Frame.getFrames())
      if(f instanceof main_Frame && !before.contains(f)) { idle(); return (main_Frame)f; }
    throw new AssertionError("no main_Frame opened");
  }

  static void onEdt(Runnable r) throws Exception{
    if(SwingUtilities.isEventDispatchThread()) r.run(); else SwingUtilities.invokeAndWait(r);
  }

  static <T> T onEdt(Callable<T> c) throws Exception{
    AtomicReference<T> ref = new AtomicReference<>();
    AtomicReference<Exception> err = new AtomicReference<>();
    onEdt(() -> { try{ ref.set(c.call()); }catch(Exception e){ err.set(e); } });
    if(err.get()!=null) throw err.get();
    return ref.get();
  }

  /** Lets pending events run. */
  static void idle() throws Exception{
    onEdt(() -> {});
    onEdt(() -> {});
  }

  static void menu(MenuItem item) throws Exception{
    onEdt(() -> item.dispatchEvent(new ActionEvent(item,ActionEvent.ACTION_PERFORMED,item.getLabel())));
  }

  /** Clicks a menu item from another thread, for items that open a modal dialog. */
  static Thread menuLater(MenuItem item){
    Thread t = new Thread(() -> item.dispatchEvent(new ActionEvent(item,ActionEvent.ACTION_PERFORMED,item.getLabel())));
    t.start();
    return t;
  }

  static void mouse(Component c,int id,int x,int y,int clicks,int button) throws Exception{
    int mods = button==3 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
    onEdt(() -> c.dispatchEvent(new MouseEvent(c,id,System.currentTimeMillis(),mods,x,y,clicks,
                                               button==3 && id==MouseEvent.MOUSE_PRESSED,
                                               button==3 ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1)));
  }

  /** Press at (x1,y1), drag to (x2,y2), release: screen coordinates of the canvas. */
  static void drag(Component c,int x1,int y1,int x2,int y2) throws Exception{
    mouse(c,MouseEvent.MOUSE_PRESSED,x1,y1,1,1);
    mouse(c,MouseEvent.MOUSE_DRAGGED,(x1+x2)/2,(y1+y2)/2,0,1);
    mouse(c,MouseEvent.MOUSE_DRAGGED,x2,y2,0,1);
    mouse(c,MouseEvent.MOUSE_RELEASED,x2,y2,1,1);
  }

  static void click(Component c,int x,int y,int clicks) throws Exception{
    mouse(c,MouseEvent.MOUSE_PRESSED,x,y,clicks,1);
    mouse(c,MouseEvent.MOUSE_RELEASED,x,y,clicks,1);
    mouse(c,MouseEvent.MOUSE_CLICKED,x,y,clicks,1);
  }

  /** Waits for a visible dialog whose class is type (or any Dialog when null). */
  static Dialog waitDialog(Class<?> type) throws Exception{
    for(int i=0;i<200;i++){
      for(Window w : Window.getWindows())
        if(w instanceof Dialog && w.isShowing() && (type==null ? true : type.isInstance(w))) return (Dialog)w;
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog "+type);
  }

  /** The texts of every Label inside c. */
  static List<String> labels(Container c){
    List<String> out = new ArrayList<>();
    for(Component k : c.getComponents()){
      if(k instanceof Label) out.add(((Label)k).getText().trim());
      if(k instanceof Container) out.addAll(labels((Container)k));
    }
    return out;
  }

  /** Closes a notice and returns its text. */
  static String closeNotice() throws Exception{
    Dialog d = waitDialog(NoticeB.class);
    String text = String.join("\n",labels(d));
    onEdt(d::dispose);
    return text;
  }

  static void dispose(Frame f) throws Exception{
    onEdt(() -> { f.dispose(); });
  }

  /** Presses an AWT Button or a Swing button on the EDT. */
  static void press(Component b) throws Exception{
    onEdt(() -> { if(b instanceof javax.swing.AbstractButton) ((javax.swing.AbstractButton)b).doClick(0);
      else fire(b); });
  }

  /** Presses a button from another thread, for buttons that open a modal dialog. */
  static Thread pressLater(Component b){
    Thread t = new Thread(() -> fire(b));
    t.start();
    return t;
  }

  /** Presses a button (sends its ActionEvent on the calling thread). */
  static void fire(Component b){
    b.dispatchEvent(new ActionEvent(b,ActionEvent.ACTION_PERFORMED,""));
  }

  /** Waits up to 5 s for a condition another thread (such as the superviser) makes true. */
  static void waitFor(java.util.function.BooleanSupplier cond) throws Exception{
    for(int i=0;i<100 && !cond.getAsBoolean();i++) Thread.sleep(50);
    if(!cond.getAsBoolean()) throw new AssertionError("condition not met");
  }

  /** Selects item i of a Choice and sends its ItemEvent, as a user's pick does. */
  static void choose(java.awt.Choice c,int i) throws Exception{
    onEdt(() -> { c.select(i);
      c.dispatchEvent(new java.awt.event.ItemEvent(c,java.awt.event.ItemEvent.ITEM_STATE_CHANGED,c.getItem(i),java.awt.event.ItemEvent.SELECTED)); });
  }

  /** Selects row `row` of the n-th java.awt.List inside c and sends its ItemEvent, as a click does. */
  static void choose(Container c,int n,int row) throws Exception{
    List<java.awt.List> found = new ArrayList<>();
    collectLists(c,found);
    java.awt.List l = found.get(n);
    onEdt(() -> { l.select(row);
      l.dispatchEvent(new java.awt.event.ItemEvent(l,java.awt.event.ItemEvent.ITEM_STATE_CHANGED,row,java.awt.event.ItemEvent.SELECTED)); });
  }

  private static void collectLists(Container c,List<java.awt.List> out){
    for(Component k : c.getComponents()){
      if(k instanceof java.awt.List) out.add((java.awt.List)k);
      else if(k instanceof Container) collectLists((Container)k,out);
    }
  }
}
