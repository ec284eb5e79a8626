import java.util.ArrayList;

/**
 * Small string helpers.
 */
class MyTools{
  /**
   * Splits a message into its lines at each '\n' ("\r\n" too). "a\nb" and "a\nb\n" give
   * {"a","b"}; null or "" gives {""}.
   */
  static String[] divideString(String s){
    if(s==null) return new String[]{""};
    ArrayList lines = new ArrayList();
    int start = 0;
    for(int i=0;i<s.length();i++){
      if(s.charAt(i)=='\n'){
        lines.add(cut(s,start,i));
        start = i+1;
      }
    }
    // A final "\n" adds no empty last line.
    if(start<s.length() || lines.isEmpty()) lines.add(cut(s,start,s.length()));
    String[] result = new String[lines.size()];
    lines.toArray(result);
    return result;
  }
  private static String cut(String s,int from,int to){
    if(to>from && s.charAt(to-1)=='\r') to--;
    return s.substring(from,to);
  }
}
