// Stand-in for App Inventor's Scheme runtime, written from its callers: what the code compiled from the
// blocks calls to reach the components of the screen it runs on.
package com.google.youngandroid;

import android.content.Intent;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import kawa.standard.Scheme;

import java.util.ArrayList;
import java.util.List;

public class runtime extends ModuleBody implements Runnable {
  public static final runtime $instance = new runtime();
  /** Anything but Boolean.FALSE while the live-development host drives the form; an installed app is not. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** The form whose components the blocks' calls reach. */
  public static Object $Stthis$Mnform$St;
  public static final ModuleMethod close$Mnapplication = new ModuleMethod($instance, 1, "close-application", 0);
  public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 2, "open-another-screen", 4097);

  /** The module's globals are set when the class loads, so running its body again changes nothing. */
  @Override
  public void run() {}

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  /** Sets component's property, the value coerced to type first. */
  public static Object setAndCoerceProperty$Ex(Object component, Object propertyName, Object value, Object type) {
    return call(lookupComponent(component), propertyName, new Object[] { coerce(value, type) });
  }

  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) {
    return call(lookupComponent(componentName), methodName, coerceArgs(args, types));
  }

  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object codeBlocksName) throws Throwable {
    return ((Procedure) primitive).applyN(coerceArgs(args, types));
  }

  /** Components hand on only strings, numbers and booleans, which are Scheme data already. */
  public static Object sanitizeComponentData(Object data) {
    return data;
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object object) {
    thisForm().addToFormEnvironment(name, object);
  }

  /** Creates a component on the live form at once: its field, its binding, its properties, its Initialize. */
  public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initPropsThunk) {
    try {
      Object component = Invoke.make.apply2(componentType, lookupComponent(containerName));
      SlotSet.set$Mnfield$Ex.apply3(thisForm(), componentName, component);
      addToCurrentFormEnvironment((Symbol) componentName, component);
      if (initPropsThunk != Boolean.FALSE) {
        Scheme.applyToArgs.apply1(initPropsThunk);
      }
      thisForm().callInitialize(component);
      return component;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    if (method.selector == 1) {
      thisForm().finish();
      return Values.empty;
    }
    return super.apply0(method);
  }

  /** open-another-screen: starts the activity of that name in this form's package. */
  @Override
  public Object apply1(ModuleMethod method, Object screenName) throws Throwable {
    if (method.selector == 2) {
      Form form = thisForm();
      form.startActivity(new Intent().setClassName(form, form.getClass().getPackage().getName() + "." + screenName));
      return Values.empty;
    }
    return super.apply1(method, screenName);
  }

  private static Form thisForm() {
    return (Form) $Stthis$Mnform$St;
  }

  /** The component bound to name in this form's environment; the form's own name, bound last, is the form. */
  private static Object lookupComponent(Object name) {
    try {
      Form form = thisForm();
      return name == SlotGet.field.apply2(form, "form$Mnname$Mnsymbol") ? form : form.lookupInFormEnvironment((Symbol) name, null);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static Object call(Object component, Object methodName, Object[] args) {
    try {
      return Invoke.invokeMethod(component, methodName.toString(), args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static Object[] coerceArgs(Object args, Object types) {
    List<Object> coerced = new ArrayList<>();
    for (; args instanceof Pair; args = ((Pair) args).getCdr(), types = ((Pair) types).getCdr()) {
      coerced.add(coerce(((Pair) args).getCar(), ((Pair) types).getCar()));
    }
    return coerced.toArray();
  }

  /** value as the type named: 'text takes anything but null, 'boolean only a boolean. */
  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "text":
        if (value != null) {
          return value.toString();
        }
        break;
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        break;
      default:
        return value;
    }
    throw new YailRuntimeError("The value " + value + " cannot be taken as " + type, "Bad value");
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
