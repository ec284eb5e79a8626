/*
 * Draws the transformed picture: the lattice, axes, basis arrows and every figure of main.can1,
 * all mapped by a matrix interpolated by framenum from the identity at frame 0 to the matrix
 * (a,b,c,d) at frame frames. Buttons, the mode choice and sliders drive framenum through the
 * listener methods, and 表示更新 then repaints and refreshes the matrix window and slider. Animation
 * runs on its own thread, which sleeps delay ms between steps and advances framenum on the event
 * thread through invokeAndWait; 停止 ends it by clearing th. Painting goes through an off-screen
 * image with the canvas centre as origin.
 */
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The transformed drawing. Frame k shows can1's figures and lattice mapped by
 * M_k = (1-k/frames)E + (k/frames)A, A = [[a,b],[c,d]] (math orientation, y up).
 */
class myCanvas2 extends Canvas implements ActionListener, ItemListener, ChangeListener{
  main_Frame main;
  /**
   * Target matrix in math orientation; frame frames shows exactly this map.
   */
  double a=1,b=0,c=0,d=1;//変換行列
  /**
   * Number of steps from the identity to the target; framenum is kept within 0..frames.
   */
  int frames=40;
  int framenum=0;
  int unit=50;
  int Mode=0;//0:変換モード, それ以外:アニメーション
  int AnimationMode=0;
  boolean データ更新必要=false;
  boolean ogrid=false,grid=true,base=true,parallelogram=false,coord=false,axis=true;
  boolean show_line=false;//固有ベクトルの直線
  boolean java2=true;//線の太さ・文字・画像も変換する
  boolean mustJDK=false;

  /**
   * The animation loop runs only while th refers to its own thread, so clearing or replacing th
   * stops it.
   */
  volatile Thread th;//アニメーションのスレッド
  int delay=100;//ミリ秒
  Image offImage;

  // same look as can1
  static final Color gridColor = new Color(110,110,210);
  static final Color ogridColor = new Color(215,215,215);
  static final Color e1Color = new Color(220,0,0);
  static final Color e2Color = new Color(0,140,0);
  static final Color paraColor = new Color(255,200,0,80);
  static final Color lineColor = Color.magenta;
  static final BasicStroke lineStroke = new BasicStroke(1.5f,BasicStroke.CAP_ROUND,
                          BasicStroke.JOIN_ROUND,1.0f,new float[]{8.0f,4.0f},0.0f);
  static final Font coordFont = new Font("TimesRoman",Font.PLAIN,10);

  // Buttons and menu items do not exist yet here (SetStrings runs later): touch none of them.
  myCanvas2(main_Frame main){
    this.main = main;
    setBackground(Color.white);
  }

  //------------------------------------------------------------------ matrices
  /** M_k as {m00,m01,m10,m11}. */
  double[] 行列(int k){
    double n = frames;
    // Linear blend of the identity and A; e.g. frames 40, k 10 and a=3 give m00 = (30+30)/40 =
    // 1.5.
    return new double[]{(n-k+k*a)/n, k*b/n, k*c/n, (n-k+k*d)/n};
  }

  /** M_k in screen coordinates (y down): conjugated by diag(1,-1). */
  AffineTransform 画面変換(int k){
    double[] m = 行列(k);
    // Flipping y on both sides negates only the off-diagonal entries, and AffineTransform takes
    // m00,m10,m01,m11, so the screen matrix is [[m00,-m01],[-m10,m11]].
    return new AffineTransform(m[0],-m[2],-m[1],m[3],0,0);
  }

  void setMatrixValue(int k){
    if(main.showMatrix==null) return;
    double[] m = 行列(k);
    myCanvas1 c1 = main.can1;
    double det = c1.a*c1.d - c1.b*c1.c;
    // With the Jordan option and an invertible can1 basis, the matrix is shown in that basis;
    // otherwise it is shown in standard coordinates.
    if(main.showMatrix.jordan && det!=0){
      // P^-1 M P, P = [[a,b],[c,d]] of can1
      double pa=c1.a, pb=c1.b, pc=c1.c, pd=c1.d;
      double x00=m[0]*pa+m[1]*pc, x01=m[0]*pb+m[1]*pd;//M P
      double x10=m[2]*pa+m[3]*pc, x11=m[2]*pb+m[3]*pd;
      // Multiplies M P on the left by P^-1 = [[pd,-pb],[-pc,pa]]/det.
      m = new double[]{( pd*x00-pb*x10)/det, ( pd*x01-pb*x11)/det,
                       (-pc*x00+pa*x10)/det, (-pc*x01+pa*x11)/det};
    }
    main.showMatrix.ma.setText(短く(m[0]));
    main.showMatrix.mb.setText(短く(m[1]));
    main.showMatrix.mc.setText(短く(m[2]));
    main.showMatrix.md.setText(短く(m[3]));
  }

