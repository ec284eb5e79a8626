/*
 * Handles the controls of a baseSetter panel. Check boxes switch drawing flags on can1 and repaint
 * both canvases, while text edits only mark the four matrix fields as changed. The buttons either
 * apply the fields, apply them and switch panels, or reset the matrix to the identity. Applying
 * parses all four fields with myCalc and rejects a matrix whose determinant is nearly zero.
 * Otherwise it copies the values into can1 and sets can2's matrix for the current frame. The
 * changed flag and the independence flag together decide whether a button press parses again or
 * only repeats the last warning.
 */
import java.awt.Checkbox;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

//////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////

class BaseSetterListener implements ActionListener,ItemListener,TextListener{

    main_Frame main;
    myCanvas1 can1;
    myCanvas2 can2;

    transform_win trans;
    baseSetter basesetter;
    myCalc calc = new myCalc();

    Checkbox base,ogrid,grid,parallelogram;

    /**
     * Set by any text edit and cleared after each apply attempt, so bt1 and bt3 do not parse
     * unedited fields a second time.
     */
    boolean データ更新 = false;
    /**
     * Result of the last determinant check. It starts true, so bt3 switches panels even before any
     * edit.
     */
    boolean 一次独立 = true;
    /**
     * Warning text, taken from the language bundle in the constructor.
     */
    String 一次独立でありません;

    //////////////////////////////////////////////////////////////

    BaseSetterListener(baseSetter basesetter){

        一次独立でありません = language.baseSetter.warning;
        this.basesetter = basesetter;
        // The canvases are read from main once, so this listener keeps the ones present at
        // construction.
        this.main = basesetter.main;
        this.can1 = main.can1;
        this.can2 = main.can2;

        base = this.basesetter.base;
        ogrid = basesetter.ogrid;
        grid = basesetter.grid;

        parallelogram = basesetter.parallelogram;

    }
    
    //////////////////////////////////////////////////////////////

    public void textValueChanged(TextEvent e)
    {
        //データ変更
        データ更新 = true;
    }
    
   //////////////////////////////////////////////////////////////

    public void itemStateChanged(ItemEvent e)
    { 
        // Each check box maps to one can1 flag. The checks are independent ifs, so the shared
        // repaint below runs for every event.
        if(e.getSource()==basesetter.Coord)
        {
            can1.coord = basesetter.Coord.getState();
        }

        if(e.getSource()==basesetter.Axis)
        {
            can1.axis = basesetter.Axis.getState();
        }

        if(e.getSource()==basesetter.base)
        {
            can1.base = base.getState();
        }

        if(e.getSource()==basesetter.ogrid)
        {
            can1.ogrid = ogrid.getState();
        }

        if(e.getSource()==basesetter.grid)
        {
            // Unchecking grid also disables Coord and clears it in both the check box and can1, so
            // coordinates cannot stay on without a grid. Checking grid only re-enables Coord and
            // leaves it off.
            boolean state = grid.getState();
            can1.grid = state;
            basesetter.Coord.setEnabled(state);
            if(!state)
            {
                can1.coord = false;
                basesetter.Coord.setState(false);
            }
        }

        if(e.getSource()==basesetter.parallelogram)
        {
            can1.parallelogram = parallelogram.getState();
        }

        can1.repaint();
        can2.repaint();

    }

    //////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////

    void Dataを調べて適切なら代入()
    {  
        // A field that cannot be read shows its notice and changes nothing.
        double aa=0,bb=0,cc=0,dd=0;

        //全て合法であるか　たとえば '*'が抜けていないか　は調べるようになっています
        try{
            // txt1 to txt4 fill a, b, c and d in that order, and the determinant tested next is
            // aa*dd-bb*cc.
            aa = calc.calculate(basesetter.txt1.getText());
            bb = calc.calculate(basesetter.txt2.getText());
            cc = calc.calculate(basesetter.txt3.getText());
            dd = calc.calculate(basesetter.txt4.getText());
        }
        catch(Exception ex){
        	transform_win.計算エラー通知(main, ex);
        	return;
        }

        //行列式が0もしくは極小・・・一次独立か否か
        if(Math.abs(aa*dd-bb*cc)<1.e-11){new NoticeB(main,一次独立でありません);一次独立=false;main.trans.adTypeCh.setEnabled(false);}

        else{//こっちのほうが一次独立である
        	// Reached when |aa*dd-bb*cc| is at least 1e-11. With fields 1, 2, 2, 4 the determinant
        	// is 4-4 = 0, so the warning branch runs instead: adTypeCh is disabled and can1 keeps
        	// its old matrix.
        	一次独立 = true;
            main.trans.adTypeCh.setEnabled(true);
            
            can1.a = aa ;
            can1.b = bb ;
            can1.c = cc ;
            can1.d = dd ;

            // With a non-zero Mode, the animation is prepared again after can1 holds the new
            // coefficients and before setMatrixValue runs for the current frame.
            if(can2.Mode!=0) can2.アニメーション準備(can2.Mode);

            can2.setMatrixValue(can2.framenum);

            can1.repaint();
            can2.repaint();
            
        }

    }

    //////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////

    public void actionPerformed(ActionEvent e)
    { 
       if(e.getSource()==basesetter.bt1)
       {

          // Parses only after an edit. With no edit, an earlier dependent result shows the warning
          // again instead of parsing the same text.
          if(データ更新){Dataを調べて適切なら代入();データ更新=false;}
          else if(!一次独立) new NoticeB(main,一次独立でありません);

       }

       else if(e.getSource()==basesetter.bt3)
       {
          if(データ更新){Dataを調べて適切なら代入();データ更新=false;}
          else if(!一次独立) new NoticeB(main,一次独立でありません);

          // Tested after the apply attempt, so a matrix just rejected keeps the current panel,
          // while an unchanged valid matrix still switches to panel 4.
          if(一次独立)
          {
              main.trans.adTypeCh.select(4);
              main.trans.changeLowPanel(4);
          }

       }
 
       else if(e.getSource()==basesetter.bt2)//--------------基底を単位行列に戻す
       {
              //base(ベースベクトルのデフォルト値である)

              can1.a = 1 ; can1.b = 0 ;
              // Writing the identity directly skips the determinant check; its determinant is 1.
              can1.c = 0 ; can1.d = 1 ;

              if(can2.Mode!=0) can2.アニメーション準備(can2.Mode);

              can2.setMatrixValue(can2.framenum);

              // The fields are rewritten to match the coefficients, so a later apply reads the
              // identity back.
              basesetter.txt1.setText("1.0");
              basesetter.txt2.setText("0.0");
              basesetter.txt3.setText("0.0");
              basesetter.txt4.setText("1.0");

              // Base and grid are forced on in trans, can1 and can2, and both trans boxes are
              // enabled again.
              main.trans.base.setState(true);
              main.trans.grid.setState(true);

              can1.base = true;
              can1.grid = true;
              can2.base = true;
              can2.grid = true;

              main.trans.grid.setEnabled(true);
              main.trans.base.setEnabled(true);
              //grid    と各ブーリアン値のセットをしなければ別の格子において単位行列というとんでもないことになる
              
              can1.repaint();
              can2.repaint();
       }


    }

    //////////////////////////////////////////////////////////////////////                                                                                       //////////////////////////////////////////////////////////////////////
}
