/**
 * Thrown by myCalc: The text holds { } [ or ], which are not allowed; only ( ) may be used.
 */
class BraceUsedException extends Exception{
  BraceUsedException(){ super(); }
  BraceUsedException(String s){ super(s); }
}
