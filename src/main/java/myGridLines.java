import java.awt.BasicStroke;

class myGridLines{
//格子線で使う
  static float dash1[] ={5.0f,5.0f};
  static float dash2[] ={7.0f,2.0f};
  /**
   * Shared strokes of 0.5 px for grid lines. gridline0 is solid, gridline1 dashes 5 on and 5 off
   * and gridline2 7 on and 2 off, both with round caps.
   */
  static BasicStroke gridline0 = new BasicStroke(0.5f);
  static BasicStroke gridline1 = new BasicStroke(0.5f,
				BasicStroke.CAP_ROUND,
				BasicStroke.JOIN_MITER,
				2.0f,
				dash1,
				0.0f);
  static BasicStroke gridline2 = new BasicStroke(0.5f,
				BasicStroke.CAP_ROUND,
				BasicStroke.JOIN_MITER,
				2.0f,
				dash2,
				0.0f);
}
