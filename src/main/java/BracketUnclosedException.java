/**
 * Thrown by myCalc: A '(' is never closed.
 */
class BracketUnclosedException extends Exception{
  BracketUnclosedException(){ super(); }
  BracketUnclosedException(String s){ super(s); }
}
