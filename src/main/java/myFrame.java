/*
 * Frame that disposes itself when its window is asked to close; both constructors register this
 * same listener.
 */
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class myFrame extends Frame{
  myFrame(main_Frame main){
	this.addWindowListener(new WindowAdapter(){
	 public void windowClosing(WindowEvent e){
	   dispose();
	 }
	});
  }

  myFrame(){
	this.addWindowListener(new WindowAdapter(){
	 public void windowClosing(WindowEvent e){
	   dispose();
	 }
	});
  }


}
