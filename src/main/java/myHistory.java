import java.util.ArrayList;

/**
 * Snapshots of can1 for undo and redo. Entry i of every list belongs to the same step, so the
 * lists are always cut and cleared together.
 */
class myHistory{
  ArrayList HISTORY = new ArrayList();
  ArrayList MODEHISTORY = new ArrayList();
  ArrayList WRITINGMODE_HISTRORY = new ArrayList();//first
  ArrayList WRITINGMODE2_HISTRORY = new ArrayList();//second
  ArrayList ONDRAWING_HISTORY = new ArrayList();

  /**
   * Drops every entry from num on (the redo tail), then appends copies of curves[0..n-1].
   */
  void 記憶(int num,myCurve[] curves,int n,int mode,boolean first,boolean second,boolean onDrawing){
    ArrayList[] lists = {HISTORY,MODEHISTORY,WRITINGMODE_HISTRORY,WRITINGMODE2_HISTRORY,ONDRAWING_HISTORY};
    for(int k=0;k<lists.length;k++)
      while(lists[k].size()>num) lists[k].remove(lists[k].size()-1);
    HISTORY.add(copy(curves,n));
    MODEHISTORY.add(Integer.valueOf(mode));
    WRITINGMODE_HISTRORY.add(Boolean.valueOf(first));
    WRITINGMODE2_HISTRORY.add(Boolean.valueOf(second));
    ONDRAWING_HISTORY.add(Boolean.valueOf(onDrawing));
  }
  private static myCurve[] copy(myCurve[] curves,int n){
    myCurve[] c = new myCurve[n];
    for(int i=0;i<n;i++) c[i] = curves[i].myclone();
    return c;
  }
  /**
   * A fresh copy each time, so editing the restored figures leaves the entry as it was.
   */
  myCurve[] getHistory(int i){
    myCurve[] h = (myCurve[])HISTORY.get(i);
    return copy(h,h.length);
  }
  int getMode(int i){ return ((Integer)MODEHISTORY.get(i)).intValue(); }
  boolean isFirst(int i){ return ((Boolean)WRITINGMODE_HISTRORY.get(i)).booleanValue(); }
  boolean isSecond(int i){ return ((Boolean)WRITINGMODE2_HISTRORY.get(i)).booleanValue(); }
  boolean isOnDrawing(int i){ return ((Boolean)ONDRAWING_HISTORY.get(i)).booleanValue(); }
}
