/*
 * Lets the user draw and edit the original figures on an AWT canvas, storing each figure in
 * myCurves with the canvas centre as origin. Painting goes through an off-screen image: first the
 * lattice spanned by the basis (a,c),(b,d) and scaled by unit, then every stored figure, then the
 * rubber band, handles, selection box and text caret. Mouse presses, drags and releases are
 * handled according to mode. One-drag shapes are added on release, while polylines, polygons and
 * Bezier curves grow over several gestures through the shared tempX/tempY and CP arrays, tpn,
 * first, OnDrawing and the figure at myCurves[curve-1]. Each completed step is recorded through
 * 履歴記憶, which advances num.
 */
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.Arrays;

/**
 * The original drawing. Figures are stored with the origin at the canvas centre (x right, y down).
 * A figure in progress is myCurves[curve-1] with OnDrawing set; every step is a history entry.
 */
class myCanvas1 extends Canvas implements MouseListener,MouseMotionListener{
  main_Frame main;

  /**
   * Selects how mouse gestures are handled; values 100 to 107 are edit modes, in which presses
   * select, move or open the popup instead of drawing.
   */
  int mode = 0;
  /**
   * True while no multi-step figure has been started; 作成開始 sets it false and 作成終了 sets it back to
   * true.
   */
  boolean first = true;
  boolean second = false;
  boolean OnDrawing = false;
  /**
   * Used by modes 12 and 13: a plain click sets it once segments exist, and from then on presses
   * grab handles and a double press finishes the curve.
   */
  boolean bazierEndpointFixed = false;
  /**
   * Read by the caret-blink thread as its loop condition while the UI thread clears it, hence
   * volatile.
   */
  volatile boolean startSelectString = false;
  boolean smoothing = false;

  /**
   * Number of used slots in myCurves: figures sit at indices 0..curve-1 and a new one is appended
   * at index curve.
   */
  int curve = 0;
  myCurve[] myCurves = new myCurve[1000];
  /**
   * Index of the figure acted on in edit modes; every use checks it against 0..curve-1 first.
   */
  int selectedcurve = 0;
  int num = 0;//履歴の数
  myHistory myHistory = new myHistory();

  /**
   * For polylines tempX/tempY hold tpn points; for a continuous Bezier they hold tpn+1 vertices
   * and each CP array holds tpn entries.
   */
  int tpn = 0;//作成中の点の数（連続ベジエでは区間の数）
  int[] tempX = new int[1000];
  int[] tempY = new int[1000];
  /**
   * Per-segment control points of the continuous Bezier; CP1 is used by both modes, CP2 only by
   * the cubic mode 13.
   */
  int[] CP1X = new int[1000];
  int[] CP1Y = new int[1000];
  int[] CP2X = new int[1000];
  int[] CP2Y = new int[1000];
  /**
   * ox,oy and newx,newy are the end points of the single Bezier of modes 10/11, and cx1..cy2 are
   * its control points; newx,newy also track the last added vertex for polylines and continuous
   * Bezier curves.
   */
  int cx1,cy1,cx2,cy2,ox,oy,newx,newy,oldx,oldy;
  GeneralPath oldpath;
  GeneralPath basepath;

  int regularPolygonNpoints = 5;
  int eraserSize = 1;
  double tenFutosa = 1.0;
  volatile Thread th;

  /**
   * Refreshed from getSize by サイズ before each mouse event and paint, because screen points become
   * figure coordinates by subtracting half of each.
   */
  int width, height;
  /**
   * Pixels per lattice step; paint copies it from main.kankaku every time.
   */
  int unit = 50;
  /**
   * The lattice is drawn from these in 格子描写; a zero determinant turns the lattice and its numbers
   * off.
   */
  double a = 1, b = 0, c = 0, d = 1;//基底 e1=(a,c), e2=(b,d)
  boolean grid = true, ogrid = false, base = true, parallelogram = false, coord = false, axis = true;

  // mouse state
  private int px, py;          // press point (figure coordinates)
  private int lx, ly;          // last drag point
  private boolean dragged;     // moved since the press
  private boolean popShown;
  private int hitKind = -1;    // 0 vertex, 1 first control point, 2 second control point
  private int hitIndex = -1;
  private myCurve rubber;      // rubber band while dragging
  private boolean caretOn;
  private int caretX, caretY;
  /**
   * Back buffer, rebuilt whenever the canvas size differs from offW×offH, the size it was made
   * for.
   */
  private Image offImage;
  private int offW, offH;

  static final int HIT = 6;    // handle hit distance in px
  static final Color HANDLE_CP = new Color(0,170,0);
  static final Color HANDLE_V = Color.red;

  /**
   * Registers itself for its own mouse and motion events, so the handlers below receive every
   * gesture on this canvas.
   */
  myCanvas1(main_Frame main){
    this.main = main;
    setBackground(Color.white);
    addMouseListener(this);
    addMouseMotionListener(this);
  }

  /** 1 solid, 2 dashed, 3 dash-dot; round caps and joins. */
  Stroke getStroke(int senshu,float futosa){
    // Dash lengths scale with the width but never drop below width 1: for futosa 0.5, u is 1 and
    // the dashed pattern stays 6,4.
    float u = Math.max(1.0F,futosa);
    switch(senshu){
      case 2:
        return new BasicStroke(futosa,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND,10.0F,
                               new float[]{6*u,4*u},0.0F);
      case 3:
        return new BasicStroke(futosa,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND,10.0F,
                               new float[]{10*u,4*u,0.5F,4*u},0.0F);
      default:
        return new BasicStroke(futosa,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND);
    }
  }

