/*
 * Asks in a modal dialog whether to close, recording the answer in ok. Close sets it true, Cancel
 * sets it false, and both dispose the dialog. Closing the dialog from its window frame disposes it
 * without touching ok, which keeps its default false.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////

class ClosingDialog extends Dialog implements ActionListener{

    String 本当に閉じてよいですか;
    Button close,cancel;
    boolean ok;

    ClosingDialog(main_Frame main){

       // Modal, so showing it blocks the caller until dispose; after that, ok can be read.
       super(main,true);

       本当に閉じてよいですか = language.ClosingDialog.notice;
       setSize(300,130);
       setResizable(false);
       setLocation(250,250);

       Label notice = new Label(本当に閉じてよいですか, Label.CENTER);
       Font f = new Font("TimesRoman",Font.BOLD,16);
       notice.setFont(f);

       close = new Button("Close");
       cancel = new Button("Cancel");

       close.setBackground(new Color(255,255,240));
       cancel.setBackground(new Color(255,255,240));

       close.setForeground(Color.blue);
       cancel.setForeground(Color.blue);

       Panel boot = new Panel();
       boot.add(close);  boot.add(cancel);

       // The label sits above the button row; the row's FlowLayout spaces the buttons 30 pixels
       // apart with a 10-pixel vertical gap.
       add(boot, BorderLayout.CENTER);add(notice, BorderLayout.NORTH);

       boot.setFont(new Font("TimesRoman",Font.BOLD,14));

       boot.setLayout(new FlowLayout(FlowLayout.CENTER,30,10));
       
       close.addActionListener(this);
       cancel.addActionListener(this);

       addWindowListener(new WindowAdapter(){
        public void windowClosing(WindowEvent e){dispose();}
       });
}



/**
 * Only the two buttons are registered, so ok changes only through them.
 */
public void actionPerformed(ActionEvent e)
{
    if(e.getSource()==close)
    {   ok = true;
        dispose();
    }
    else if(e.getSource()==cancel)
    {   ok = false;
        dispose();
    }
}
//////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////

}
