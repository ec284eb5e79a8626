/*
 * Shows a small bordered text window beside a component while the mouse is over it. The window is
 * hidden when the mouse leaves, or when a one-shot timer thread wakes. The constructor registers
 * this object as the component's mouse listener and builds a single myToolTip sized to the text.
 * Each mouse entry moves and shows that window again. mouseEntered starts the timer only when none
 * is running, and run clears the thread field after hiding the window so a later entry can start
 * another.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//ツールチップのようなクラス Tooltipのように勝手に消えるのではない
//マウスが移動したりしなければウインドウは現れたままである
class AddTip extends MouseAdapter implements Runnable{

    Component c = null;//ツールチップを付けるコンポーネントのリファレンス
    String tip  = null;//表示する文字
    Frame  parent = null;
    boolean isapplet = false;
    myToolTip win = null;
    Thread thread = null;
    /**
     * Delay before run hides the window. mouseEntered doubles it in place for components wider
     * than 200, so the doubled value carries into later entries.
     */
    int sleeptime = 1000;//ミリ単位で指定

    //////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////

    AddTip(Component c,String tip,Frame parent,boolean isapplet)
    {
        this.c = c;
        this.tip = tip;
        this.parent = parent;
        this.isapplet = isapplet;

        // Registering here means entering c shows the tip with no further setup.
        c.addMouseListener(this);

        // Built once and reused; each entry only moves and shows it.
        win = new myToolTip(this,tip,parent,isapplet);
    }

    //////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////

    public void mouseEntered(MouseEvent e)
    {
        // The screen position is taken on every entry, so the tip follows c if it has moved since
        // the last entry.
        Point origin = c.getLocationOnScreen();
        int w0 = c.getPreferredSize().width;

        if(w0>200) sleeptime = 2*sleeptime;

        // The window's right side lines up with c's right edge. As an applet it sits win.h+5 below
        // c's top, otherwise win.h+5 above it. For c at (300,200) with width 120, and text 80 wide
        // and 15 high, the non-applet position is (340,180).
        if(isapplet) win.setLocation(origin.x-win.w+w0, origin.y+win.h+5);
        else win.setLocation(origin.x-win.w+w0,origin.y-win.h-5);
        win.show();

        // At most one timer runs. Entries during the delay reuse the running thread, so the window
        // may hide sooner than sleeptime after the latest entry.
        if(thread==null)
        {
            thread = new Thread(this);
            thread.start();
        }
    }
    //////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////

    public void mouseExited(MouseEvent e)
    {
       // Hides at once; a running timer thread still hides the window again when it wakes.
       win.setVisible(false);
    }
    //////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////

    public void run() 
    {
        // sleep is static, so this pauses the timer thread itself and leaves the event thread
        // free.
        try{thread.sleep(sleeptime);}catch(InterruptedException re){re.printStackTrace();}

        win.setVisible(false);
        // Clearing the field lets the next mouseEntered start a fresh timer.
        thread = null;
    }
    //////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////

    //ツールチップとして表示する枠付きの小さなウインドウ
    static class myToolTip extends Window{
        /**
         * w is the text width, h1 the maximum ascent, h2 the maximum descent and h their sum, all
         * measured in the italic 12-point font.
         */
        int w,h1,h2,h;

        String tip;
        Font f;
        Dimension rect = null;

        myToolTip(AddTip use,String tip,Frame parent)
        {
            this(use,tip,parent,false);
        }
        /////////////////////////////////////////////////////////////////
        myToolTip(AddTip use,String tip,Frame parent,boolean isapplet)
        {
            super(parent);

            this.w  = 0;
            this.h1 = 0;
            this.h2 = 0;
            this.h  = 0;
            rect = null;

            this.tip = tip;

            f = new Font("TimesRoman",Font.ITALIC,12);

            FontMetrics F = getFontMetrics(f);
            w = F.stringWidth(tip);
            h2 = F.getMaxDescent();
            h1 = F.getMaxAscent();
            h = h1+h2;

            // The width adds 4 pixels around the text; as an applet the window is also 30 pixels
            // taller than the text.
            if(isapplet)	rect = new Dimension(w+4,h+30);
                else		rect = new Dimension(w+4,h);     

            setSize(rect.width, rect.height);
        }
        /////////////////////////////////////////////////////////////////

        public void paint(Graphics g)
        {
            // The border is w+4 by h pixels, matching the non-applet size. The baseline at h1-1
            // puts the tallest glyph at the top edge.
            g.drawRect(0,0,w+3,h-1);
            g.setFont(f);
            g.drawString(tip,1,h1-1);
        }

        
    }
}
