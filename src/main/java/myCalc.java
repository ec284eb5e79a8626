//---------------------------------------------------------------------------
// 数式の計算: numbers, + - * / ^, unary minus, ( ), sqrt sin cos tan (degrees), pi
//---------------------------------------------------------------------------
/**
 * Recursive-descent evaluator for the matrix and basis fields.
 * <pre>
 * expr    := term (('+'|'-') term)*
 * term    := unary (('*'|'/') unary)*
 * unary   := ('-'|'+') unary | power
 * power   := primary ('^' unary)?          right-associative: 2^3^2 = 2^9, -2^2 = -4
 * primary := number | pi | name '(' expr ')' | '(' expr ')'
 * </pre>
 * Names are case-insensitive and spaces between tokens are skipped. A number may carry an
 * exponent as Double.toString prints it (1.0E-5), since the fields start from such texts.
 */
class myCalc{
  private String s;
  private int pos;

  double calculate(String text)
      throws BracketUnclosedException,BraceUsedException,NoAsteriskException,Exception{
    if(text==null) throw new Exception("no text");
    // Braces and square brackets are reported before anything else.
    if(text.indexOf('{')>=0||text.indexOf('}')>=0||text.indexOf('[')>=0||text.indexOf(']')>=0)
      throw new BraceUsedException();
    // A ')' with no '(' before it is unreadable; a '(' left open is its own error.
    int depth=0;
    for(int i=0;i<text.length();i++){
      char ch=text.charAt(i);
      if(ch=='(') depth++;
      else if(ch==')'){ depth--; if(depth<0) throw new Exception("stray )"); }
    }
    if(depth>0) throw new BracketUnclosedException();

    s=text;
    pos=0;
    skip();
    if(pos>=s.length()) throw new Exception("empty");
    double v=expr();
    skip();
    if(pos<s.length()){
      if(startsFactor()) throw new NoAsteriskException();
      throw new Exception("unexpected '"+s.charAt(pos)+"'");
    }
    if(Double.isNaN(v)||Double.isInfinite(v)) throw new Exception("not a finite number");
    return v;
  }

  private void skip(){
    while(pos<s.length()&&Character.isWhitespace(s.charAt(pos))) pos++;
  }

  private char peek(){
    skip();
    return pos<s.length()?s.charAt(pos):'\0';
  }

  /** The next token could begin a factor: a number, a name or '('. */
  private boolean startsFactor(){
    char ch=peek();
    return ch=='('||Character.isDigit(ch)||Character.isLetter(ch);
  }

  private double expr() throws Exception{
    double v=term();
    while(true){
      char ch=peek();
      if(ch=='+'){ pos++; v+=term(); }
      else if(ch=='-'){ pos++; v-=term(); }
      else return v;
    }
  }

  private double term() throws Exception{
    double v=unary();
    while(true){
      char ch=peek();
      if(ch=='*'){ pos++; v*=unary(); }
      else if(ch=='/'){ pos++; v/=unary(); }
      // Two factors side by side, as in 2sqrt(3), 2(1+1), 2pi or (1)(2).
      else if(startsFactor()) throw new NoAsteriskException();
      else return v;
    }
  }

  private double unary() throws Exception{
    char ch=peek();
    if(ch=='-'){ pos++; return -unary(); }
    if(ch=='+'){ pos++; return unary(); }
    return power();
  }

  private double power() throws Exception{
    double base=primary();
    if(peek()=='^'){
      pos++;
      return Math.pow(base,unary());
    }
    return base;
  }

  private double primary() throws Exception{
    char ch=peek();
    if(ch=='\0') throw new Exception("unexpected end");
    if(ch=='('){
      pos++;
      double v=expr();
      if(peek()!=')'){
        if(pos>=s.length()) throw new BracketUnclosedException();
        if(startsFactor()) throw new NoAsteriskException();
        throw new Exception("')' expected");
      }
      pos++;
      return v;
    }
    if(Character.isDigit(ch)||ch=='.') return number();
    if(Character.isLetter(ch)){
      int st=pos;
      while(pos<s.length()&&Character.isLetter(s.charAt(pos))) pos++;
      String name=s.substring(st,pos).toLowerCase();
      if(name.equals("pi")) return Math.PI;
      if(!(name.equals("sqrt")||name.equals("sin")||name.equals("cos")||name.equals("tan")))
        throw new Exception("unknown word "+name);
      if(peek()!='(') throw new Exception("'(' expected after "+name);
      pos++;
      double x=expr();
      if(peek()!=')'){
        if(pos>=s.length()) throw new BracketUnclosedException();
        if(startsFactor()) throw new NoAsteriskException();
        throw new Exception("')' expected");
      }
      pos++;
      if(name.equals("sqrt")) return Math.sqrt(x);
      if(name.equals("sin")) return sinDeg(x);
      if(name.equals("cos")) return cosDeg(x);
      double r=x%180;
      if(r<0) r+=180;
      if(r==45) return 1;
      if(r==135) return -1;
      double c=cosDeg(x);
      if(c==0) throw new Exception("tan undefined");
      return sinDeg(x)/c;
    }
    throw new Exception("unexpected '"+ch+"'");
  }

  /** digits [. digits] [(e|E) [+-] digits]; the exponent only when digits follow it. */
  private double number() throws Exception{
    int st=pos;
    while(pos<s.length()&&Character.isDigit(s.charAt(pos))) pos++;
    if(pos<s.length()&&s.charAt(pos)=='.'){
      pos++;
      while(pos<s.length()&&Character.isDigit(s.charAt(pos))) pos++;
    }
    if(pos<s.length()&&(s.charAt(pos)=='e'||s.charAt(pos)=='E')){
      int p=pos+1;
      if(p<s.length()&&(s.charAt(p)=='+'||s.charAt(p)=='-')) p++;
      if(p<s.length()&&Character.isDigit(s.charAt(p))){
        while(p<s.length()&&Character.isDigit(s.charAt(p))) p++;
        pos=p;
      }
    }
    String t=s.substring(st,pos);
    if(t.equals(".")) throw new Exception("lone '.'");
    return Double.parseDouble(t);
  }

  // Degrees; multiples of 30 and 90 degrees give exact 0, 1/2 and 1.
  private static double sinDeg(double deg){
    double r=deg%360;
    if(r<0) r+=360;
    if(r==0||r==180) return 0;
    if(r==90) return 1;
    if(r==270) return -1;
    if(r==30||r==150) return 0.5;
    if(r==210||r==330) return -0.5;
    return Math.sin(Math.toRadians(deg));
  }

  private static double cosDeg(double deg){
    double r=deg%360;
    if(r<0) r+=360;
    if(r==90||r==270) return 0;
    if(r==0) return 1;
    if(r==180) return -1;
    if(r==60||r==300) return 0.5;
    if(r==120||r==240) return -0.5;
    return Math.cos(Math.toRadians(deg));
  }
}