  /**
   * Passes the figures and drawing flags to myHistory.記憶 under index num, then advances num,
   * zeroes main's reReEdit counters and flags an edit on main.superviser when one exists.
   */
  void 履歴記憶(){
    myHistory.記憶(num,myCurves,curve,mode,first,second,OnDrawing);
    num++;
    main.reReEditNum = 0;
    main.reReEditMax = 0;
    if(main.superviser!=null) main.superviser.onEdit = true;
  }

  /**
   * Ignores its argument and repaints the whole canvas.
   */
  void 塗り直し(int i){
    repaint();
  }

  /**
   * Stores the basis used for later painting and takes the grid spacing from main.kankaku.
   */
  void 座標系作成(double a,double b,double c,double d){
    this.a = a; this.b = b; this.c = c; this.d = d;
    unit = main.kankaku;
  }

  //------------------------------------------------------------------ painting

  public void update(Graphics g){
    // Skips Canvas's default clearing before paint; paint covers the whole area from the back
    // buffer anyway.
    paint(g);
  }

  public void paint(Graphics g){
    // Size is read first, so a zero-sized canvas returns before any buffer is created.
    サイズ();
    unit = main.kankaku;
    if(width<=0 || height<=0) return;
    // createImage can return null when the canvas is not displayable; nothing is drawn then, and
    // because offImage stays null the next paint tries again.
    if(offImage==null || offW!=width || offH!=height){
      offImage = createImage(width,height);
      offW = width; offH = height;
      if(offImage==null) return;
    }
    Graphics2D g2 = (Graphics2D)offImage.getGraphics();
    g2.setColor(Color.white);
    g2.fillRect(0,0,width,height);
    if(smoothing){
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }
    // Moves the origin to the canvas centre so figure coordinates can be drawn without conversion.
    g2.translate(width/2,height/2);
    myPagePrintContents(g2);
    // Overlays come after the figures so handles and the caret stay on top.
    作成中の描写(g2);
    g2.dispose();
    g.drawImage(offImage,0,0,this);
  }

  /** Lattice, axes and figures; g's origin is the canvas centre. */
  void myPagePrintContents(Graphics2D g){
    Dimension size = getSize();
    // Saved because 格子描写 and the figures change the stroke.
    Stroke st0 = g.getStroke();
    格子描写(g,size.width,size.height);
    for(int i=0;i<curve;i++){
      if(myCurves[i]!=null) myCurves[i].draw(g);
    }
    g.setStroke(st0);
  }

  /** One canvas on one page, scaled to fit the imageable area. */
  void myPagePrint(Graphics2D g,double x,double y,double w,double h,float f){
    Dimension size = getSize();
    if(size.width<=0 || size.height<=0) return;
    g.translate(x+w/2,y+h/2);
    // Uniform scale that fits the canvas into the w×h area with a 2% margin; e.g. a 600×400 canvas
    // in a 480×480 area gives min(0.8,1.2)×0.98 = 0.784.
    double s = Math.min(w/size.width,h/size.height)*0.98;
    g.scale(s,s);
    // The clip is the canvas rectangle centred on the new origin, so lattice lines stop at the
    // canvas extent.
    g.setClip(-size.width/2,-size.height/2,size.width,size.height);
    座標系作成(a,b,c,d);
    myPagePrintContents(g);
  }