  static String 短く(double v){
    String s = MyMath.roundToString(v);
    // Exponent form is returned whole, since cutting it to 9 characters would drop the exponent.
    if(s.indexOf('E')>=0) return s;
    return s.substring(0,Math.min(9,s.length()));
  }

  //------------------------------------------------------------------ events
  public void actionPerformed(ActionEvent e){
    Object s = e.getSource();
    if(s==main.transform || s==main.mi6_2){
      // Transform jumps straight to the last frame.
      framenum = frames;
      表示更新();
    }else if(s==main.play){
      再生();
    }else if(s==main.pose){
      停止();
    }else if(s==main.forward){
      if(framenum<frames) framenum++;
      表示更新();
    }else if(s==main.backward){
      if(framenum>0) framenum--;
      表示更新();
    }
  }

  public void itemStateChanged(ItemEvent e){
    Mode = main.modeChoice.getSelectedIndex();
    // Mode 0 stops a running animation before the panels switch.
    if(Mode==0 && th!=null) 停止();
    main.setSliderPanel(Mode);
    アニメーション準備(Mode);
    パネル更新();
  }

  public void stateChanged(ChangeEvent e){
    if(e.getSource()==main.slider){
      int v = main.slider.getValue();
      // Ignores slider events whose value already equals framenum, such as those caused by 表示更新
      // setting the slider.
      if(v!=framenum){
        framenum = v;
        repaint();
        setMatrixValue(framenum);
      }
    }else if(e.getSource() instanceof JSlider){//SpeedWin
      delay = 速さから遅延(((JSlider)e.getSource()).getValue());
    }
  }

  /** speed -100..100 -> 1000..10 ms, 100 ms at 0. */
  static int 速さから遅延(int v){
    // Each 100 steps of speed divide the delay by 10: v=50 gives 100·10^-0.5, truncated to 31 ms.
    return (int)(100*Math.pow(10,-v/100.0));
  }

  /** Repaint, matrix window and slider follow framenum. */
  void 表示更新(){
    repaint();
    setMatrixValue(framenum);
    if(main.slider!=null && main.slider.getValue()!=framenum) main.slider.setValue(framenum);
  }

  void 再生(){
    // Only one animation thread runs at a time; if the last frame is showing, playback restarts
    // from frame 0.
    if(th!=null) return;
    if(framenum>=frames){
      framenum = 0;
      表示更新();
    }
    main.play.setEnabled(false);
    main.pose.setEnabled(true);
    th = new Thread(this::アニメーション);
    th.start();
  }

  void アニメーション(){
    final Thread me = Thread.currentThread();
    try{
      // Ends when framenum reaches frames or 停止 clears th; the interrupt from 停止 breaks the sleep
      // and lands in the catch.
      while(th==me && framenum<frames){
        if(main.speedwin!=null) delay = 速さから遅延(main.speedwin.slider.getValue());
        Thread.sleep(delay);
        // framenum and the display change on the event thread, and the condition is checked again
        // there because 停止 may have run in between.
        EventQueue.invokeAndWait(() -> {
          if(th==me && framenum<frames){
            framenum++;
            表示更新();
          }
        });
      }
    }catch(Exception ex){
    }
    // Resets the buttons only if no newer animation has replaced this thread.
    EventQueue.invokeLater(() -> { if(th==me) 停止(); });
  }

  void 停止(){
    // th is cleared before the interrupt so the loop's th==me checks already fail when the thread
    // wakes.
    Thread t = th;
    th = null;
    if(t!=null) t.interrupt();
    if(main.play!=null) main.play.setEnabled(true);
    if(main.pose!=null) main.pose.setEnabled(false);
  }

  void setChoices(int Mode){
    if(Mode>=0 && Mode<main.modeChoice.getItemCount()) main.modeChoice.select(Mode);
    main.setSliderPanel(Mode);
    パネル更新();
  }

  /** Lays out the window holding the slider panel again after its contents changed. */
  void パネル更新(){
    Window w = SwingUtilities.getWindowAncestor(main.sliderPanel);
    if(w!=null) w.validate();
    main.sliderPanel.repaint();
  }

  void アニメーション準備(int Mode){
    unit = main.kankaku;
    if(データ更新必要) データ更新必要 = false;
    // Keeps framenum in range after frames changes.
    framenum = Math.max(0,Math.min(frames,framenum));
    if(main.slider!=null && main.slider.getMaximum()!=frames) main.slider.setMaximum(frames);
    repaint();
  }

  //------------------------------------------------------------------ painting
  public void update(Graphics g){
    paint(g);
  }

