// Stand-in for Kawa 1.x's gnu.kawa.reflect.Invoke, written from its callers: calls into Java objects.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke extends Procedure {
  /** (make type arg ...): constructs the class that type names, or is, with the remaining arguments. */
  public static final Invoke make = new Invoke();

  @Override
  public Object applyN(Object[] args) throws Throwable {
    Class<?> type = args[0] instanceof Class ? (Class<?>) args[0] : Class.forName(args[0].toString());
    Object[] rest = Arrays.copyOfRange(args, 1, args.length);
    try {
      return ((Constructor<?>) find(type.getConstructors(), type.getName(), rest)).newInstance(rest);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  /** Calls the public method of target that has this name and takes these arguments. */
  public static Object invokeMethod(Object target, String name, Object[] args) throws Throwable {
    try {
      return ((Method) find(target.getClass().getMethods(), name, args)).invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  private static Executable find(Executable[] candidates, String name, Object[] args) {
    for (Executable candidate : candidates) {
      if ((candidate instanceof Constructor || candidate.getName().equals(name)) && fits(candidate.getParameterTypes(), args)) {
        return candidate;
      }
    }
    throw new IllegalArgumentException("no " + name + " taking " + Arrays.toString(args));
  }

  private static boolean fits(Class<?>[] types, Object[] args) {
    if (types.length != args.length) {
      return false;
    }
    for (int i = 0; i < types.length; i++) {
      Class<?> boxed = MethodType.methodType(types[i]).wrap().returnType();
      if (args[i] == null ? types[i].isPrimitive() : !boxed.isInstance(args[i])) {
        return false;
      }
    }
    return true;
  }
}
