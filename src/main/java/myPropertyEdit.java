import java.awt.List;
import java.awt.event.ItemEvent;

/**
 * myProperty for the figure selected in individual editing: the chosen width or line type goes to
 * that figure, with history and redraw, instead of to the next figures.
 */
class myPropertyEdit extends myProperty{
  myPropertyEdit(main_Frame main){
    super(main);
  }
  public void itemStateChanged(ItemEvent e){
    myCanvas1 can1 = main.can1;
    myCurve c = can1.myCurves[can1.selectedcurve];
    String element = ((List)e.getSource()).getSelectedItem();
    for(int i=0;i<5;i++) if(element.equals(futosas[i])) c.futosa = widths[i];
    for(int i=0;i<3;i++) if(element.equals(senshus[i])) c.senshu = i+1;
    c.setStroke(can1.getStroke(c.senshu,c.futosa));
    can1.履歴記憶();
    can1.塗り直し(can1.selectedcurve);
  }
}
