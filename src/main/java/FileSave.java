/*
 * Writes the current drawing as one serialized MyData object to a file chosen in a save dialog or
 * to the name remembered from an earlier save. Before each write, image curves whose files lie
 * outside the local Image folder and the copy folder can be copied into the copy folder once the
 * user agrees in a NoticeC dialog. GIF files are never copied and only trigger a notice. A main
 * method starts the application with a new main_Frame.
 */
import java.awt.FileDialog;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import javax.imageio.ImageIO;

class FileSave{
    main_Frame main;
    String filename;
    myCanvas1 can1;myCanvas2 can2;transform_win trans;
    language.fileSaveDialog thislang;
    FileSave(main_Frame arg){main=arg;
        can1=main.can1;  can2=main.can2;
        trans=main.trans;
    }
    void 名前をつけて保存(){
        FileDialog fd=new FileDialog(main,language.fileSaveDialog.titles[0],FileDialog.SAVE);
        fd.show();
        filename=new StringBuffer().append(fd.getDirectory()).append(fd.getFile()).toString();
        // The chosen name stays in filename even on cancel; its "null" ending then makes the next
        // overwrite-save open the dialog again.
        if(!filename.toLowerCase().endsWith("null"))ファイル保存(filename);
        fd.dispose();
    }
    void 上書き保存(){
        // Falls back to the dialog when nothing has been saved yet, or when the last dialog was
        // cancelled.
        if(filename==null||filename.toLowerCase().endsWith("null"))名前をつけて保存();
        else ファイル保存(filename);
    }
    void ファイル保存(String name){
        MyData myData=new MyData(main);
        画像データの物理コピー();
        try(FileOutputStream    fout = new FileOutputStream(name)){
            ObjectOutputStream  out  = new ObjectOutputStream(fout);
            out.writeObject(myData);
            out.close();}
        catch(java.io.IOException e){e.printStackTrace();new NoticeB(main,"The system couldn't save the file");}
    }
    String sep=main_Frame.sep;
    String imageDir;
    String copyDir;
    {
      // Instance initializer; both folders are made absolute so the prefix tests below compare
      // like with like.
      imageDir=new File("Image").getAbsolutePath();
      copyDir=new File(main_Frame.copyDir).getAbsolutePath();
    }
    String fileDir;
    boolean copyImage=false;
    boolean existCopiableFiles=false;//コピーすべき外部の画像ファイルが存在する時にtrue
    boolean existGifFiles=false;//Gifファイルがある時にtrue
    String[] notices=language.fileSaveDialog.notices;

    void 画像データの物理コピー(){
        existCopiableFiles=false;existGifFiles=false;
        //Imageファイルをコピーする
        for(int i=0;i<can1.curve;i++){
            if(can1.myCurves[i] instanceof myimage){
                myimage img=(myimage)can1.myCurves[i];
                fileDir=new File(img.FILENAME).getAbsolutePath();
                // The GIF test comes first, so a GIF anywhere only sets existGifFiles and is never
                // counted as copiable.
                if(img.FILENAME.toLowerCase().endsWith(".gif"))
                    existGifFiles=true;
                else if(!fileDir.startsWith(imageDir)&&!fileDir.startsWith(copyDir))
                    existCopiableFiles=true;
            }
        }
        // The copy prompt takes precedence; the GIF notice appears only when nothing needs
        // copying.
        if(existCopiableFiles){
            NoticeC nC=createImgFileExistsNotice();
            nC.show();
            if(nC.isYes)
                for(int i=0;i<can1.curve;i++){
                    if(can1.myCurves[i] instanceof myimage){
                        myimage img=(myimage)can1.myCurves[i];
                        fileDir=new File(img.FILENAME).getAbsolutePath();
                        if(!fileDir.startsWith(imageDir)&&!fileDir.startsWith(copyDir)
                           &&!img.FILENAME.toLowerCase().endsWith(".gif")
                        ){
                            img.FILENAME=イメージファイルコピー(img.FILENAME);
                        }
                    }
                }
        }else if(existGifFiles){
            new NoticeB(main,MyTools.divideString(notices[2]));
        }
    }//画像データの物理コピー()ここまで

    String イメージファイルコピー(String path){
        String newc=null;
        File f=new File(path);
        // Keeps only the last name part, so the copy goes into the copy folder whatever the source
        // directory was.
        File file=new File(f.getName());//ファイル名だけにする
        String ext=getExtention(path);
       // Adds one "$" per pass until the name is free: "a.png" becomes "$a.png", then "$$a.png" if
       // that exists too.
       do{
        file=new File(new StringBuffer().append(copyDir).append(main_Frame.sep)
                              .append("$").append(file.getName()).toString());
       }while(file.exists());
        if(file.mkdirs()){
             try{ java.awt.image.BufferedImage bi=ImageIO.read(f);
                  ImageIO.write(bi,ext,file);
                  newc=new StringBuffer().append(copyDir).append(main_Frame.sep)
                                       .append(file.getName()).toString();
             }catch(java.io.IOException e){new NoticeB(main,"The system couldn't copy the file");newc=f.getAbsolutePath();}
        }else {new NoticeB(main,"The system couldn't copy the file");newc=f.getAbsolutePath();}
       return newc;
    }//イメージファイルコピー()ここまで

    private String getExtention(String path){
        int lastDot = path.lastIndexOf('.');
        // Examples: "pic.png" gives "png"; ".png" (dot at index 0) and "pic." both give "".
        if(lastDot>0&&lastDot<path.length()-1){
            return path.substring(lastDot+1);
        }else
            return "";
    }

     NoticeC createImgFileExistsNotice(){
        String[] message=MyTools.divideString(notices[0]);
        String[] buttonLabels=MyTools.divideString(notices[1]);
        return new NoticeC(main,message,buttonLabels);
     }//createImgFileExistsNotice()ここまで

    public static void main(String[] args){
       new main_Frame(null).show();
    }
}
