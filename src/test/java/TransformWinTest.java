/*
 * Drives the Linear Transform window opened from mi6_1, together with its basis setter and the
 * lower panels it swaps in, and tests myCalc and myEigenVectors directly. Window tests type into
 * AWT text fields, wait for the text events, press buttons, and then read the basis from can1's
 * fields and the matrix from can2's fields. When a press should raise a notice, it is started on
 * its own thread with pressLater, so the test can read and close the notice with closeNotice
 * before joining that thread. The calculator and eigenvector tests need no frame.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.TextField;
import java.awt.event.ItemEvent;

import org.junit.jupiter.api.Test;

/** The Linear Transform window, myCalc and myEigenVectors. */
class TransformWinTest extends TestSupport{
  /** Sets the texts and lets their TextEvents run. */
  static void set(TextField[] f,String... s) throws Exception{
    // Texts are set on the event thread, and idle waits for the resulting text events. s must hold
    // at least as many strings as f has fields.
    onEdt(() -> { for(int i=0;i<f.length;i++) f[i].setText(s[i]); });
    idle();
  }

  static main_Frame open() throws Exception{
    main_Frame m = start();
    menu(m.mi6_1);
    assertTrue(m.trans.isShowing());
    return m;
  }

  @Test
  void applyTakesExpressionsAndEachErrorShowsItsNoticeAndChangesNothing() throws Exception{
    main_Frame m = open();
    try{
      transform_win t = m.trans;
      TextField[] f = {t.ta,t.tb,t.tc,t.td};
      set(f,"cos(60)","-sqrt(3)/2","sin(60)","1/2");
      // The calculator reads angles in degrees, so cos(60) and 1/2 both give 0.5.
      press(t.applyButton);
      assertArrayEquals(new double[]{0.5,-Math.sqrt(3)/2,Math.sqrt(3)/2,0.5},
                        new double[]{m.can2.a,m.can2.b,m.can2.c,m.can2.d},1e-12);
      // The bad inputs are ordered so that bad[k] raises notice k+1, matching the exception
      // classes checked in the calculator test.
      String[] bad = {"(1+2","{2}","2sqrt(3)","abc"};
      for(int k=0;k<4;k++){
        set(new TextField[]{t.tc},bad[k]);
        Thread th = pressLater(t.applyButton);
        assertTrue(closeNotice().startsWith(MyTools.divideString(language.transform_win.comments[k+1])[0]),bad[k]);
        th.join(5000);
        // Only the c field was changed, and a and c still hold the first apply's values, so a
        // rejected apply leaves can2 unchanged.
        assertEquals(0.5,m.can2.a,1e-12);
        assertEquals(Math.sqrt(3)/2,m.can2.c,1e-12);
      }
    }finally{ dispose(m); }
  }

  @Test
  void viewBoxesAndJava2ForcedOnByAPicture() throws Exception{
    main_Frame m = open();
    try{
      transform_win t = m.trans;
      // setState alone fires no item event in AWT, so the event is dispatched by hand for the
      // listener to act on.
      onEdt(() -> { t.symline_show.setState(true);
        t.symline_show.dispatchEvent(new ItemEvent(t.symline_show,ItemEvent.ITEM_STATE_CHANGED,"",ItemEvent.SELECTED)); });
      assertTrue(m.can2.show_line);
      onEdt(() -> { t.ch3.setState(false);
        t.ch3.dispatchEvent(new ItemEvent(t.ch3,ItemEvent.ITEM_STATE_CHANGED,"",ItemEvent.DESELECTED)); });
      assertFalse(m.can2.java2);
      // Adding a myimage to can1 and reopening the window forces mustJDK and java2 on, and locks
      // ch3 checked.
      m.can1.myCurves[m.can1.curve++] = new myimage(null,"x.jpg",new java.awt.Rectangle(0,0,10,10),0.5f);
      menu(m.mi6_1);
      assertTrue(m.can2.mustJDK && m.can2.java2 && t.ch3.getState() && !t.ch3.isEnabled());
    }finally{ dispose(m); }
  }

