// Stand-in for Kawa 1.x's gnu.mapping.Values, written from its callers: Scheme's multiple values.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
  /** No value at all, what a Scheme procedure returns when it has nothing to return. */
  public static final Values empty = new Values();

  private Values() {}

  public static void writeValues(Object value, Consumer out) {
    if (value != empty) {
      out.writeObject(value);
    }
  }
}
