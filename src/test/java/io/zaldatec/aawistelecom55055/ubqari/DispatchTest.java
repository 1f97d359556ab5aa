/*
 * Checks how Screen30 picks the Scheme handler that runs for an event and how it reports a
 * handler's failure. Each test starts a fresh form with Screen30Test.start and uses bind to put
 * Handler procedures into the form environment under names such as component$event. It then
 * dispatches through EventDispatcher, which offers the event under every registered name and then
 * to the generic handler, or calls the form's dispatchEvent and dispatchGenericEvent directly. The
 * assertions read the calls each Handler recorded, the latest alert dialog and the RetValManager
 * log tag.
 */
package io.zaldatec.aawistelecom55055.ubqari;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.mapping.Procedure;

import java.util.ArrayList;
import java.util.List;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The rules by which Screen30 runs its handlers, and how it reports their errors. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
  /** A handler that records each call and then throws failure, if it has one. */
  static class Handler extends Procedure {
    /**
     * Each call's argument array, in call order; tests read calls.get(0) to see exactly what the
     * form passed.
     */
    final List<Object[]> calls = new ArrayList<>();
    /**
     * Null makes applyN return null; otherwise applyN throws this after recording the call.
     */
    final RuntimeException failure;

    Handler(RuntimeException failure) {
      this.failure = failure;
    }

    @Override
    public Object applyN(Object[] args) {
      calls.add(args);
      // The call is recorded before the throw, so a failing handler still shows up in calls.
      if (failure != null) {
        throw failure;
      }
      return null;
    }
  }

  /**
   * Binds a fresh Handler under the interned symbol for name, the key the form looks up, and
   * returns it so the test can inspect its calls.
   */
  static Handler bind(Screen30 form, String name, RuntimeException failure) {
    Handler handler = new Handler(failure);
    form.addToFormEnvironment(misc.string$To$Symbol(name), handler);
    return handler;
  }

  @Test
  public void aNameNoLongerBoundIsUnregistered() {
    Screen30 form = Screen30Test.start();
    EventDispatcher.registerEventForDelegation(form, "Ghost", "OnReceiveAd");
    EventDispatcher.registerEventForDelegation(form, "Gone", "OnReceiveAd");
    // Nothing is bound under Ghost or Gone, so this dispatch is expected to drop both names from
    // the registry, while the banner's own handler still makes it answer true.
    assertTrue(EventDispatcher.dispatchEvent(form.StartApp_Banner2, "OnReceiveAd"));
    assertFalse(form.dispatchEvent(form.StartApp_Banner2, "Ghost", "OnReceiveAd", new Object[0]));
    // Ghost now names the banner and has a handler, so it would match; the empty calls list shows
    // that Ghost was unregistered rather than skipped.
    form.addToFormEnvironment(misc.string$To$Symbol("Ghost"), form.StartApp_Banner2);
    Handler ghost = bind(form, "Ghost$OnReceiveAd", null);
    assertTrue(EventDispatcher.dispatchEvent(form.StartApp_Banner2, "OnReceiveAd"));
    assertTrue(ghost.calls.isEmpty());
  }

  /**
   * Ghost names the interstitial, so a banner event offered under Ghost is refused, but the name
   * stays registered: the interstitial's own event still reaches the Ghost handler once.
   */
  @Test
  public void anotherObjectUnderTheNameIsIgnoredAndStaysRegistered() {
    Screen30 form = Screen30Test.start();
    EventDispatcher.registerEventForDelegation(form, "Ghost", "OnReceiveAd");
    form.addToFormEnvironment(misc.string$To$Symbol("Ghost"), form.StartApp_Interstitial1);
    Handler ghost = bind(form, "Ghost$OnReceiveAd", null);
    assertFalse(form.dispatchEvent(form.StartApp_Banner2, "Ghost", "OnReceiveAd", new Object[0]));
    assertTrue(EventDispatcher.dispatchEvent(form.StartApp_Interstitial1, "OnReceiveAd"));
    assertEquals(1, ghost.calls.size());
  }

  @Test
  public void aHandlersErrorIsReportedWithItsOwnType() {
    Screen30 form = Screen30Test.start();
    // The alert uses the YailRuntimeError's error type as its title and the error's message as its
    // text, and dispatchEvent answers false for the failed handler.
    bind(form, "StartApp_Banner2$OnReceiveAd", new YailRuntimeError("no banner", "Banner Error"));
    assertFalse(form.dispatchEvent(form.StartApp_Banner2, "StartApp_Banner2", "OnReceiveAd", new Object[0]));
    ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals("Banner Error", alert.getTitle().toString());
    assertEquals("no banner", alert.getMessage().toString());
  }

  @Test
  public void aPermissionFailureGoesToPermissionDenied() {
    Screen30 form = Screen30Test.start();
    // EventDispatcher offers an event only under registered names, so Screen30 must be registered
    // for PermissionDenied before the handler can receive it.
    EventDispatcher.registerEventForDelegation(form, "Screen30", "PermissionDenied");
    Handler denied = bind(form, "Screen30$PermissionDenied", null);
    bind(form, "StartApp_Banner2$OnReceiveAd", new PermissionException("android.permission.CAMERA"));
    assertFalse(form.dispatchEvent(form.StartApp_Banner2, "StartApp_Banner2", "OnReceiveAd", new Object[0]));
    // The denied handler gets the component, the event name as the function name, and the
    // permission, while no alert is shown.
    assertArrayEquals(new Object[] { form.StartApp_Banner2, "OnReceiveAd", "android.permission.CAMERA" }, denied.calls.get(0));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void aGenericHandlerGetsTheComponentAndTheArguments() {
    Screen30 form = Screen30Test.start();
    // With no generic handler bound, this dispatch does nothing and raises no alert.
    form.dispatchGenericEvent(form.StartApp_Interstitial1, "OnReceiveAd", true, new Object[0]);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    Handler any = bind(form, "any$KodularStartAppInterstitial$OnReceiveAd", null);
    form.dispatchGenericEvent(form.StartApp_Interstitial1, "OnReceiveAd", true, new Object[] { "extra" });
    // The generic handler receives the component, then the notAlreadyHandled flag, then the
    // event's own arguments.
    assertArrayEquals(new Object[] { form.StartApp_Interstitial1, Boolean.TRUE, "extra" }, any.calls.get(0));
  }

  @Test
  public void otherErrorsAreRuntimeErrorsThatEndTheApplication() {
    Screen30 form = Screen30Test.start();
    // An exception that is neither a YailRuntimeError nor a PermissionException becomes a Runtime
    // Error alert whose neutral button ends the application.
    form.processException(new IllegalStateException("broken"));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // The dialog handles the button click through a message on the main looper, so the looper is
    // idled before isFinishing is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(form.isFinishing());
  }

  @Test
  public void sendErrorHandsTheTextOrNullToRetValManager() {
    Screen30 form = Screen30Test.start();
    // The text of any CharSequence reaches RetValManager, which logs it under its own tag; a null
    // arrives as a null message, not as the text null.
    form.sendError(new StringBuilder("lost"));
    form.sendError(null);
    List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("RetValManager");
    assertEquals("lost", logged.get(0).msg);
    assertNull(logged.get(1).msg);
  }
}
