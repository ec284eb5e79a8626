/*
 * Applet entry point that shows a Start button. The first click shows a wait notice on another
 * thread, builds and shows main_Frame, and then disposes the notice. main runs the same frame
 * standalone with a null applet, and callHelp opens help.html beside the page.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

public class linear_transform extends Applet implements ActionListener{
	static String packageName="";

	String[] お待ちください=language.StartApplet.notice;
	NoticeB nb;

	main_Frame mf=null;
	public void init(){
		setSize(200,100);
		Button button=new Button("Start Applet");
		button.setFont(new Font("TimesRoman",Font.BOLD|Font.ITALIC,16));
		add(button);
		setBackground(Color.green);
		button.addActionListener(this);
	}
	public void actionPerformed(ActionEvent e){
		// The notice is created only while no frame exists yet; every click still builds a new
		// main_Frame.
		if (mf==null){
			nb=new NoticeB(new Frame(),new Frame(),お待ちください);
			// The notice is shown from a separate thread while this thread constructs the frame.
			Thread t=new waitDialog(this);
			t.start();
		}
		mf=new main_Frame(this);
		mf.show();
		if (nb!=null) nb.dispose();
	}
	static class waitDialog extends Thread{
		private final linear_transform owner;
		waitDialog(linear_transform parent1){
			owner=parent1;
		}

		public void run(){
			owner.nb.show();
		}
	}
	public static void main(String[] args){
		new main_Frame(null).show();
	}
	void callHelp(){
		try{
			// help.html is resolved against the page's document base and opened in a new browser
			// window.
			URL url=new URL(getDocumentBase(),"help.html");
			getAppletContext().showDocument(url,"_blank");
		}catch(MalformedURLException ex){
			ex.printStackTrace();
		}
	}
}
