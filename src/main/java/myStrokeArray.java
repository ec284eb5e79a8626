import java.io.Serializable;

/**
 * Line type and width of one saved figure, from which FileOpen rebuilds its Stroke.
 */
class myStrokeArray implements Serializable{
  int senshu;
  float futosa;
  myStrokeArray(int senshu,float futosa){
    this.senshu = senshu;
    this.futosa = futosa;
  }
}