  public void paint(Graphics g){
    Dimension s = getSize();
    if(s.width<=0 || s.height<=0) return;
    // Rebuilt on a size change; a null from createImage leaves the canvas unpainted.
    if(offImage==null || offImage.getWidth(null)!=s.width || offImage.getHeight(null)!=s.height){
      offImage = createImage(s.width,s.height);
      if(offImage==null) return;
    }
    Graphics2D og = (Graphics2D)offImage.getGraphics();
    og.setColor(Color.white);
    og.fillRect(0,0,s.width,s.height);
    og.translate(s.width/2,s.height/2);
    myPagePrintContents(og);
    og.dispose();
    g.drawImage(offImage,0,0,this);
  }

  /** This canvas alone on a page, scaled to fit the imageable area. */
  void myPagePrint(Graphics2D g,double x,double y,double w,double h,float f){
    Dimension s = getSize();
    if(s.width<=0 || s.height<=0) return;
    g.translate(x+w/2,y+h/2);
    double sc = Math.min(w/s.width,h/s.height)*0.98;
    g.scale(sc,sc);
    g.clip(new Rectangle(-s.width/2,-s.height/2,s.width,s.height));
    myPagePrintContents(g);
  }

  /** Lattice and figures at frame framenum, origin at g's current origin (the canvas centre). */
  void myPagePrintContents(Graphics2D g0){
    myCanvas1 c1 = main.can1;
    unit = main.kankaku;
    Dimension s = getSize();
    int w = s.width, h = s.height;
    // Works on a copy of g, so the clip, stroke and hints set here do not reach the caller; the
    // copy is disposed at the end.
    Graphics2D g = (Graphics2D)g0.create();
    g.clip(new Rectangle(-w/2,-h/2,w,h));
    if(c1.smoothing){
      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
      g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }
    // Radius from the centre to a corner plus 2 px; line lengths and counts are sized to cover
    // this circle.
    double r = Math.hypot(w,h)/2+2;//原点から画面の隅まで
    double[] m = 行列(framenum);
    // mapped basis in screen coordinates
    double f1x = unit*(m[0]*c1.a+m[1]*c1.c), f1y = -unit*(m[2]*c1.a+m[3]*c1.c);
    double f2x = unit*(m[0]*c1.b+m[1]*c1.d), f2y = -unit*(m[2]*c1.b+m[3]*c1.d);

    if(ogrid && unit>=2){//変換されない直交格子
      g.setColor(ogridColor);
      g.setStroke(myGridLines.gridline0);
      for(int i=0;i<=r/unit;i++){
        g.drawLine(i*unit,-h/2,i*unit,h/2);
        g.drawLine(-i*unit,-h/2,-i*unit,h/2);
        g.drawLine(-w/2,i*unit,w/2,i*unit);
        g.drawLine(-w/2,-i*unit,w/2,-i*unit);
      }
    }
    if(grid){
      g.setColor(gridColor);
      g.setStroke(myGridLines.gridline1);
      // Both families: lines along f1 through the multiples of f2, then lines along f2 through the
      // multiples of f1.
      線群(g,f1x,f1y,f2x,f2y,r);
      線群(g,f2x,f2y,f1x,f1y,r);
    }
    if(parallelogram){
      GeneralPath p = new GeneralPath();
      p.moveTo(0f,0f);
      p.lineTo((float)f1x,(float)f1y);
      p.lineTo((float)(f1x+f2x),(float)(f1y+f2y));
      p.lineTo((float)f2x,(float)f2y);
      p.closePath();
      g.setColor(paraColor);
      g.fill(p);
      g.setColor(new Color(230,150,0));
      g.setStroke(new BasicStroke(1.0f));
      g.draw(p);
    }
    if(axis){//x軸, y軸の像
      g.setColor(Color.black);
      g.setStroke(new BasicStroke(1.0f));
      // The images of the x and y axes are the first and second columns of M, with y flipped.
      直線(g,m[0],-m[2],0,0,r);
      直線(g,m[1],-m[3],0,0,r);
    }
    if(coord){
      g.setFont(coordFont);
      g.setColor(Color.darkGray);
      g.drawString("0",3,11);
      目盛(g,f1x,f1y,r);
      目盛(g,f2x,f2y,r);
    }
    if(show_line){
      // Eigenvector lines of the target matrix A: vector1 when rank is at least 1, and vector2 as
      // well when rank is 2.
      myEigenVectors ev = new myEigenVectors(a,b,c,d);
      g.setColor(lineColor);
      g.setStroke(lineStroke);
      if(ev.rank>=1) 直線(g,ev.vector1[0],-ev.vector1[1],0,0,r);
      if(ev.rank==2) 直線(g,ev.vector2[0],-ev.vector2[1],0,0,r);
      g.setStroke(new BasicStroke(1.0f));
    }
    if(base){
      g.setStroke(new BasicStroke(2.0f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
      g.setFont(new Font("TimesRoman",Font.BOLD,12));
      矢印(g,f1x,f1y,e1Color);
      g.drawString("e1",(float)(f1x+4),(float)(f1y+12));
      矢印(g,f2x,f2y,e2Color);
      g.drawString("e2",(float)(f2x+4),(float)(f2y-4));
    }

    // figures
    AffineTransform T = 画面変換(framenum);
    // With the full transform each figure is drawn through g with T applied, so stroke widths,
    // text and images are mapped too; otherwise fig.draw receives T itself.
    boolean 全変換 = java2 || mustJDK;
    // Java2D draws nothing through a singular transform: there draw the collapsed outline only
    boolean 特異 = Math.abs(T.getDeterminant())<1e-12;
    for(int i=0;i<c1.curve;i++){
      myCurve fig = c1.myCurves[i];
      if(fig==null) continue;
      try{
        if(全変換 && !特異){
          Graphics2D gf = (Graphics2D)g.create();
          gf.transform(T);
          fig.draw(gf);
          gf.dispose();
        }else if(全変換){
          // In the singular case images and pathless figures are skipped, and the rest are drawn
          // as their transformed path with their own colour and stroke.
          if(fig instanceof myimage || fig.getPath()==null) continue;
          g.setColor(fig.getColor());
          if(fig.STROKE!=null) g.setStroke(fig.STROKE);
          g.draw(T.createTransformedShape(fig.getPath()));
        }else{
          fig.draw(g,T);
        }
      }catch(RuntimeException ex){//特異な変換などで描けない図形は飛ばす
      }
    }
    g.dispose();
  }

  /** Lines parallel to u through k*v (k integer) that cross the circle of radius r. */
  static void 線群(Graphics2D g,double ux,double uy,double vx,double vy,double r){
    double lu = Math.hypot(ux,uy);
    if(lu<1e-9) return;
    // |u×v| divided by |u| is the spacing between neighbouring lines, so r·|u|/|u×v| lines per
    // side reach the circle, capped at 500; e.g. u=(50,0), v=(0,50) and r=300 give K=6, and
    // parallel u and v draw only the line through the origin.
    double cr = Math.abs(ux*vy-uy*vx);
    int K = cr<1e-9 ? 0 : (int)Math.min(500,Math.floor(r*lu/cr));
    for(int k=-K;k<=K;k++) 直線(g,ux,uy,k*vx,k*vy,r);
  }

  /** The line through (px,py) in direction (ux,uy), long enough for the circle of radius r. */
  static void 直線(Graphics2D g,double ux,double uy,double px,double py,double r){
    double lu = Math.hypot(ux,uy);
    if(lu<1e-12) return;
    ux /= lu; uy /= lu;
    // Subtracting the projection onto the direction gives the line's closest point to the origin;
    // the segment extends r either way from there, so it spans the circle.
    double t = px*ux+py*uy;
    double qx = px-t*ux, qy = py-t*uy;//原点から最も近い点
    g.draw(new Line2D.Double(qx-r*ux,qy-r*uy,qx+r*ux,qy+r*uy));
  }

  /** Numbers at the lattice points k*f along one lattice axis. */
  static void 目盛(Graphics2D g,double fx,double fy,double r){
    double lf = Math.hypot(fx,fy);
    if(lf<12) return;//細かすぎると読めない
    // Labels stop at the circle radius, at most 200 per side.
    int K = (int)Math.min(200,r/lf);
    for(int k=-K;k<=K;k++){
      if(k==0) continue;
      g.drawString(String.valueOf(k),(float)(k*fx+3),(float)(k*fy+11));
    }
  }

  static void 矢印(Graphics2D g,double x,double y,Color col){
    g.setColor(col);
    // The shaft is drawn even when shorter than 1 px; only the head is skipped then.
    g.draw(new Line2D.Double(0,0,x,y));
    double l = Math.hypot(x,y);
    if(l<1) return;
    // The head is at most 10 px long, or half the shaft, with its sides at ±π/8 from the shaft
    // direction.
    double ux = x/l, uy = y/l, hl = Math.min(10,l/2);
    double cs = Math.cos(Math.PI/8), sn = Math.sin(Math.PI/8);
    GeneralPath p = new GeneralPath();
    p.moveTo((float)x,(float)y);
    p.lineTo((float)(x-hl*(ux*cs-uy*sn)),(float)(y-hl*(uy*cs+ux*sn)));
    p.lineTo((float)(x-hl*(ux*cs+uy*sn)),(float)(y-hl*(uy*cs-ux*sn)));
    p.closePath();
    g.fill(p);
  }
}