  @Test
  void panelsFollowTheChoiceQapButtonAndWindowRebuiltAfterSeparateCombine() throws Exception{
    main_Frame m = open();
    try{
      transform_win t = m.trans;
      assertSame(t.lowPanel,t.eigenPanel.getParent());
      set(new TextField[]{t.ta,t.tb,t.tc,t.td},"0","0.1","0.1","0.3");
      // The matrix applied here is [[0,0.1],[0.1,0.3]].
      press(t.applyButton);
      choose(t.adTypeCh,2);
      assertSame(t.lowPanel,t.basesetter.getParent());
      set(new TextField[]{t.basesetter.txt1,t.basesetter.txt2,t.basesetter.txt3,t.basesetter.txt4},"1","-1","2","1");
      // The basis is e1 = (txt1,txt3) = (1,2) and e2 = (txt2,txt4) = (-1,1), so P = [[1,-1],[2,1]]
      // with det 3. Then A P = [[0.2,0.1],[0.7,0.2]], and P^-1 A P = [[0.3,0.1],[0.1,0]].
      press(t.basesetter.bt3);// QAP: applies the basis, then the QAP panel
      assertEquals(4,t.adTypeCh.getSelectedIndex());
      assertSame(t.lowPanel,t.jordanPanel.getParent());
      assertEquals("-1.0",t.jordanPanel.e2x.getText());
      assertEquals("2.0",t.jordanPanel.e1y.getText());
      // P^-1 A P is [[0.3,0.1],[0.1,0]]; the 0 comes out as a rounding residue in E notation.
      assertEquals(0.3,Double.parseDouble(t.jordanPanel.la.getText()),1e-9);
      assertEquals(0.1,Double.parseDouble(t.jordanPanel.lc.getText()),1e-9);
      assertEquals(0,Double.parseDouble(t.jordanPanel.ld.getText()),1e-9);
      // The QAP panel's button goes back to choice 2 and puts the basis setter in the lower panel
      // again.
      press(t.jordanPanel.button);
      assertEquals(2,t.adTypeCh.getSelectedIndex());
      assertSame(t.lowPanel,t.basesetter.getParent());

      menu(m.SeparateWinItem);
      menu(m.CloseSeparateWinItem);
      // Separating and then closing the separate window rebuilds the transform window, so the old
      // reference no longer matches and the new one must still apply values.
      assertNotSame(t,m.trans);
      menu(m.mi6_1);
      transform_win t2 = m.trans;
      assertTrue(t2.isShowing());
      set(new TextField[]{t2.ta},"2");
      press(t2.applyButton);
      assertEquals(2,m.can2.a,1e-12);
    }finally{ dispose(m); }
  }

  @Test
  void basisOkAppliesAndDependentPairWarnsAndLocksTheChoice() throws Exception{
    main_Frame m = open();
    try{
      transform_win t = m.trans;
      choose(t.adTypeCh,2);
      baseSetter bs = t.basesetter;
      TextField[] f = {bs.txt1,bs.txt2,bs.txt3,bs.txt4};
      set(f,"1","-1","2","1");
      // OK copies txt1 to txt4 into can1's a, b, c and d in that order.
      press(bs.bt1);
      assertArrayEquals(new double[]{1,-1,2,1},new double[]{m.can1.a,m.can1.b,m.can1.c,m.can1.d});
      set(f,"1","2","2","4");
      // e1 = (1,2) and e2 = (2,4) give det 1·4 - 2·2 = 0, so the pair is dependent: a warning
      // appears, the choice locks, and the basis stays as it was.
      Thread th = pressLater(bs.bt1);
      assertEquals(language.baseSetter.warning,closeNotice());
      th.join(5000);
      assertFalse(t.adTypeCh.isEnabled());
      assertArrayEquals(new double[]{1,-1,2,1},new double[]{m.can1.a,m.can1.b,m.can1.c,m.can1.d});
      m.can2.grid = false;
      // Default resets the basis to the identity and also turns the grid back on, in both can2 and
      // the window's checkbox.
      press(bs.bt2);// Default
      assertArrayEquals(new double[]{1,0,0,1},new double[]{m.can1.a,m.can1.b,m.can1.c,m.can1.d});
      assertTrue(m.can2.grid && t.grid.getState());
      // An unreadable field gives its notice alone and changes nothing.
      set(f,"1","1","1","(2");
      th = pressLater(bs.bt1);
      assertEquals(language.transform_win.comments[1],closeNotice());
      th.join(5000);
      assertArrayEquals(new double[]{1,0,0,1},new double[]{m.can1.a,m.can1.b,m.can1.c,m.can1.d});
    }finally{ dispose(m); }
  }

  @Test
  void eigenButtonFillsTheBasisFields() throws Exception{
    main_Frame m = open();
    try{
      transform_win t = m.trans;
      set(new TextField[]{t.ta,t.tb,t.tc,t.td},"2","1","1","2");
      press(t.applyButton);
      // A = [[2,1],[1,2]] has eigenvalues 3 and 1 with directions (1,1) and (1,-1). The eigen
      // button writes these as the first and second basis columns.
      press(t.eigenPanel.button);
      baseSetter bs = t.basesetter;
      assertEquals(2,t.adTypeCh.getSelectedIndex());
      assertSame(t.lowPanel,bs.getParent());
      assertArrayEquals(new String[]{"1","1","1","-1"},
                        new String[]{bs.txt1.getText(),bs.txt3.getText(),bs.txt2.getText(),bs.txt4.getText()});
    }finally{ dispose(m); }
  }

