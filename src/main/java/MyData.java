/*
 * Snapshots the state of a main_Frame into serializable fields: the grid spacing, the display
 * flags of both canvases, the matrix and basis values with their field texts, the animation
 * settings, the curves with their strokes, and the transform window's panel choice. Every value is
 * read once in the constructor, and each array keeps fixed positions.
 */
import java.io.Serializable;

/**
 * Everything FileSave writes and FileOpen reads back, in the order FileOpen reads it.
 */
class MyData implements Serializable{
  int[] mainWindowData;
  boolean[] can1WindowCondition;
  boolean[] can2WindowCondition;
  double[] matrixData;
  String[] matrixStringData;
  double[] baseData;
  String[] baseStringData;
  int[] animationCondition;
  myCurve[] myCurvesData;
  myStrokeArray[] myStrokesData;
  int transMode;

  MyData(main_Frame main){
    myCanvas1 can1 = main.can1;
    myCanvas2 can2 = main.can2;
    transform_win trans = main.trans;
    mainWindowData = new int[]{main.kankaku};
    // can1 gives six flags and can2 nine, so the same flag sits at different indexes, for example
    // coord at 4 here and at 7 for can2.
    can1WindowCondition = new boolean[]{can1.ogrid,can1.grid,can1.base,can1.parallelogram,can1.coord,can1.axis};
    can2WindowCondition = new boolean[]{can2.ogrid,can2.grid,can2.base,can2.parallelogram,
                                        can2.show_line,can2.java2,can2.mustJDK,can2.coord,can2.axis};
    matrixData = new double[]{can2.a,can2.b,can2.c,can2.d};
    // The field texts are stored as well as the numbers in matrixData.
    matrixStringData = new String[]{trans.ta.getText(),trans.tb.getText(),trans.tc.getText(),trans.td.getText()};
    baseData = new double[]{can1.a,can1.b,can1.c,can1.d};
    baseStringData = new String[]{trans.basesetter.txt1.getText(),trans.basesetter.txt2.getText(),
                                  trans.basesetter.txt3.getText(),trans.basesetter.txt4.getText()};
    animationCondition = new int[]{can2.Mode,can2.AnimationMode,can2.framenum};
    // Only the first can1.curve entries of myCurves are taken; they go in by reference, not as
    // copies, and each stroke is recorded at the same index as its senshu and futosa.
    myCurvesData = new myCurve[can1.curve];
    myStrokesData = new myStrokeArray[can1.curve];
    for(int i=0;i<can1.curve;i++){
      myCurvesData[i] = can1.myCurves[i];
      myStrokesData[i] = new myStrokeArray(can1.myCurves[i].senshu,can1.myCurves[i].futosa);
    }
    transMode = trans.adTypeCh.getSelectedIndex();
  }
}
