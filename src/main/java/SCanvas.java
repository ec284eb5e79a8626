/*
 * Canvas that stretches one image to fill a fixed size; paint scales the image to width by height
 * from the top-left corner, with the canvas as observer.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

//---------------------------------------------------------------------------
// 画像を指定の大きさで描くキャンバス
//---------------------------------------------------------------------------
 class SCanvas extends Canvas{

  int width=0;
  int height=0;
  Image img;

  SCanvas(Image img,int width,int height){//Canvasの幅,高さ
    this.width=width;
    this.height=height;
    this.img=img;
    setSize(width,height);
  }

  public void paint(Graphics g){
    g.drawImage(img,0,0,width,height,this);
  }
}
