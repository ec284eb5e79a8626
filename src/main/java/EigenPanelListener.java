/*
 * Copies the eigenvectors shown in a myEigenDialog into the base setter's four fields as the two
 * basis columns. It marks the fields as changed so the next apply parses them, then switches trans
 * to panel 2. Only ranks 1 and 2 are handled; any other rank does nothing.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@

class EigenPanelListener implements ActionListener{

    myEigenDialog eigen;
    baseSetter basesetter;
    transform_win trans,trans_main;

    EigenPanelListener(myEigenDialog eigen){

        this.eigen = eigen;

        this.trans = eigen.trans;
        this.basesetter = trans.basesetter;
       
    }

    public void actionPerformed(ActionEvent e){
        
        switch (eigen.rank)
        {
           case 1:
                {
                   // For rank 1 only one eigenvector exists. If E1x reads "none", the first column
                   // becomes "??"; otherwise the second does.
                   String e1x = eigen.E1x.getText();
                   String e1y = eigen.E1y.getText();
                   String e2x = eigen.E2x.getText();
                   String e2y = eigen.E2y.getText();
                   
                   if(e1x.equals("none")){e1x = e1y = "??";}
                   else{ e2x= e2y ="??";}

                   // txt1 and txt3 take the first vector's x and y, and txt2 and txt4 take the
                   // second's, which fills the columns (a, c) and (b, d).
                   basesetter.txt1.setText(e1x);
                   basesetter.txt2.setText(e2x);
                   
                   basesetter.txt3.setText(e1y);
                   basesetter.txt4.setText(e2y);
                   
                   // Set here so the next bt1 or bt3 press parses these fields.
                   basesetter.basesetterListener.データ更新 = true;
                   trans.adTypeCh.select(2);
                   trans.changeLowPanel(2);
                  
                   break;
                }

           case 2: //--------新しく基底を設定し直す
                {
                    // Vec1 and Vec2 each hold x at index 0 and y at index 1.
                    basesetter.txt1.setText(eigen.Vec1[0]);
                    basesetter.txt2.setText(eigen.Vec2[0]);
                    basesetter.txt3.setText(eigen.Vec1[1]);
                    basesetter.txt4.setText(eigen.Vec2[1]);

                    basesetter.basesetterListener.データ更新 = true;
                    trans.adTypeCh.select(2);
                    trans.changeLowPanel(2);
                  break;
                }

        }

    }

}



////////////////////////////////////////////////////////////////////////
