/*
 * Shows help.html in a read-only Swing editor pane inside its own frame. Activated links load in
 * the same pane, and links that target frames are handed to the HTML document. Load errors are
 * shown as text in the pane. Closing the window disposes only this frame.
 */
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

class HelpWindow extends JFrame implements HyperlinkListener{
    JEditorPane jep;
    main_Frame main;
    HelpWindow(String filename,main_Frame lmain){
        super();
        // Closing is left to the listener below, which disposes this frame instead of ending the
        // program.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        main=lmain;
        // The title comes from the argument, but the page shown is always help.html.
        setTitle(filename);
        setSize(800,600);
        jep=new JEditorPane();
        jep.setEditable(false);
        jep.addHyperlinkListener(this);
        try{
            // A relative file URL, so the page is looked up from the process's working directory.
            URL url=new URL("file:help.html");
            jep.setPage(url);
        } catch(MalformedURLException e){jep.setText(new StringBuffer().append("").append(e).toString());}
        catch(IOException e){jep.setText(new StringBuffer().append("IOException").append(e).toString());}
        catch(SecurityException e){jep.setText(new StringBuffer().append("SecurityError.").append(e.getMessage()).toString());}
        catch(Exception e){jep.setText(new StringBuffer().append("Something is wrong.").append(e.getMessage()).toString());}
        Container c=getContentPane();
        c.add(new JScrollPane(jep));
        addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e){
                dispose();
            }
        });
    }
    public void hyperlinkUpdate(HyperlinkEvent e){
        if(e.getEventType()==HyperlinkEvent.EventType.ACTIVATED){
            // Frame-target links change only the named frame of the current document; other links
            // replace the whole page.
            if(e instanceof HTMLFrameHyperlinkEvent){
                ((HTMLDocument)jep.getDocument()).processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent)e);
            }else{
                try{
                    jep.setPage(e.getURL());
                }catch(Exception ev){
                    jep.setText(new StringBuffer().append("Something is wrong.").append(ev.getMessage()).toString());
                }
            }
        }
    }
}