  /**
   * Draws in order the fixed orthogonal grid, the lattice of the basis, the unit parallelogram,
   * the axes, the basis arrows and the lattice numbers; w and h are the canvas size and the origin
   * is its centre.
   */
  private void 格子描写(Graphics2D g,int w,int h){
    double u = unit;
    // basis vectors in screen coordinates (y down)
    double e1x = a*u, e1y = -c*u, e2x = b*u, e2y = -d*u;
    double hw = w/2.0, hh = h/2.0;
    // The orthogonal grid is skipped below 2 px spacing; indices run from floor(-hw/u) to
    // ceil(hw/u) so lines reach both edges.
    if(ogrid && u>=2){
      g.setColor(myCanvas2.ogridColor);
      g.setStroke(myGridLines.gridline0);
      for(int k=(int)Math.floor(-hw/u);k<=Math.ceil(hw/u);k++) g.draw(new Line2D.Double(k*u,-hh,k*u,hh));
      for(int k=(int)Math.floor(-hh/u);k<=Math.ceil(hh/u);k++) g.draw(new Line2D.Double(-hw,k*u,hw,k*u));
    }
    // A singular basis cannot give lattice coordinates, so lattice lines and numbers are left out
    // in that case.
    double det = a*d-b*c;
    boolean lattice = Math.abs(det)>1e-10 && u>0;
    double smin=0,smax=0,tmin=0,tmax=0;
    if(lattice){
      // lattice coordinates (s,t) of the corners: X = s e1 + t e2 (math orientation)
      double[][] cs = {{-hw,-hh},{hw,-hh},{hw,hh},{-hw,hh}};
      // The extremes over the four corners bound every visible lattice index, because the map is
      // linear and the canvas is convex.
      smin = tmin = Double.MAX_VALUE; smax = tmax = -Double.MAX_VALUE;
      for(int i=0;i<4;i++){
        double X = cs[i][0]/u, Y = -cs[i][1]/u;
        // Converts a corner to math units with y flipped and solves X = s e1 + t e2 through the
        // inverse matrix; e.g. a=1,b=1,c=0,d=1 (det 1) and corner X=3,Y=2 give s=3-2=1 and t=2.
        double s = (d*X-b*Y)/det, t = (-c*X+a*Y)/det;
        smin = Math.min(smin,s); smax = Math.max(smax,s);
        tmin = Math.min(tmin,t); tmax = Math.max(tmax,t);
      }
      // Rounded outward so the lines extend past the edges.
      smin = Math.floor(smin); smax = Math.ceil(smax);
      tmin = Math.floor(tmin); tmax = Math.ceil(tmax);
      // More than 500 lines in either direction turns the lattice off, and with it the coordinate
      // numbers.
      if(smax-smin>500 || tmax-tmin>500) lattice = false;//細かすぎる
    }
    if(grid && lattice){
      g.setColor(myCanvas2.gridColor);
      g.setStroke(myGridLines.gridline1);
      // Each s-line runs along e2 from t=tmin to t=tmax; each t-line runs along e1 from smin to
      // smax.
      for(double p=smin;p<=smax;p++)
        g.draw(new Line2D.Double(p*e1x+tmin*e2x,p*e1y+tmin*e2y,p*e1x+tmax*e2x,p*e1y+tmax*e2y));
      for(double q=tmin;q<=tmax;q++)
        g.draw(new Line2D.Double(smin*e1x+q*e2x,smin*e1y+q*e2y,smax*e1x+q*e2x,smax*e1y+q*e2y));
    }
    // The parallelogram spanned by e1 and e2 at the origin, filled translucent and then outlined.
    if(parallelogram){
      Polygon pg = new Polygon();
      pg.addPoint(0,0);
      pg.addPoint((int)Math.round(e1x),(int)Math.round(e1y));
      pg.addPoint((int)Math.round(e1x+e2x),(int)Math.round(e1y+e2y));
      pg.addPoint((int)Math.round(e2x),(int)Math.round(e2y));
      g.setColor(myCanvas2.paraColor);
      g.fill(pg);
      g.setColor(new Color(230,150,0));
      g.setStroke(new BasicStroke(1.0F));
      g.draw(pg);
    }
    if(axis){
      g.setColor(Color.black);
      g.setStroke(new BasicStroke(1.0F));
      g.draw(new Line2D.Double(-hw,0,hw,0));
      g.draw(new Line2D.Double(0,-hh,0,hh));
      g.setFont(new Font("TimesRoman",Font.ITALIC,12));
      g.drawString("x",(int)hw-10,-4);
      g.drawString("y",4,(int)-hh+12);
    }
    if(base){
      g.setStroke(new BasicStroke(2.0F,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
      g.setFont(new Font("TimesRoman",Font.BOLD,12));
      g.setColor(myCanvas2.e1Color);
      矢印(g,0,0,e1x,e1y);
      g.drawString("e1",(float)(e1x+4),(float)(e1y+12));
      g.setColor(myCanvas2.e2Color);
      矢印(g,0,0,e2x,e2y);
      g.drawString("e2",(float)(e2x+4),(float)(e2y-4));
    }
    // Numbers go at the lattice points along each basis axis, and 0 is written only once, at the
    // origin.
    if(coord && lattice){
      g.setColor(Color.darkGray);
      g.setFont(myCanvas2.coordFont);
      g.drawString("0",3,11);
      for(double p=smin;p<=smax;p++)
        if(p!=0) g.drawString(""+(int)p,(float)(p*e1x+3),(float)(p*e1y+11));
      for(double q=tmin;q<=tmax;q++)
        if(q!=0) g.drawString(""+(int)q,(float)(q*e2x+3),(float)(q*e2y+11));
    }
  }

  /**
   * Draws the segment from (x1,y1) to (x2,y2) with a filled triangular head at the end; an arrow
   * shorter than 1 px draws nothing.
   */
  private void 矢印(Graphics2D g,double x1,double y1,double x2,double y2){
    double len = Math.hypot(x2-x1,y2-y1);
    if(len<1) return;
    g.draw(new Line2D.Double(x1,y1,x2,y2));
    double ux = (x2-x1)/len, uy = (y2-y1)/len;
    // The head is at most 10 px long, or half the shaft for short arrows, with a half-width of
    // 0.45 times its length; e.g. a 12 px arrow gets a 6 px head, 2.7 px to each side.
    double hl = Math.min(10,len/2), hw = hl*0.45;
    GeneralPath head = new GeneralPath();
    head.moveTo((float)x2,(float)y2);
    // (-uy,ux) is the unit normal, so the two base corners lie hw to either side of the point hl
    // back from the tip.
    head.lineTo((float)(x2-hl*ux-hw*uy),(float)(y2-hl*uy+hw*ux));
    head.lineTo((float)(x2-hl*ux+hw*uy),(float)(y2-hl*uy-hw*ux));
    head.closePath();
    g.fill(head);
  }

  /** Rubber band, handles, selection and caret (after the figures). */
  private void 作成中の描写(Graphics2D g){
    if(rubber!=null) rubber.draw(g);
    g.setStroke(new BasicStroke(1.0F));
    // Single Bezier: grey guide lines run from the start through the control point or points to
    // the end, with round vertex dots and square control handles.
    if((mode==10 || mode==11) && !first && OnDrawing){
      g.setColor(Color.lightGray);
      g.drawLine(ox,oy,cx1,cy1);
      if(mode==10) g.drawLine(cx1,cy1,newx,newy);
      else{ g.drawLine(cx1,cy1,cx2,cy2); g.drawLine(cx2,cy2,newx,newy); }
      頂点(g,ox,oy); 頂点(g,newx,newy);
      制御点(g,cx1,cy1);
      if(mode==11) 制御点(g,cx2,cy2);
    }
    // Continuous Bezier: all tpn+1 vertices plus the tpn control handles of each kind.
    if((mode==12 || mode==13) && !first && OnDrawing){
      for(int i=0;i<=tpn;i++) 頂点(g,tempX[i],tempY[i]);
      for(int i=0;i<tpn;i++){
        制御点(g,CP1X[i],CP1Y[i]);
        if(mode==13) 制御点(g,CP2X[i],CP2Y[i]);
      }
    }
    // For polygons the last stored point repeats the first, so one fewer vertex dot is drawn.
    if((mode==6 || mode==7 || mode==33) && !first && OnDrawing){
      int n = (mode==6) ? tpn : tpn-1;
      for(int i=0;i<n;i++) 頂点(g,tempX[i],tempY[i]);
    }
    // In edit modes the selected figure gets a dashed red box around the bounds of its path.
    if(mode>=100 && mode<=107 && selectedcurve>=0 && selectedcurve<curve
       && myCurves[selectedcurve]!=null && myCurves[selectedcurve].getPath()!=null){
      Rectangle r = myCurves[selectedcurve].getPath().getBounds();
      r.grow(2,2);//myEditStartの再描画範囲(3px)に収める
      g.setColor(Color.red);
      g.setStroke(new BasicStroke(1.0F,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10.0F,
                                  new float[]{4.0F,3.0F},0.0F));
      g.draw(r);
    }
    // The caret is a vertical bar one font height tall ending at the clicked point, drawn only
    // during the on phase of the blink.
    if(startSelectString && caretOn){
      int fh = getFontMetrics(main.myfont).getHeight();
      g.setColor(Color.black);
      g.setStroke(new BasicStroke(1.0F));
      g.drawLine(caretX,caretY-fh,caretX,caretY);
    }
  }

  /**
   * A 7 px filled square centred on (x,y).
   */
  private void 制御点(Graphics2D g,int x,int y){
    g.setColor(HANDLE_CP);
    g.fillRect(x-3,y-3,7,7);
  }

  /**
   * A 7 px filled circle centred on (x,y).
   */
  private void 頂点(Graphics2D g,int x,int y){
    g.setColor(HANDLE_V);
    g.fillOval(x-3,y-3,7,7);
  }

  //------------------------------------------------------------------ figures

  private void サイズ(){
    Dimension size = getSize();
    width = size.width;
    height = size.height;
  }

  /**
   * Stroke built from the current line type and width in main.
   */
  private Stroke 線(){
    return getStroke(main.senshu,main.futosa);
  }

  /** Style of a new figure: width/type from main, fill in modes 30-34. */
  private myCurve 新様式(myCurve f){
    // 図形作成 returns null for modes it does not handle, and that null is passed straight through.
    if(f==null) return null;
    f.senshu = main.senshu;
    f.futosa = main.futosa;
    if(mode>=30 && mode<=34){
      f.setFill(true);
      f.setTexture(main.textureType);
    }
    return f;
  }

  /** Style copied from the figure it replaces. */
  private myCurve 旧様式(myCurve f,myCurve old){
    // Rebuilding a figure in progress keeps its colour, line type, width, fill and texture, so
    // changing main's settings partway through does not alter it.
    f.setColor(old.getColor());
    f.setStroke(getStroke(old.senshu,old.futosa));
    f.senshu = old.senshu;
    f.futosa = old.futosa;
    f.setFill(old.fill);
    f.setTexture(old.texture);
    return f;
  }

  /** Figures made by one drag in modes 1-5, 8, 30-34. */
  private myCurve 図形作成(int x0,int y0,int x1,int y1){
    myCurve f = null;
    switch(mode){
      case 1:
        f = new freecurve(new int[]{x0,x1},new int[]{y0,y1},2,main.color,線());
        break;
      case 2:
        f = new myvector(x0,y0,x1,y1,main.color,線());
        break;
      case 3:case 32:
        // A rectangle, built as a closed five-point polyline from the two drag corners.
        f = new freecurve(new int[]{x0,x1,x1,x0,x0},new int[]{y0,y0,y1,y1,y0},5,main.color,線());
        break;
      case 4:case 30:
        // A circle centred at the press point with the drag distance as radius; e.g. press (0,0)
        // and release (3,4) give r=5 and bounds (-5,-5,10,10).
        double r = Math.hypot(x1-x0,y1-y0);
        f = new mycircle(x0-r,y0-r,2*r,2*r,main.color,線());
        break;
      case 5:case 31:
        // An ellipse inscribed in the rectangle spanned by the drag, whatever the drag direction.
        f = new mycircle(Math.min(x0,x1),Math.min(y0,y1),Math.abs(x1-x0),Math.abs(y1-y0),main.color,線());
        break;
      case 8:case 34:
        // At least 3 vertices: the first points from the press centre toward the release point,
        // the rest follow at equal angles of 2π/n, and the first is repeated at the end to close
        // the outline.
        int n = Math.max(3,regularPolygonNpoints);
        int[] xs = new int[n+1], ys = new int[n+1];
        double rr = Math.hypot(x1-x0,y1-y0), th0 = Math.atan2(y1-y0,x1-x0);
        for(int k=0;k<n;k++){
          xs[k] = (int)Math.round(x0+rr*Math.cos(th0+2*Math.PI*k/n));
          ys[k] = (int)Math.round(y0+rr*Math.sin(th0+2*Math.PI*k/n));
        }
        xs[n] = xs[0]; ys[n] = ys[0];
        f = new freecurve(xs,ys,n+1,main.color,線());
        break;
    }
    return 新様式(f);
  }

  /** Unfilled rubber line through the given points. */
  private myCurve ゴム線(int[] x,int[] y){
    // Not passed through 新様式, so a rubber line never takes the fill of modes 30-34.
    myCurve f = new freecurve(x,y,x.length,main.color,線());
    f.senshu = main.senshu;
    f.futosa = main.futosa;
    return f;
  }

  /** Polyline/polygon in progress from tempX/tempY (tpn points). */
  private myCurve 折れ線作成(){
    // Copies only the first tpn points, so the figure does not share the scratch arrays that later
    // gestures overwrite.
    return new freecurve(Arrays.copyOf(tempX,tpn),Arrays.copyOf(tempY,tpn),tpn,main.color,線());
  }

  /** Single Bezier segment of modes 10/11. */
  private myCurve ベジエ作成(){
    // Quadratic with the one control point cx1,cy1; otherwise cubic with cx2,cy2 as well, always a
    // single segment.
    if(mode==10)
      return new myBezier(new int[]{ox,newx},new int[]{oy,newy},new int[]{cx1},new int[]{cy1},1,main.color,線());
    return new myBezier(new int[]{ox,newx},new int[]{oy,newy},new int[]{cx1},new int[]{cy1},
                        new int[]{cx2},new int[]{cy2},1,main.color,線());
  }

  /** Continuous Bezier of modes 12/13 from tempX/tempY (tpn+1 points) and the CP arrays. */
  private myCurve 連続ベジエ作成(){
    // tpn segments need tpn+1 vertices but only tpn control points of each kind.
    int[] x = Arrays.copyOf(tempX,tpn+1), y = Arrays.copyOf(tempY,tpn+1);
    if(mode==12)
      return new myBezier(x,y,Arrays.copyOf(CP1X,tpn),Arrays.copyOf(CP1Y,tpn),tpn,main.color,線());
    return new myBezier(x,y,Arrays.copyOf(CP1X,tpn),Arrays.copyOf(CP1Y,tpn),
                        Arrays.copyOf(CP2X,tpn),Arrays.copyOf(CP2Y,tpn),tpn,main.color,線());
  }

  /** Control points of segment i of a continuous Bezier: middle (quadratic) or thirds (cubic). */
  private void 区間制御点(int i){
    // New control points lie on the straight segment, so each segment starts straight; e.g.
    // vertices (0,0) and (9,6) give CP1 (3,2) and CP2 (6,4) in mode 13, and (4,3) in mode 12
    // through integer division.
    if(mode==12){
      CP1X[i] = (tempX[i]+tempX[i+1])/2;
      CP1Y[i] = (tempY[i]+tempY[i+1])/2;
    }else{
      CP1X[i] = (2*tempX[i]+tempX[i+1])/3;
      CP1Y[i] = (2*tempY[i]+tempY[i+1])/3;
      CP2X[i] = (tempX[i]+2*tempX[i+1])/3;
      CP2Y[i] = (tempY[i]+2*tempY[i+1])/3;
    }
  }

  /** Replaces the figure in progress, keeping its style. */
  private void 作成中更新(myCurve f){
    // Requires curve>0, which every caller checks; slot curve-1 holds the figure started by 作成開始.
    myCurve old = myCurves[curve-1];
    myCurves[curve-1] = (old!=null) ? 旧様式(f,old) : 新様式(f);
    oldpath = myCurves[curve-1].getPath();
  }

  /** A finished one-step figure. */
  private void 追加(myCurve f){
    // A null figure or a full array is dropped silently, with no history entry.
    if(f==null || curve>=myCurves.length) return;
    myCurves[curve++] = f;
    OnDrawing = false;
    履歴記憶();
  }

  /** A new figure in progress (polyline, polygon, Bezier). */
  private boolean 作成開始(myCurve f){
    // Returns false when myCurves is full, so callers leave first true and record no history.
    if(curve>=myCurves.length) return false;
    myCurves[curve++] = 新様式(f);
    oldpath = f.getPath();
    first = false;
    OnDrawing = true;
    return true;
  }

  /**
   * Ends the figure in progress, resets the multi-step state and records one history entry for the
   * finished figure.
   */
  private void 作成終了(){
    OnDrawing = false;
    first = true;
    second = false;
    bazierEndpointFixed = false;
    tpn = 0;
    履歴記憶();
  }

  /** Moves a figure by (dx,dy) through its stored coordinates. */
  private void 移動(myCurve c,int dx,int dy){
    if(c==null) return;
    // Each figure class keeps its own coordinates, so these are shifted in place and the path is
    // rebuilt from them; for any other kind only the path is translated.
    if(c instanceof myBezier){
      myBezier bz = (myBezier)c;
      // A Bezier has npoints+1 vertices but only npoints control points in each array.
      for(int i=0;i<=bz.npoints;i++){ bz.xpoints[i] += dx; bz.ypoints[i] += dy; }
      for(int i=0;i<bz.npoints;i++){ bz.c1xpoints[i] += dx; bz.c1ypoints[i] += dy; }
      // A null second control array marks a quadratic Bezier.
      if(bz.c2xpoints==null){
        bz.setPath(bz.xpoints,bz.ypoints,bz.c1xpoints,bz.c1ypoints,bz.npoints);
      }else{
        for(int i=0;i<bz.npoints;i++){ bz.c2xpoints[i] += dx; bz.c2ypoints[i] += dy; }
        bz.setPath(bz.xpoints,bz.ypoints,bz.c1xpoints,bz.c1ypoints,bz.c2xpoints,bz.c2ypoints,bz.npoints);
      }
    }else if(c instanceof freecurve){
      freecurve fr = (freecurve)c;
      for(int i=0;i<fr.npoints;i++){ fr.xpoints[i] += dx; fr.ypoints[i] += dy; }
      fr.setPath(fr.xpoints,fr.ypoints,fr.npoints);
    }else if(c instanceof myEraser){
      myEraser er = (myEraser)c;
      for(int i=0;i<er.npoints;i++){ er.xpoints[i] += dx; er.ypoints[i] += dy; }
      er.setPath(er.xpoints,er.ypoints,er.npoints);
    }else if(c instanceof mycircle){
      mycircle ci = (mycircle)c;
      ci.x += dx; ci.y += dy;
      ci.EN = new Ellipse2D.Double(ci.x,ci.y,ci.width,ci.height);
      ci.setPath(new GeneralPath(ci.EN));
    }else if(c instanceof mypoint){
      mypoint pt = (mypoint)c;
      pt.x += dx; pt.y += dy;
      pt.EN = new Ellipse2D.Double(pt.x,pt.y,pt.width,pt.height);
      pt.setPath(new GeneralPath(pt.EN));
    }else if(c instanceof myString){
      myString s = (myString)c;
      s.AREA.translate(dx,dy);
      s.setPath(new GeneralPath(s.AREA));
    }else if(c instanceof myimage){
      myimage im = (myimage)c;
      im.AREA.translate(dx,dy);
      im.setPath(new GeneralPath(im.AREA));
    }else{
      // A vector's stored end points are shifted along with its path.
      if(c instanceof myvector){
        myvector v = (myvector)c;
        v.x1 += dx; v.y1 += dy; v.x2 += dx; v.y2 += dy;
      }
      if(c.getPath()!=null){
        // Translates a clone and sets it, leaving the previous path object unchanged.
        GeneralPath p = (GeneralPath)c.getPath().clone();
        p.transform(AffineTransform.getTranslateInstance(dx,dy));
        c.setPath(p);
      }
    }
  }

  //------------------------------------------------------------------ mouse

  private boolean 編集モード(){
    return mode>=100 && mode<=107;
  }

  private boolean 左ボタン(MouseEvent e){
    // Tests the button-1 held mask, which stays set throughout a drag.
    return (e.getModifiersEx() & MouseEvent.BUTTON1_DOWN_MASK)!=0;
  }

  /** Shows the edit popup; its text-change item acts only on a selected myString (EditString casts to it). */
  private void ポップアップ(MouseEvent e){
    main.popItems[6].setEnabled(selectedcurve>=0 && selectedcurve<curve && myCurves[selectedcurve] instanceof myString);
    main.pop.show(this,e.getX(),e.getY());
  }

  public void mousePressed(MouseEvent e){
    サイズ();
    // Screen to figure coordinates: the canvas centre becomes (0,0), with y still pointing down.
    int x = e.getX()-width/2, y = e.getY()-height/2;
    px = lx = x; py = ly = y;
    dragged = false;
    popShown = false;
    // Clears per-gesture state so no rubber band or grabbed handle carries over from the previous
    // gesture.
    rubber = null;
    hitKind = -1; hitIndex = -1;
    if(編集モード()){
      // The popup trigger is checked on both press and release because platforms differ on which
      // event carries it; popShown stops the release from opening it a second time.
      if(e.isPopupTrigger()){
        popShown = true;
        ポップアップ(e);
      }else if(mode==107 && e.getButton()==MouseEvent.BUTTON1){
        図形選択(x,y,e.getClickCount()>=2);
      }
      return;
    }
    switch(mode){
      case 14://点
        // Point diameter from tenFutosa: width 1.0 gives a 4 px dot centred on the press.
        double dd = 2*tenFutosa+2;
        追加(新様式(new mypoint(x-dd/2,y-dd/2,dd,dd,main.color)));
        repaint();
        break;
      case 9:case 40:
        // Freehand and eraser strokes restart their point list at the press point.
        tpn = 0;
        tempX[tpn] = x; tempY[tpn] = y; tpn++;
        break;
      case 10:case 11:
        // Once the single Bezier exists, a press within HIT px of a control point grabs it; cx1 is
        // tested before cx2.
        if(!first && OnDrawing){
          if(Math.hypot(x-cx1,y-cy1)<=HIT) hitKind = 1;
          else if(mode==11 && Math.hypot(x-cx2,y-cy2)<=HIT) hitKind = 2;
        }
        break;
      case 12:case 13:
        if(first) bazierEndpointFixed = false;//全消去などで残った確定を解く
        // After the vertices are fixed, the nearest vertex or control point within HIT+0.5 px is
        // grabbed; on ties the earlier candidate wins, and vertices come before control points.
        if(!first && OnDrawing && bazierEndpointFixed){
          if(e.getClickCount()>=2){//ダブルクリックで確定
            作成終了();
            repaint();
            return;
          }
          double best = HIT+0.5;
          for(int i=0;i<=tpn;i++){
            double dist = Math.hypot(x-tempX[i],y-tempY[i]);
            if(dist<best){ best = dist; hitKind = 0; hitIndex = i; }
          }
          for(int i=0;i<tpn;i++){
            double dist = Math.hypot(x-CP1X[i],y-CP1Y[i]);
            if(dist<best){ best = dist; hitKind = 1; hitIndex = i; }
            if(mode==13){
              dist = Math.hypot(x-CP2X[i],y-CP2Y[i]);
              if(dist<best){ best = dist; hitKind = 2; hitIndex = i; }
            }
          }
        }
        break;
    }
  }

  public void mouseDragged(MouseEvent e){
    サイズ();
    int x = e.getX()-width/2, y = e.getY()-height/2;
    // Until the pointer leaves the press point, events are ignored and dragged stays false, so the
    // release still counts as a click.
    if(!dragged && x==px && y==py) return;
    dragged = true;
    if(編集モード()){
      // Moves the selected figure by the change since the last event, only in mode 101, with the
      // left button held and no popup shown.
      if(mode==101 && !popShown && 左ボタン(e) && selectedcurve>=0 && selectedcurve<curve){
        移動(myCurves[selectedcurve],x-lx,y-ly);
        repaint();
      }
      lx = x; ly = y;
      return;
    }
    switch(mode){
      case 1:case 2:case 3:case 4:case 5:case 8:
      case 30:case 31:case 32:case 34:
        // Rubber shapes are rebuilt from the press point on every event and added only on release.
        rubber = 図形作成(px,py,x,y);
        break;
      case 9:
        // Points beyond the 1000-slot scratch arrays are dropped, but the rubber line is still
        // redrawn.
        if(tpn<tempX.length){ tempX[tpn] = x; tempY[tpn] = y; tpn++; }
        rubber = ゴム線(Arrays.copyOf(tempX,tpn),Arrays.copyOf(tempY,tpn));
        break;
      case 40:
        if(tpn<tempX.length){ tempX[tpn] = x; tempY[tpn] = y; tpn++; }
        rubber = 消しゴム作成();
        break;
      case 6:case 7:case 33:
        // Before the first segment the rubber line starts at the press point; after that it starts
        // at the last vertex, and for polygons it also closes back to the first vertex.
        if(first) rubber = ゴム線(new int[]{px,x},new int[]{py,y});
        else if(mode==6) rubber = ゴム線(new int[]{newx,x},new int[]{newy,y});
        else rubber = ゴム線(new int[]{newx,x,tempX[0]},new int[]{newy,y,tempY[0]});
        break;
      case 10:case 11:
        if(first){
          rubber = ゴム線(new int[]{px,x},new int[]{py,y});
        }else if(OnDrawing && hitKind>0 && curve>0){
          if(hitKind==1){ cx1 = x; cy1 = y; }
          else{ cx2 = x; cy2 = y; }
          作成中更新(ベジエ作成());
        }
        break;
      case 12:case 13:
        if(!bazierEndpointFixed){
          if(first) rubber = ゴム線(new int[]{px,x},new int[]{py,y});
          else rubber = ゴム線(new int[]{newx,x},new int[]{newy,y});
        }else if(OnDrawing && hitKind>=0 && curve>0){
          int i = hitIndex;
          if(hitKind==0){
            tempX[i] = x; tempY[i] = y;
            // Moving the last vertex keeps newx,newy equal to it.
            if(i==tpn){ newx = x; newy = y; }
          }else if(hitKind==1){ CP1X[i] = x; CP1Y[i] = y; }
          else{ CP2X[i] = x; CP2Y[i] = y; }
          作成中更新(連続ベジエ作成());
        }
        break;
      case 21://画像の移動
        // Mode 21 moves only the newest figure, and only when it is an image and main.imageW
        // allows moving.
        if(main.imageW!=null && main.imageW.movable && curve>0 && myCurves[curve-1] instanceof myimage){
          移動(myCurves[curve-1],x-lx,y-ly);
        }
        break;
    }
    // Updated in every mode so that move increments stay relative to the previous event.
    lx = x; ly = y;
    repaint();
  }

  public void mouseReleased(MouseEvent e){
    サイズ();
    int x = e.getX()-width/2, y = e.getY()-height/2;
    rubber = null;
    // click means the pointer never left the press point; moved means it did and ended elsewhere,
    // so a drag that returns to the start counts as neither.
    boolean click = !dragged;
    boolean moved = dragged && !(x==px && y==py);
    if(編集モード()){
      // A right-button release also opens the popup unless the press already showed it.
      if(!popShown && (e.isPopupTrigger() || e.getButton()==MouseEvent.BUTTON3)){
        ポップアップ(e);
      }else if(mode==101 && dragged && e.getButton()==MouseEvent.BUTTON1
               && selectedcurve>=0 && selectedcurve<curve){
        // A finished move of the selected figure becomes one history entry.
        履歴記憶();
      }
      popShown = false;
      repaint();
      return;
    }
    switch(mode){
      case 1:case 2:case 3:case 4:case 5:case 8:
      case 30:case 31:case 32:case 34:
        // A zero-length drag adds nothing.
        if(moved) 追加(図形作成(px,py,x,y));
        break;
      case 9://落書き
        // Freehand needs at least two points; tpn is reset for the next stroke either way.
        if(tpn>=2) 追加(新様式(new freecurve(Arrays.copyOf(tempX,tpn),Arrays.copyOf(tempY,tpn),tpn,main.color,線())));
        tpn = 0;
        break;
      case 40://消しゴム
        // A single-point eraser stroke is doubled so it still has a two-point path.
        if(tpn==1){ tempX[1] = tempX[0]; tempY[1] = tempY[0]; tpn = 2; }
        追加(消しゴム作成());
        tpn = 0;
        break;
      case 6:case 7:case 33:
        折れ線(x,y,click,moved);
        break;
      case 10:case 11:
        // First release of a single Bezier: the drag gives the end points, and the control points
        // start on the segment, at its midpoint for mode 10 or at its thirds for mode 11.
        if(first){
          if(!moved) break;
          ox = px; oy = py; newx = x; newy = y;
          if(mode==10){
            cx1 = (ox+newx)/2; cy1 = (oy+newy)/2;
          }else{
            cx1 = (2*ox+newx)/3; cy1 = (2*oy+newy)/3;
            cx2 = (ox+2*newx)/3; cy2 = (oy+2*newy)/3;
          }
          if(作成開始(ベジエ作成())){
            // second marks that the curve now waits for control-point drags; starting the curve is
            // one history entry.
            second = true;
            履歴記憶();
          }
        }else if(OnDrawing){
          // A control-point drag records its result, while a plain click away from the handles
          // finishes the curve.
          if(hitKind>0){
            if(dragged) 履歴記憶();
          }else if(click){
            作成終了();//クリックで確定
          }
        }
        break;
      case 12:case 13:
        連続ベジエ(x,y,click,moved);
        break;
    }
    // Any grab ends with each release.
    hitKind = -1; hitIndex = -1;
    repaint();
  }

  /** Polyline (6) and polygon (7, 33): each drag adds a vertex, a click ends. */
  private void 折れ線(int x,int y,boolean click,boolean moved){
    boolean polygon = (mode!=6);
    // A click finishes a figure in progress; with none in progress it does nothing.
    if(click){
      if(!first && OnDrawing) 作成終了();
      return;
    }
    if(!moved) return;
    if(first){
      // The first drag gives the first edge, from the press point to the release point.
      tempX[0] = px; tempY[0] = py;
      tempX[1] = x; tempY[1] = y;
      tpn = 2;
      if(polygon){ tempX[2] = px; tempY[2] = py; tpn = 3; }//閉じておく
      if(!作成開始(折れ線作成())) return;
    }else{
      // Needs room for one more point, so adding stops short of the 1000-entry arrays.
      if(!OnDrawing || curve==0 || tpn+1>=tempX.length) return;
      if(polygon){
        // For a polygon the closing point is overwritten by the new vertex and the start is
        // appended again, so the outline stays closed: points A,B,A become A,B,C,A.
        tempX[tpn-1] = x; tempY[tpn-1] = y;
        tempX[tpn] = tempX[0]; tempY[tpn] = tempY[0];
      }else{
        tempX[tpn] = x; tempY[tpn] = y;
      }
      tpn++;
      作成中更新(折れ線作成());
    }
    // oldx,oldy keep the vertex before the last one.
    oldx = newx; oldy = newy;
    newx = x; newy = y;
    履歴記憶();
  }

  /** Continuous Bezier (12, 13): drags add vertices, a click fixes them, handles are dragged. */
  private void 連続ベジエ(int x,int y,boolean click,boolean moved){
    // Once the vertices are fixed, only handle drags record history here and no vertices are
    // added.
    if(bazierEndpointFixed){
      if(OnDrawing && hitKind>=0 && dragged) 履歴記憶();
      return;
    }
    if(click){
      // The first click after at least one segment fixes the vertices and switches later presses
      // to handle editing.
      if(!first && OnDrawing) bazierEndpointFixed = true;
      return;
    }
    if(!moved) return;
    if(first){
      tempX[0] = px; tempY[0] = py;
      tempX[1] = x; tempY[1] = y;
      // The first drag makes one segment, with its control points placed on it.
      tpn = 1;
      区間制御点(0);
      if(!作成開始(連続ベジエ作成())) return;
    }else{
      // tpn+2 must stay below the array length because vertex tpn+1 is written.
      if(!OnDrawing || curve==0 || tpn+2>=tempX.length) return;
      // Each later drag appends a vertex at its release point; the new segment starts at the
      // previous last vertex, not at the drag's press point.
      tempX[tpn+1] = x; tempY[tpn+1] = y;
      区間制御点(tpn);
      tpn++;
      作成中更新(連続ベジエ作成());
    }
    newx = x; newy = y;
    履歴記憶();
  }

  private myCurve 消しゴム作成(){
    // The eraser stroke has round caps at eraserSize width and always line type 1, independent of
    // main's style.
    float w = eraserSize;
    myEraser er = new myEraser(Arrays.copyOf(tempX,tpn),Arrays.copyOf(tempY,tpn),tpn,w);
    er.setStroke(new BasicStroke(w,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
    er.senshu = 1;
    er.futosa = w;
    return er;
  }

  /** Mode 107: a click selects the topmost figure under the mouse, a double-click the previous one. */
  private void 図形選択(int x,int y,boolean next){
    if(curve<=0) return;
    // A double press steps back one index, wrapping from 0 to the newest figure.
    if(next){
      if(selectedcurve>0) selectedcurve--;
      else selectedcurve = curve-1;
    }else{
      // Searches from the newest figure so the one drawn on top wins; bounds grown by 3 px also
      // catch thin lines, and a miss keeps the current selection.
      for(int i=curve-1;i>=0;i--){
        if(myCurves[i]==null || myCurves[i].getPath()==null) continue;
        GeneralPath p = myCurves[i].getPath();
        Rectangle r = p.getBounds();
        r.grow(3,3);
        if(p.contains(x,y) || r.contains(x,y)){
          selectedcurve = i;
          break;
        }
      }
    }
    repaint();
  }

  public void mouseClicked(MouseEvent e){
    // Mode 22 text entry starts a caret at the click and opens InputString there; further clicks
    // are ignored while one is pending.
    if(mode==22 && !startSelectString && e.getButton()==MouseEvent.BUTTON1){//文字入力
      サイズ();
      caretX = e.getX()-width/2;
      caretY = e.getY()-height/2;
      startSelectString = true;
      caretOn = true;
      // Blinks the caret every 500 ms until th no longer refers to this thread or
      // startSelectString is cleared, then hides the caret.
      th = new Thread(new Runnable(){
        public void run(){
          Thread me = Thread.currentThread();
          while(th==me && startSelectString){
            caretOn = !caretOn;
            repaint();
            try{Thread.sleep(500);}catch(InterruptedException ex){}
          }
          caretOn = false;
          repaint();
        }
      });
      th.start();
      // InputString receives raw screen coordinates, not figure coordinates.
      new InputString(main,e.getX(),e.getY()).show();
      // Clearing the flag and th once show returns ends the blink thread.
      startSelectString = false;
      th = null;
      repaint();
    }
  }

  public void mouseMoved(MouseEvent e){}
  public void mouseEntered(MouseEvent e){}
  public void mouseExited(MouseEvent e){}
}
