/*
 * Starts main_Frame and checks its two canvases, the slider panel, the eight menus named in
 * language.main_Frame.menubar and the mode label. It also covers separating and combining can2
 * from both menus, a second window counted in main_Frame.numberOfWindows, the ClosingDialog, and
 * the help and version windows. Dialogs that block are opened with menuLater and answered from the
 * test thread.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.MenuBar;
import java.awt.Window;

import org.junit.jupiter.api.Test;

/** The main window, its menus and windows. */
class StartTest extends TestSupport{
  @Test
  void startShowsBothCanvasesAllMenusAndTheModeLabel() throws Exception{
    main_Frame m = start();
    try{
      assertTrue(m.isShowing());
      assertTrue(m.can1.isShowing() && m.can2.isShowing() && m.sliderPanel.isShowing());
      MenuBar mb = m.getMenuBar();
      assertEquals(8,mb.getMenuCount());
      String[] names = new String[8];
      for(int i=0;i<8;i++) names[i] = mb.getMenu(i).getLabel();
      assertArrayEquals(java.util.Arrays.copyOf(language.main_Frame.menubar,8),names);
      assertEquals(13,m.menu1.getItemCount());
      // The mode label follows can1.mode through the superviser thread.
      menu(m.drawItems[5]);
      assertEquals(6,m.can1.mode);
      // The expected label is the superviser's drawMode text followed by its polyline name, with
      // its message for that mode.
      String polyline = m.superviser.drawMode+m.superviser.折れ線;
      String message = m.superviser.マウスをドラッグして離す_を繰り返して頂点を決定したら1回だけクリックして下さい;
      waitFor(() -> m.l1.getText().equals(polyline) && m.la.getText().equals(message));
      menu(m.resetItem);
      assertEquals(0,m.can1.mode);
    }finally{ dispose(m); }
  }

  @Test
  void separateAndCombineWindowsFromBothMenus() throws Exception{
    main_Frame m = start();
    try{
      transform_win oldTrans = m.trans;
      // Separating moves can2 into a new frame2, keeps can1 in m, replaces trans and turns the
      // separate item off.
      menu(m.SeparateWinItem);
      assertNotNull(m.frame2);
      assertSame(m.frame2,m.can2.getParent());
      assertSame(m,m.can1.getParent());
      assertNotSame(oldTrans,m.trans);
      assertFalse(m.SeparateWinItem.isEnabled());
      // mi6_4 combines the canvases again, and the menu bar is back to eight menus with menu7
      // last; mi6_3 separates from the other menu.
      menu(m.mi6_4);
      assertNull(m.frame2);
      assertSame(m.can1.getParent(),m.can2.getParent());
      assertEquals(8,m.getMenuBar().getMenuCount());
      assertEquals(m.menu7,m.getMenuBar().getMenu(7));
      menu(m.mi6_3);
      assertNotNull(m.frame2);
      menu(m.CloseSeparateWinItem);
      assertNull(m.frame2);
      assertTrue(m.can2.isShowing());
    }finally{ dispose(m); }
  }

  @Test
  void newWindowAndCloseAsksFirst() throws Exception{
    main_Frame m = start();
    // numberOfWindows is static and shared with other tests, so it is compared with the value read
    // here.
    int windows = main_Frame.numberOfWindows;
    java.util.List<Frame> before = java.util.List.of(Frame.getFrames());
    menu(m.newFileItem);
    assertEquals(windows+1,main_Frame.numberOfWindows);
    // The new window is the main_Frame that was not among the frames listed before the menu click.
    Frame second = java.util.Arrays.stream(Frame.getFrames()).filter(f -> f instanceof main_Frame && !before.contains(f))
                   .findFirst().orElseThrow();
    assertTrue(second.isShowing());
    menu(m.SeparateWinItem);
    Frame f2 = m.frame2;
    // Cancel keeps the window and its separate window.
    Thread t = menuLater(m.fileCloseItem);
    ClosingDialog cd = (ClosingDialog)waitDialog(ClosingDialog.class);
    onEdt(() -> cd.cancel.dispatchEvent(new java.awt.event.ActionEvent(cd.cancel,java.awt.event.ActionEvent.ACTION_PERFORMED,"Cancel")));
    t.join(5000);
    assertTrue(m.isDisplayable() && f2.isDisplayable());
    // Close disposes it with its separate window and counts it off; another window is left, so the program goes on.
    t = menuLater(m.fileCloseItem);
    ClosingDialog cd2 = (ClosingDialog)waitDialog(ClosingDialog.class);
    onEdt(() -> cd2.close.dispatchEvent(new java.awt.event.ActionEvent(cd2.close,java.awt.event.ActionEvent.ACTION_PERFORMED,"Close")));
    t.join(5000);
    // Close disposes both m and its frame2 and takes one off the count; second is disposed at the
    // end.
    assertFalse(m.isDisplayable() || f2.isDisplayable());
    assertEquals(windows,main_Frame.numberOfWindows);
    dispose(second);
  }

  @Test
  void helpShowsHelpPageAndVersionDialogOpens() throws Exception{
    main_Frame m = start();
    try{
      menu(m.mi7_1);
      assertTrue(m.helpwin.isShowing());
      assertTrue(m.helpwin.jep.getPage().toString().endsWith("help.html"));
      // The help page may load after setPage returns, so the document length is polled before its
      // text is read.
      waitFor(() -> m.helpwin.jep.getDocument().getLength()>0);
      assertTrue(m.helpwin.jep.getDocument().getText(0,m.helpwin.jep.getDocument().getLength()).contains("Linear Transform"));
      onEdt(m.helpwin::dispose);
      // The version dialog is modal, so its menu item is clicked from another thread, which ends
      // once the dialog is disposed.
      Thread t = menuLater(m.mi7_2);
      Window v = waitDialog(myVersion.class);
      onEdt(v::dispose);
      t.join(5000);
    }finally{ dispose(m); }
  }
}
