/*
 * Handles JordanPanel's button: any action calls main.trans.changeLowPanel(2) and selects index 2
 * in adTypeCh.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JordanPanelListener implements ActionListener {
    main_Frame main;
    myCanvas1 can1;
    myCanvas2 can2;
    transform_win trans;
    baseSetter basesetter;
    JordanPanel jordan;
    
    /**
     * Caches main and its canvases from the panel, whose main must already be set.
     */
    JordanPanelListener(JordanPanel jordan){
      
      this.jordan = jordan;
      this.main = jordan.main;
      can1 = main.can1;
      can2 = main.can2;
      trans = main.trans;
    }
    
  public void actionPerformed(ActionEvent e){
    
    main.trans.changeLowPanel(2);
    main.trans.adTypeCh.select(2);
    
}
}