  @Test
  void calculatorRulesAndErrorClasses() throws Exception{
    myCalc c = new myCalc();
    String[] in = {"sqrt(3)/2","cos(30)","-1/2","2^3^2","-2^2","2*(1+2)^2"," 8 / 2 / 2 ","2-3-4","PI","tan(45)","1.0E-5"};
    double[] out = {Math.sqrt(3)/2,Math.sqrt(3)/2,-0.5,512,-4,18,2,-5,Math.PI,1,1e-5};
    // ^ groups to the right (2^3^2 = 2^9 = 512) and binds tighter than unary minus (-2^2 = -4). /
    // and - group to the left (8/2/2 = 2, 2-3-4 = -5), and spaces are ignored.
    for(int i=0;i<in.length;i++) assertEquals(out[i],c.calculate(in[i]),1e-12,in[i]);
    // This one is compared with no tolerance, so sin(30) must give exactly 0.5.
    assertEquals(0.5,c.calculate("sin(30)"));
    for(String s : new String[]{"(1+2","sqrt(3"}) assertThrows(BracketUnclosedException.class,() -> c.calculate(s),s);
    for(String s : new String[]{"{2}","[1]+(1"}) assertThrows(BraceUsedException.class,() -> c.calculate(s),s);
    for(String s : new String[]{"2sqrt(3)","2(1+1)","(1)(2)","2pi"}) assertThrows(NoAsteriskException.class,() -> c.calculate(s),s);
    for(String s : new String[]{"abc","","1+","1)+(2","1/0","tan(90)","sqrt(-1)"})
      assertEquals(Exception.class,assertThrows(Exception.class,() -> c.calculate(s),s).getClass(),s);
  }

  /** A v = lambda v for the real vector v. */
  static void eigen(double[][] a,double l,double[] v){
    // The zero vector would meet both rows trivially, so it is rejected first.
    assertTrue(Math.abs(v[0])+Math.abs(v[1])>0);
    assertEquals(l*v[0],a[0][0]*v[0]+a[0][1]*v[1],1e-9);
    assertEquals(l*v[1],a[1][0]*v[0]+a[1][1]*v[1],1e-9);
  }

  @Test
  void eigenTwoRealOneAndComplex(){
    myEigenVectors e = new myEigenVectors(2,1,1,2);
    // In these cases rank is 2 for two independent real eigenvectors, 1 for the shear
    // [[1,1],[0,1]], and 0 when the eigenvalues are complex.
    assertEquals(2,e.rank);
    assertEquals(3,e.igenvalue1,1e-12);
    assertEquals(1,e.igenvalue2,1e-12);
    eigen(new double[][]{{2,1},{1,2}},3,e.vector1);
    eigen(new double[][]{{2,1},{1,2}},1,e.vector2);
    e = new myEigenVectors(1,1,0,1);
    assertEquals(1,e.rank);
    assertEquals(1,e.igenvalue1,1e-12);
    eigen(new double[][]{{1,1},{0,1}},1,e.vector1);
    e = new myEigenVectors(1,0,1,1);
    // [[1,0],[1,1]] maps (0,1) to itself, so its single eigenvector is (0,1).
    assertArrayEquals(new double[]{0,1},e.vector1);// the case myEigenDialog shows in the second slot
    e = new myEigenVectors(3,0,0,3);
    assertEquals(2,e.rank);
    assertArrayEquals(new double[]{1,0,0,1},new double[]{e.vector1[0],e.vector1[1],e.vector2[0],e.vector2[1]});
    // 2 +- i and +-i. With v = (x, y) complex, A v = (re + i im) v in both rows.
    double[][][] as = {{{1,-2},{1,3}},{{0,-1},{1,0}}};
    // [[1,-2],[1,3]] has trace 4 and det 5, giving 2 ± i; [[0,-1],[1,0]] gives ± i. Each row of
    // values holds the real and imaginary parts.
    double[][] values = {{2,1},{0,1}};
    for(int k=0;k<2;k++){
      double[][] a = as[k];
      e = new myEigenVectors(a[0][0],a[0][1],a[1][0],a[1][1]);
      assertEquals(0,e.rank);
      assertArrayEquals(values[k],e.cEigenValue,1e-12);
      double[][] v = e.cVector;
      double re = e.cEigenValue[0],im = e.cEigenValue[1];
      for(int r=0;r<2;r++){
        // Row r of cVector holds component r of v as (real, imaginary). The real part of (re +
        // i·im)·v_r is re·v_r0 - im·v_r1, and its imaginary part, checked on the next line, is
        // re·v_r1 + im·v_r0.
        assertEquals(re*v[r][0]-im*v[r][1],a[r][0]*v[0][0]+a[r][1]*v[1][0],1e-9);
        assertEquals(re*v[r][1]+im*v[r][0],a[r][0]*v[0][1]+a[r][1]*v[1][1],1e-9);
      }
    }
  }
}
