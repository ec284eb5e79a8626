/*
 * Lets the user pick a data file, reads one serialized MyData object from it, and restores the
 * drawing and view settings into either the current main_Frame or a newly created one. The dialog
 * method must run first, because it sets the main, can1, can2 and trans fields that the restore
 * method writes into. While reading, class resolution is limited by isStoredDataClass and proxy
 * classes are refused. After reading, each curve's drawing geometry is rebuilt, then stored flags,
 * matrix values, texts, checkbox states and animation settings are copied into the canvases and
 * the transform window.
 */
import java.awt.BasicStroke;
import java.awt.FileDialog;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

class FileOpen{
    String filename;
    main_Frame main,oldmain;
    myCanvas2 can2;
    myCanvas1 can1;
    transform_win trans;
    String sep=main_Frame.sep;
    /**
     * Relative prefix "." + sep + "Image" + sep; image names starting with it are loaded straight
     * from disk by the toolkit.
     */
    String imageDir=new StringBuffer().append(".").append(sep).append("Image").append(sep).toString();

    FileOpen(main_Frame lmain){
        oldmain=lmain;
    }

    /**
     * With newwindow true a fresh main_Frame receives the data and the window count goes up;
     * otherwise the frame passed to the constructor is overwritten.
     */
    void ファイルオープン(boolean newwindow){
        FileDialog fd=new FileDialog(oldmain,language.fileSaveDialog.titles[0]);
        fd.show();
        // A cancelled dialog yields null directory and file, which StringBuffer appends as "null",
        // so the name ends in "null"; a chosen file whose name ends in "null" in any case is
        // ignored the same way.
        filename=new StringBuffer().append(fd.getDirectory()).append(fd.getFile()).toString();
        fd.dispose();
        if(filename.toLowerCase().endsWith("null")){
            return;
        }else if(newwindow){
            main=new main_Frame(null);
            main.numberOfWindows++;
            can1=main.can1;
            can2=main.can2;
            trans=main.trans;
            ファイルデータ復元(filename);
        }else{
            main=oldmain;
            can1=main.can1;
            can2=main.can2;
            trans=main.trans;
            ファイルデータ復元(filename);
        }
    }
    void ファイルデータ復元(String filename){
        MyData myData=null;
        try(FileInputStream fin=new FileInputStream(filename)){
            // The anonymous subclass checks each class named in the stream before it is loaded, so
            // a stream naming any other class fails with InvalidClassException and nothing is
            // restored.
            ObjectInputStream in=new ObjectInputStream(fin){
                protected Class resolveClass(ObjectStreamClass desc)
                        throws IOException,ClassNotFoundException{
                    if(!isStoredDataClass(desc.getName()))
                        throw new InvalidClassException(desc.getName(),"unexpected class in data file");
                    return super.resolveClass(desc);
                }
                protected Class resolveProxyClass(String[] interfaces)
                        throws IOException,ClassNotFoundException{
                    throw new InvalidClassException("proxy","unexpected class in data file");
                }
            };
            // A wrong top-level type throws ClassCastException, which the last catch takes,
            // leaving myData null.
            myData=(MyData)in.readObject();
            in.close();
        }catch(java.io.EOFException e){
           e.printStackTrace();
        }catch(java.io.IOException e){
           e.printStackTrace();
        }catch(Exception e){
           e.printStackTrace();
        }
        // Any read failure leaves the current windows untouched and drops a window made for it.
        if(myData==null){if(main!=oldmain){main.dispose();main_Frame.numberOfWindows--;}return;}

        int[] mainData=myData.mainWindowData;

        boolean[] can1Data=myData.can1WindowCondition;
        boolean[] can2Data=myData.can2WindowCondition;
        double[] mat=myData.matrixData;
        String[]mats=myData.matrixStringData;
        double[] base=myData.baseData;
        String[] bases=myData.baseStringData;
        int[] animationCondition=myData.animationCondition;
        myCurve[] curves=myData.myCurvesData;
        myStrokeArray[] strokes=myData.myStrokesData;

            // strokes is read in step with curves by index, so it must have at least as many
            // entries as curves.
            for(int i=0;i<curves.length;i++){
                curves[i].setStroke(can1.getStroke(strokes[i].senshu,strokes[i].futosa));
                if(curves[i] instanceof myBezier){
                    myBezier bez=(myBezier)curves[i];
                    // A null second control-point array selects the setPath overload with one set
                    // of control points; otherwise both sets are passed.
                    if(bez.c2xpoints==null)
                        bez.setPath(bez.xpoints,bez.ypoints,
                                      bez.c1xpoints,bez.c1ypoints,bez.npoints);
                    else
                        bez.setPath(bez.xpoints,bez.ypoints,
                                      bez.c1xpoints,bez.c1ypoints,
                                      bez.c2xpoints,bez.c2ypoints,bez.npoints);
                }else if(curves[i] instanceof freecurve){
                    freecurve fr=(freecurve)curves[i];
                    fr.setPath(fr.xpoints,fr.ypoints,fr.npoints);
                }else if(curves[i] instanceof myEraser){
                    myEraser er=(myEraser)curves[i];
                    er.setPath(er.xpoints,er.ypoints,er.npoints);
                    // Erasers get their own stroke, with round caps and joins at the stored width,
                    // replacing the one set at the loop's start.
                    er.setStroke(new BasicStroke(strokes[i].futosa,
                                                   BasicStroke.CAP_ROUND,
                                                   BasicStroke.JOIN_ROUND));
                }else if(curves[i] instanceof myimage){
                    myimage img=(myimage)curves[i];
                    Image image=null;
                    if(img.FILENAME.startsWith(imageDir)){
                        image=Toolkit.getDefaultToolkit().getImage(img.FILENAME);
                    }else{
                        image=main.imageW.ファイルから取り込み縮小(img.FILENAME);
                    }
                    // Blocks until the image has finished loading; an interrupt returns from the
                    // whole method, so the later settings, the show and the repaint are skipped.
                    MediaTracker tracker=new MediaTracker(main);
                    tracker.addImage(image,0);
                    try{tracker.waitForID(0);}catch(InterruptedException e){return;}
                    // Only an image whose load finished is attached, together with a path rebuilt
                    // from its stored area.
                    if(tracker.checkID(0)){
                        img.IMG=image;
                        img.setPath(new GeneralPath(img.AREA));
                    }
                }else if(curves[i] instanceof mycircle){
                    mycircle circ=(mycircle)curves[i];
                    // Circles and points rebuild their ellipse from the stored x, y, width and
                    // height before making the path.
                    circ.EN=new Ellipse2D.Double(circ.x,circ.y,circ.width,circ.height);
                    circ.setPath(new GeneralPath(circ.EN));
                }else if(curves[i] instanceof mypoint){
                    mypoint circ=(mypoint)curves[i];
                    circ.EN=new Ellipse2D.Double(circ.x,circ.y,circ.width,circ.height);
                    circ.setPath(new GeneralPath(circ.EN));
                }else if(curves[i] instanceof myvector){
                    myvector line=(myvector)curves[i];
                    // Vectors are replaced by a new object built from the endpoints, colour and
                    // stroke, and the two stroke fields are copied onto it by hand.
                    curves[i]=new myvector(line.x1,line.y1,line.x2,line.y2,line.COLOR,line.STROKE);
                    curves[i].senshu=line.senshu;curves[i].futosa=line.futosa;
                }else if(curves[i] instanceof myString){
                    myString str=(myString)curves[i];
                    str.setPath(new GeneralPath(str.AREA));
                }
         }
         // Curves fill can1.myCurves from index 0, so that array must be at least curves.length
         // long; can1.curve then marks how many entries are in use.
         for(int i=0;i<curves.length;i++){
             can1.myCurves[i]=curves[i];
         }
         can1.curve=curves.length;
         main.kankaku=mainData[0];
         // can1Data order is ogrid, grid, base, parallelogram, coord, axis; can2Data below uses
         // nine slots, with show_line, java2 and mustJDK between parallelogram and coord.
         can1.ogrid=can1Data[0];
         can1.grid=can1Data[1];
         can1.base=can1Data[2];
         can1.parallelogram=can1Data[3];
         can1.coord=can1Data[4];
         can1.axis=can1Data[5];

         can2.ogrid=can2Data[0];
         can2.grid=can2Data[1];
         can2.base=can2Data[2];
         can2.parallelogram=myData.can2WindowCondition[3];
         can2.show_line=can2Data[4];
         can2.java2=can2Data[5];
         can2.mustJDK=can2Data[6];
         can2.coord=can2Data[7];
         can2.axis=can2Data[8];

         // The four matrix numbers go to can2 and the four base numbers to can1, while the saved
         // strings below refill the matching text fields.
         can2.a=mat[0];
         can2.b=mat[1];
         can2.c=mat[2];
         can2.d=mat[3];

         trans.ta.setText(mats[0]);
         trans.tb.setText(mats[1]);
         trans.tc.setText(mats[2]);
         trans.td.setText(mats[3]);

         can1.a=base[0];
         can1.b=base[1];
         can1.c=base[2];
         can1.d=base[3];

         trans.basesetter.txt1.setText(bases[0]);
         trans.basesetter.txt2.setText(bases[1]);
         trans.basesetter.txt3.setText(bases[2]);
         trans.basesetter.txt4.setText(bases[3]);

         // Checkboxes are set from the values just restored, so the window shows what the canvases
         // now hold.
         trans.base.setState(can2.base);
         trans.grid.setState(can2.grid);
         trans.ogrid.setState(can2.ogrid);
         trans.Coord.setState(can2.coord);
         trans.Axis.setState(can2.axis);
         trans.parallelogram.setState(can2.parallelogram);

         trans.basesetter.base.setState(can1.base);
         trans.basesetter.grid.setState(can1.grid);
         trans.basesetter.ogrid.setState(can1.ogrid);
         trans.basesetter.Coord.setState(can1.coord);
         trans.basesetter.Axis.setState(can1.axis);
         trans.basesetter.parallelogram.setState(can1.parallelogram);

         trans.ch3.setState(can2.java2);
         trans.symline_show.setState(can2.show_line);

         can2.Mode=animationCondition[0];
         can2.AnimationMode=animationCondition[1];
         can2.framenum=animationCondition[2];
         // A nonzero saved frame number becomes can2.frames; for example a saved 7 is replaced,
         // while 0 stays 0.
         if(can2.framenum!=0)can2.framenum=can2.frames;
         can2.setChoices(can2.Mode);

         // The stored transform mode selects both the choice entry and the lower panel before the
         // transform window is hidden.
         trans.adTypeCh.select(myData.transMode);
         trans.changeLowPanel(myData.transMode);
         trans.setVisible(false);

         // The update flag is set before the animation is prepared for the restored Mode, and
         // history is recorded only after all curves are in place.
         can2.データ更新必要=true;
         can2.アニメーション準備(can2.Mode);
         can1.履歴記憶();
         main.show();
         can1.repaint();can2.repaint();
    }
    /**
     * Accepts names in the default package, java.lang, java.awt or java.awt.geom. Leading '['
     * marks are skipped: "[I" or "[[D" pass at once, while "[Ljava.lang.String;" is cut to
     * "java.lang.String" and then checked; "java.util.ArrayList" is refused.
     */
    private static boolean isStoredDataClass(String name){
        int i=0;
        while(i<name.length()&&name.charAt(i)=='[')i++;
        if(i>0){
            if(i>=name.length()||name.charAt(i)!='L')return true;
            name=name.substring(i+1,name.length()-1);
        }
        int dot=name.lastIndexOf('.');
        String pkg=dot<0?"":name.substring(0,dot);
        return pkg.equals("")||pkg.equals("java.lang")
               ||pkg.equals("java.awt")||pkg.equals("java.awt.geom");
    }
}
