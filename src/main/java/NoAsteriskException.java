/**
 * Thrown by myCalc: Two factors stand side by side without '*', as in 2sqrt(3) or 2(1+1).
 */
class NoAsteriskException extends Exception{
  NoAsteriskException(){ super(); }
  NoAsteriskException(String s){ super(s); }
}
