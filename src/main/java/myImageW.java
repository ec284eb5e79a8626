/*
 * Dialog for placing a picture onto the drawing canvas can1. The user either clicks one of twelve
 * thumbnails in imageCanvas or picks a jpg/gif/png file, and both paths call ファイルをmyCurvesへ焼付け,
 * which appends a myimage centered on the origin to can1.myCurves and increments can1.curve.
 * Moving the scrollbar then resizes that last entry in place through イメージサイズ変更, keeping its
 * center. bt1 commits the entry, while bt2, bt3 and closing the window drop it again by
 * decrementing can1.curve. Resize and commit assume that the pending image sits at
 * can1.myCurves[can1.curve - 1].
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.GeneralPath;
import java.io.File;
import java.io.FilenameFilter;

import javax.swing.JLabel;

class myImageW extends Dialog implements AdjustmentListener,ActionListener,FilenameFilter {
 myCanvas1 can1;
 myCanvas2 can2;
 main_Frame main;
 imageCanvas can;
 /**
  * True while an image loaded from a file is pending; can.selected plays the same role for an
  * image picked from the thumbnails.
  */
 boolean selected;
 /**
  * Set once an image has been added and cleared by bt1 or bt2; bt1 only copies the area into PATH
  * and stores ENLARGEMENT when it is set.
  */
 boolean movable;
 /**
  * Scale applied to the pixel size of the image, at 0.05 per scrollbar step, so the default step
  * 10 gives 0.5, which the label shows doubled as 1.0.
  */
 float enlargementRate=(float)0.5;
 /**
  * Last image loaded from a file, already shrunk so its longer side is 600 pixels; it is resized
  * again when the scrollbar moves while selected is true.
  */
 Image jpg;
 Scrollbar bar;
 JLabel txt1;
 Button bt0,bt1,bt2,bt3;
 NoticeA filterNotice;
 language.myImageW thislang;
 String 上の写真からシングルクリックして選んで下さい, または, をクリックして下さい,
 ファイルはJPEG_GIF_PNGファイルから選んでください, サイズを選んでください現在はデフォルトの,
 貼り込む位置をドラッグして決めてください後からでも移動できます,
 倍です, 選択できるのはjpg_gif_pngファイルのみです
 ,ファイルから選ぶ,これで決定,別の画像を選ぶ,画像ファイルjpg_gif_pngfile選択,一倍
 ,サイズが大きすぎます;
 /**
  * Loads a language class by reflection into thislang and ignores any failure; the constructor
  * reads its texts from static arrays of language.myImageW instead.
  */
 void setStrings(main_Frame main){
  try {
   Class tclass =Class.forName(
    main.mylang + ".myImageW");
   thislang = (language.myImageW) tclass.newInstance();
  } catch (Exception e) { }
     
  }
 myImageW(main_Frame main) {
  super(main,false);
   // Texts come from static arrays of language.myImageW, so those arrays must hold at least seven
   // labels, two notices and three buttons.
   上の写真からシングルクリックして選んで下さい = language.myImageW.labels[0];
   または = language.myImageW.labels[1];
     をクリックして下さい = language.myImageW.labels[2];
   ファイルはJPEG_GIF_PNGファイルから選んでください = language.myImageW.labels[3];
   サイズを選んでください現在はデフォルトの = language.myImageW.labels[4];
   貼り込む位置をドラッグして決めてください後からでも移動できます = language.myImageW.labels[5];
   倍です = language.myImageW.labels[6];
     選択できるのはjpg_gif_pngファイルのみです = language.myImageW.notice[0];
     ファイルから選ぶ = language.myImageW.buttons[0];
     これで決定 = language.myImageW.buttons[1];
     別の画像を選ぶ = language.myImageW.buttons[2];
     画像ファイルjpg_gif_pngfile選択
    =
    "Choose an image( jpg/gif/png file)";
     一倍 = "1.0   times bigger than default.";
     サイズが大きすぎます = language.myImageW.notice[1];
  this.main = main;
  can1 = this.main.can1;
  can2 = this.main.can2;
  can = new imageCanvas(this,this);
     can.main = this.main;
  can.can1 = this.main.can1;
     setTitle("Image select window");
  setBackground(new Color(255,255,240));
  if(main.IsApplet)setSize(400,460);
  else setSize(400,470);
  setResizable(false);

  JLabel label1 = new JLabel("[1]. "+上の写真からシングルクリックして選んで下さい);
  JLabel label2 = new JLabel(または,JLabel.RIGHT),
   label3 = new JLabel(をクリックして下さい,JLabel.LEFT),
   label4 = new JLabel(ファイルはJPEG_GIF_PNGファイルから選んでください),
   label5 = new JLabel("[2]. "+サイズを選んでください現在はデフォルトの),
   label6 = new JLabel("[3]. "+貼り込む位置をドラッグして決めてください後からでも移動できます);

  bt0=new Button(ファイルから選ぶ);
     bt0.setFont(new Font("TimesRoman",Font.BOLD,11));
  bt1=new Button(これで決定);
  bt2=new Button(別の画像を選ぶ);
  bt3=new Button("Close");

  txt1=new JLabel(""+2*enlargementRate+倍です);

  // Initial value 10, visible amount 3 and range 0 to 23 leave the values 0 to 20 reachable: a
  // rate of 0 to 1.0, shown as 0 to 2.0 times.
  bar = new Scrollbar(Scrollbar.HORIZONTAL,10,3,0,23);

  filterNotice = new NoticeA(this.main.buttonFrame,this.main,選択できるのはjpg_gif_pngファイルのみです);
  bar.addAdjustmentListener(this);
  bt0.addActionListener(this);
  bt1.addActionListener(this);
  bt2.addActionListener(this);
  bt3.addActionListener(this);

  Panel p1 = new Panel(new BorderLayout());
  p1.add("West",label1);
  Panel p2 = new Panel();
  p2.add(label2);
  p2.add(bt0);
  p2.add(label3);
  p2.add(label4);
  Panel p;
  // The applet form leaves out the file row p2 and pads with an empty label, so both forms fill
  // the six grid rows.
  if(this.main.IsApplet)p=new Panel(new GridLayout(6,1,0,6));
  else p=new Panel(new GridLayout(6,1,0,1));
  Panel p3 = new Panel(new BorderLayout());
  p3.add("West",label5);
  p3.add(txt1);
  Panel p4 = new Panel(new FlowLayout(FlowLayout.CENTER,25,0));
  p4.add(bt1);p4.add(bt2);p4.add(bt3);
     p4.setFont(new Font("TimesRoman",Font.BOLD,14));
  Panel p5 = new Panel(new BorderLayout());
  p5.add("West",label6);
  p.add(p1);
  Panel pbar = new Panel(new BorderLayout());
  pbar.add("West",new Label(" "));
  pbar.add(bar);
  pbar.add("East",new Label(" "));
  if(!this.main.IsApplet)p.add(p2);
  p.add(p3);
  p.add(pbar);
  p.add(p5);
  p.add(p4);
  if(this.main.IsApplet)p.add(new Label(" "));
  add("Center",can);
  add("South",p);
  addWindowListener(new WindowAdapter() {
  public void windowClosing(WindowEvent e) {
   // A pending image from either path is removed by shrinking can1.curve, and can1 is then put
   // back to mode 0 and marked as not drawing.
   if(can.selected||selected){can1.curve--;can.selected=false;selected=false;}
   dispose();
             can1.mode = 0;
   can1.repaint();
             can1.OnDrawing = false;
  }
         });}
 /**
  * Filter for the FileDialog: the same .jpg, .jpeg, .gif and .png that accept(String) below passes.
  */
 public boolean accept(File dir, String name) {
  return accept(name);
 }
 boolean accept(String name) {
  // Case-insensitive extension check: "PHOTO.JPEG" passes and "photo.bmp" does not.
  if(name.toLowerCase().endsWith(".jpg")||
     name.toLowerCase().endsWith(".jpeg")||
     name.toLowerCase().endsWith(".gif")||
     name.toLowerCase().endsWith(".png"))
            return true;
  else return false;
 }
 //Adjustment
 public void adjustmentValueChanged(AdjustmentEvent e) {
  // Step 15 gives 0.75, shown as 1.5 times; the pending image is resized from its source, either
  // the full thumbnail image or the file image.
  enlargementRate = (float)(0.05*bar.getValue());
  txt1.setText(""+2*enlargementRate+倍です);
  if(can.selected) イメージサイズ変更(can.originalimg ,enlargementRate);
  else if(selected)イメージサイズ変更(jpg,enlargementRate);
 }
    //Action
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == bt1) {
            // Freezes the placed rectangle into the path of the myimage and records the final
            // scale, before can1.履歴記憶 is called.
            if (movable) {
                ((myimage) (can1.myCurves[can1.curve - 1])).PATH =
                    new GeneralPath(
                        ((myimage) (can1.myCurves[can1.curve - 1])).AREA);
                ((myimage) (can1.myCurves[can1.curve - 1])).ENLARGEMENT =
                    enlargementRate;
            }
            // Slider, rate and label return to the default 0.5 for the next image.
            enlargementRate = (float) (0.5);
            bar.setValue(10);
            txt1.setText(一倍);
            can.selected = false;
            selected = false;
            movable = false;
            can1.履歴記憶();
            can2.repaint();
        }
        if (e.getSource() == bt2) {
            // The pending entry is dropped by decrementing can1.curve; its slot stays in the array
            // but lies past the count.
            if (can.selected || selected)
                can1.curve--;
            can.selected = false;
            selected = false;
            movable = false;
            enlargementRate = (float) (0.5);
            bar.setValue(10);
            txt1.setText(一倍);
            can1.repaint();
            can2.repaint();
        }
        if (e.getSource() == bt0) {
            FileDialog fd = null;
            String fname;
            fd =
                new FileDialog(
                    main,
                    画像ファイルjpg_gif_pngfile選択);
            fd.setFilenameFilter(this);
            fd.show();
            Toolkit kit = Toolkit.getDefaultToolkit();
            // When the dialog is cancelled, getDirectory and getFile return null, so the
            // concatenation yields the string "nullnull", which is tested next.
            fname = fd.getDirectory() + fd.getFile();
            if (!fname.equals("nullnull")) {
                if (accept(fname)) {
                    fname = fd.getDirectory() + fd.getFile();
                    // The image is first shrunk so its longer side is 600 pixels, then waited for
                    // before use.
                    jpg = ファイルから取り込み縮小(fname);
                    MediaTracker tracker =
                        new MediaTracker(this);
                    tracker.addImage(jpg, 0);
                    try {
                        tracker.waitForID(0);
                    } catch (InterruptedException e1) {
                    };

                    if (tracker.checkID(0)) {
                        // If prepareImage returns false, the scaled image is not fully ready: the
                        // user is told it is too large and nothing is added.
                        if (!prepareImage(jpg, -1, -1, this)) {
                            new NoticeB(main, サイズが大きすぎます);
                        } else {
                            ファイルをmyCurvesへ焼付け(
                                jpg,
                                fname,
                                enlargementRate); //貼り込み
                            selected = true;
                            movable = true;
                        }
                    }
                } else if (!accept(fname))
                    filterNotice.show();
            }
            fd.dispose();
        }
        if (e.getSource() == bt3) {
            // Goes through the same windowClosing handler, so a pending image is dropped and can1
            // is reset.
            dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
        }
    }
 /**
  * Waits for the file to load so its size is known, then scales the longer side to 600 pixels,
  * with -1 keeping the aspect ratio: 1200x800 becomes 600x400 and 800x1200 becomes 400x600. If
  * loading fails, w and h stay 0 and the width branch is taken.
  */
 Image ファイルから取り込み縮小(String fname) {
  Toolkit tk = Toolkit.getDefaultToolkit();
  Image im=null;
  int w=0,h=0;
  im = tk.getImage(fname);
  MediaTracker tracker = new MediaTracker(this);
        tracker.addImage(im,0);
        try {tracker.waitForID(0);} catch(InterruptedException e1){};
        if(tracker.checkID(0)) {
          w=im.getWidth(this);
          h=im.getHeight(this);
  }
  if(w>=h)im=im.getScaledInstance(600,-1,Image.SCALE_DEFAULT);
  else im=im.getScaledInstance(-1,600,Image.SCALE_DEFAULT);
  return im;
 }
 /**
  * Recomputes the area of the last curve for a new rate while keeping its center. With AREA
  * (-150,-100,300,200) and a 600x400 image at rate 0.75, the size becomes 450x300 and the corner
  * moves to (-225,-150). The last entry must be a myimage.
  */
 void イメージサイズ変更(Image img, float enlargementRate) {
  float enlargementRate0 = enlargementRate;
  int w,h,w_,h_;
  int x,y,x_,y_;
  int  l,r,t,b;
  Rectangle r1=((myimage)(can1.myCurves[can1.curve-1])).AREA;
  w=r1.width;
  h=r1.height;
  w_ = (int)(enlargementRate0*img.getWidth(this));
  h_ = (int)(enlargementRate0*img.getHeight(this));
  x=r1.x;y=r1.y;
  x_= x+(w-w_)/2;
  y_= y+(h-h_)/2;
  ((myimage)(can1.myCurves[can1.curve-1])).AREA= new Rectangle(x_,y_,w_,h_);
  ((myimage)(can1.myCurves[can1.curve-1])).ENLARGEMENT=enlargementRate0;
  //repaint
  l=Math.min(x,x_); t=Math.min(y,y_);
  r=Math.max(w_,w); b=Math.max(h_,h);
  can1.repaint(l+can1.width/2,t+can1.height/2,r,b);
 }
 /**
  * Waits for the image, stores a myimage at index can1.curve and increments the count. Its
  * rectangle is centered on the origin, so 600x400 at rate 0.5 gives (-150,-100,300,200). If the
  * wait is interrupted or loading fails, nothing is added.
  */
 void ファイルをmyCurvesへ焼付け(Image img, String fname, float rate) {
  int  w, h;
  MediaTracker tracker = new MediaTracker(this);
  tracker.addImage(img,0);
  try {tracker.waitForID(0);}
  catch(InterruptedException e){return;}
  if(tracker.checkID(0)) {
   h=(int)(img.getHeight(this)*rate); w=(int)(img.getWidth(this)*rate);
   Rectangle r1 = new Rectangle(-w/2,-h/2,w,h);
   myimage pic = new myimage(img,fname,r1,rate);
   can1.myCurves[can1.curve] = pic;
   can1.curve++;
   can1.repaint();
  }
 }
    /**
     * Thumbnail grid at the top of the dialog: paint lays out the twelve hit rectangles and draws
     * the thumbnails, and a click inside one adds the full-size image with the same number through
     * the parent dialog.
     */
    static class imageCanvas extends Canvas implements MouseListener {
        myCanvas1 can1;
        main_Frame main;
        Rectangle[] rect;
        Image[] thumb;
        Image originalimg;
        boolean selected;
        imageCanvas(myImageW owner, myImageW parent) {
            rect = new Rectangle[12];
            thumb = new Image[12];
            selected = false;
            this.parent = parent;
            this.main = this.parent.main;
            startApplet = main.startApplet;
            addMouseListener(this);
            setSize(400, 180);
            // tk is set only outside the applet, which matches the only branches that use it.
            if (!main.IsApplet)
                tk = Toolkit.getDefaultToolkit();
        }
        /**
         * Skips the default background clear and goes straight to paint.
         */
        public void update(Graphics g) {
            paint(g);
        }
        public void paint(Graphics g) {
            // Thumbnails s0 to s7 fill landscape slots of 60x45 in two rows of four, at x 30, 120,
            // 210, 300 and y 10, 80.
            for (int i = 0; i < 8; i++) {
                if (main.IsApplet)
                    thumb[i] =
                        startApplet.getImage(
                            startApplet.getDocumentBase(),
                            main.imageDir + "s" + i + ".jpg");
                else
                    thumb[i] =
                        tk.getImage(main.imageDir + "s" + i + ".jpg");
                int x = i % 4;
                int y = i / 4;
                // querying the size starts loading the thumbnail
                int h = thumb[i].getHeight(this);
                int w = thumb[i].getWidth(this);
                rect[i] = new Rectangle(90 * x + 30, 70 * y + 10, 60, 45);
            }
            // Thumbnails s8 to s11 fill portrait slots of 45x60, all in the third row at y 150,
            // shifted right by 7 to stay centered in their columns.
            for (int i = 8; i < 12; i++) {
                if (main.IsApplet)
                    thumb[i] =
                        startApplet.getImage(
                            startApplet.getDocumentBase(),
                            main.imageDir + "s" + i + ".jpg");
                else
                    thumb[i] =
                        tk.getImage(main.imageDir + "s" + i + ".jpg");
                int x = i % 4;
                int y = i / 4;
                int h = thumb[i].getHeight(this);
                int w = thumb[i].getWidth(this);
                rect[i] = new Rectangle(90 * x + 37, 70 * y + 10, 45, 60);
            }
            // Reloads all twelve on every paint, waits for them and draws only if every one
            // loaded; the hit rectangles are set either way.
            MediaTracker tracker = new MediaTracker(main);
            for (int i = 0; i < 12; i++)
                tracker.addImage(thumb[i], i);
            try {
                tracker.waitForAll();
            } catch (InterruptedException e) {
                return;
            }
            if (tracker.checkAll()) {
                for (int i = 0; i < 8; i++) {
                    int x = i % 4;
                    int y = i / 4;
                    g.drawImage(thumb[i], 90 * x + 30, 70 * y + 10, this);
                }
                for (int i = 8; i < 12; i++) {
                    int x = i % 4;
                    int y = i / 4;
                    g.drawImage(thumb[i], 90 * x + 37, 70 * y + 10, this);
                }
            }
        }

        //MouseListener
        public void mouseClicked(MouseEvent e) {
            // The first rectangle containing the click wins, and the full image is named by the
            // index without the s prefix, so slot 5 loads imageDir + "5.jpg". In the applet,
            // thumbnails come from the document base and full images from the code base.
            float rate = parent.enlargementRate;
            X = e.getX();
            Y = e.getY();
            for (int i = 0; i < 12; i++) {
                if (rect[i].contains(X, Y)) {
                    if (main.IsApplet)
                        originalimg = startApplet.getImage(
                                        startApplet.getCodeBase(),
                                        main.imageDir  + i + ".jpg");
                    else
                        originalimg = tk.getImage(main.imageDir + i + ".jpg");
                    parent.ファイルをmyCurvesへ焼付け(
                        originalimg,
                        main.imageDir + i  + ".jpg",
                        rate); //貼り込み
                    selected = true;
                    parent.movable = true;
                    return;
                }
            }
        }
        public void mouseEntered(MouseEvent e) {
        }
        public void mouseExited(MouseEvent e) {
        }
        public void mousePressed(MouseEvent e) {
        }
        public void mouseReleased(MouseEvent e) {
        }

        myImageW parent;
        linear_transform startApplet;
        int X, Y;
        Toolkit tk;
    }
}
