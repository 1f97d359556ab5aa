// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo, written from its callers: the module instances made.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
  private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

  /** Records instance as the latest one of its module class. */
  public static void register(Object instance) {
    instances.put(instance.getClass(), instance);
  }
}
