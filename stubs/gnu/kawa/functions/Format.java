// Stand-in for Kawa 1.x's gnu.kawa.functions.Format, written from its callers: Scheme's format.
package gnu.kawa.functions;

public class Format {
  /** Formats args[start], a format string, with the arguments after it: each ~A shows the next one. */
  public static String formatToString(int start, Object[] args) {
    String format = args[start].toString();
    StringBuilder out = new StringBuilder();
    int next = start + 1;
    for (int i = 0; i < format.length(); i++) {
      if (format.regionMatches(true, i, "~A", 0, 2)) {
        out.append(args[next++]);
        i++;
      } else {
        out.append(format.charAt(i));
      }
    }
    return out.toString();
  }
}
