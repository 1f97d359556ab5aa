/*
 * Checks that Screen30's ModuleMethod fields, applied the way Scheme code applies them, reach the
 * form's Java members and reject bad arguments. apply wraps its arguments in a Scheme list and
 * goes through Scheme.apply, so every call passes through the module's own argument matching
 * before reaching the Java method. Procedures that extend a list are checked by reading the head
 * of that list.
 */
package io.zaldatec.aawistelecom55055.ubqari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import gnu.expr.ModuleBody;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.standard.Scheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Screen30's procedures as Scheme code applies them. */
@RunWith(RobolectricTestRunner.class)
public class SchemeAccessTest {
  /**
   * Builds a proper list from args, starting at index 0, and lets Scheme.apply spread it over the
   * procedure as a Scheme call site would.
   */
  static Object apply(Procedure procedure, Object... args) throws Throwable {
    return Scheme.apply.apply2(procedure, LList.makeList(args, 0));
  }

  /**
   * Symbols are interned, so assertSame can compare a symbol made here with one the form stored.
   */
  static SimpleSymbol symbol(String name) {
    return misc.string$To$Symbol(name);
  }

  @Test
  public void eachProcedureReachesItsMember() throws Throwable {
    Screen30 form = Screen30Test.start();
    assertEquals("Screen30", apply(form.get$Mnsimple$Mnname, form));
    // A procedure with no result answers Values.empty, Scheme's zero values, rather than null.
    assertSame(Values.empty, apply(form.android$Mnlog$Mnform, "note"));
    apply(form.add$Mnto$Mnform$Mnenvironment, symbol("x"), "bound");
    assertEquals("bound", apply(form.lookup$Mnin$Mnform$Mnenvironment, symbol("x")));
    // An optional second argument is the default returned when the name is unbound.
    assertEquals("default", apply(form.lookup$Mnin$Mnform$Mnenvironment, symbol("unbound"), "default"));
    assertSame(Boolean.FALSE, apply(form.is$Mnbound$Mnin$Mnform$Mnenvironment, symbol("unbound")));
    apply(form.add$Mnto$Mnglobal$Mnvar$Mnenvironment, symbol("g"), "global");
    assertEquals("global", form.global$Mnvar$Mnenvironment.get(symbol("g")));
    apply(form.add$Mnto$Mnevents, symbol("C"), symbol("E"));
    // add-to-events puts its entry at the head of events-to-register, with the event symbol in the
    // entry's cdr.
    assertSame(symbol("E"), lists.cdr.apply1(((Pair) form.events$Mnto$Mnregister).getCar()));
    apply(form.add$Mnto$Mncomponents, symbol("Screen30"), "type", symbol("C"), Boolean.FALSE);
    // The third element of each components-to-create entry is the component's name.
    assertSame(symbol("C"), lists.caddr.apply1(((Pair) form.components$Mnto$Mncreate).getCar()));
    apply(form.add$Mnto$Mnglobal$Mnvars, symbol("v"), "thunk");
    assertSame(symbol("v"), lists.car.apply1(((Pair) form.global$Mnvars$Mnto$Mncreate).getCar()));
    apply(form.add$Mnto$Mnform$Mndo$Mnafter$Mncreation, "after");
    assertEquals("after", ((Pair) form.form$Mndo$Mnafter$Mncreation).getCar());
    apply(form.send$Mnerror, "sent");
    assertEquals("sent", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
    // lookup-handler returns the very procedure object the form holds for
    // StartApp_Banner2$OnReceiveAd.
    assertSame(form.StartApp_Banner2$OnReceiveAd, apply(form.lookup$Mnhandler, "StartApp_Banner2", "OnReceiveAd"));
    form.StartApp_Banner2.Visible(false);
    // The handler makes the hidden banner visible again, and the form's Java boolean comes back as
    // Boolean.TRUE.
    assertSame(Boolean.TRUE, apply(form.dispatchEvent, form.StartApp_Banner2, "StartApp_Banner2", "OnReceiveAd", new Object[0]));
    assertTrue(form.StartApp_Banner2.Visible());
    assertSame(Values.empty, apply(form.dispatchGenericEvent, form.StartApp_Banner2, "OnReceiveAd", Boolean.TRUE, new Object[0]));
    apply(form.process$Mnexception, new IllegalStateException("applied"));
    assertEquals("applied", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    Object viewer = form.Web_Viewer1;
    // $define builds the components again, so Web_Viewer1 is a new object afterwards.
    apply(form.$define);
    assertNotSame(viewer, form.Web_Viewer1);
  }

  @Test
  public void wrongArgumentsAreRejected() {
    Screen30 form = Screen30Test.start();
    // A string where a symbol is wanted raises WrongType naming the Scheme procedure; an extra
    // argument raises IllegalArgumentException.
    WrongType wrongType = assertThrows(WrongType.class, () -> apply(form.lookup$Mnin$Mnform$Mnenvironment, "x"));
    assertTrue(wrongType.getMessage().contains("lookup-in-form-environment"));
    assertThrows(IllegalArgumentException.class, () -> apply(form.get$Mnsimple$Mnname, form, form));
  }

  @Test
  public void matchTakesWhatApplyTakes() {
    Screen30 form = Screen30Test.start();
    ModuleBody frame = form.dispatchEvent.module;
    CallContext ctx = CallContext.getInstance();
    Object banner = form.StartApp_Banner2;
    assertEquals(0, frame.match1(form.process$Mnexception, new IllegalStateException(), ctx));
    // A match method answers 0 when it accepts exactly what the matching apply would, and it
    // leaves the arguments in the CallContext, where value1 holds the first.
    assertEquals(0, frame.match4(form.dispatchEvent, banner, "StartApp_Banner2", "OnReceiveAd", new Object[0], ctx));
    assertEquals(0, frame.match4(form.dispatchGenericEvent, banner, "OnReceiveAd", Boolean.TRUE, new Object[0], ctx));
    assertSame(banner, ctx.value1);
    // A string where dispatchGenericEvent wants its Object[] is refused with the nonzero code
    // asserted here.
    assertEquals(-786428, frame.match4(form.dispatchGenericEvent, banner, "OnReceiveAd", Boolean.TRUE, "args", ctx));
  }

  @Test
  public void symbolAppendJoinsNamesIntoOneSymbol() {
    // symbolAppend joins the symbols' names and interns the result, so it is the same symbol a
    // lookup for Web_Viewer1$GoHome uses.
    assertSame(symbol("Web_Viewer1$GoHome"), Screen30.symbolAppend(new Object[] { symbol("Web_Viewer1"), symbol("$GoHome") }));
  }
}
