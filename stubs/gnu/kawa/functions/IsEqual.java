// Stand-in for Kawa 1.x's gnu.kawa.functions.IsEqual, written from its callers: Scheme's equal?.
package gnu.kawa.functions;

public class IsEqual {
  /** Whether the two are the same value; strings are equal when their characters are. */
  public static boolean apply(Object arg1, Object arg2) {
    if (arg1 instanceof CharSequence && arg2 instanceof CharSequence) {
      return arg1.toString().equals(arg2.toString());
    }
    return java.util.Objects.equals(arg1, arg2);
  }
}
