/*
 * Drives Screen30 through Robolectric's activity lifecycle and checks what it does on start and in
 * its event handlers. Starting the form runs Form.onCreate: $define builds and binds the
 * components, then Initialize is dispatched. Ad components answer through the main looper or
 * through dialogs, so the tests idle the looper before they check, and dialogs finds shown dialogs
 * by title. The REPL test sets the runtime's static globals before setup, so the form builds its
 * components the live-development way.
 */
package io.zaldatec.aawistelecom55055.ubqari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.youngandroid.runtime;

import gnu.lists.LList;

import java.util.List;
import java.util.stream.Collectors;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Screen30 as Android starts it, and its handlers as the host and the user set them off. */
@RunWith(RobolectricTestRunner.class)
public class Screen30Test {
  static Screen30 start() {
    // setup runs onCreate through onResume, so the components exist and the Initialize handler has
    // run by the time start returns.
    return Robolectric.buildActivity(Screen30.class).setup().get();
  }

  static List<Dialog> dialogs(String title) {
    // Covers every dialog shown so far, including dismissed ones. String.valueOf turns a null
    // title into the text null, so the comparison cannot throw.
    return ShadowDialog.getShownDialogs().stream()
        .filter(dialog -> title.equals(String.valueOf(shadowOf(dialog).getTitle()))).collect(Collectors.toList());
  }

  static String loadedUrl(Screen30 form) {
    // The content view's first child is the form's vertical layout; the test relies on the WebView
    // being that layout's first child.
    ViewGroup screen = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
    return shadowOf((WebView) screen.getChildAt(0)).getLastLoadedUrl();
  }

  @Test
  public void startCreatesBindsAndConfiguresTheComponents() {
    Screen30 form = start();
    assertSame(form.Web_Viewer1, form.lookupInFormEnvironment(misc.string$To$Symbol("Web_Viewer1")));
    assertSame(form.StartApp_Banner2, form.lookupInFormEnvironment(misc.string$To$Symbol("StartApp_Banner2")));
    assertSame(form.StartApp_Interstitial1, form.lookupInFormEnvironment(misc.string$To$Symbol("StartApp_Interstitial1")));
    assertSame(form.Unity_Ads_Interstitial1, form.lookupInFormEnvironment(misc.string$To$Symbol("Unity_Ads_Interstitial1")));
    assertEquals("https://sampleapp.example/", form.Web_Viewer1.HomeUrl());
    assertEquals("Sample World", form.getTitle().toString());
  }

  @Test
  public void initializeShowsTheUnityAdAndOpensTheHomeUrl() {
    Screen30 form = start();
    // Initialize shows the Unity ad and sends the web viewer home before start returns, so no idle
    // is needed here.
    assertTrue(dialogs("Unity ad").get(0).isShowing());
    assertEquals("https://sampleapp.example/", loadedUrl(form));
  }

  @Test
  public void backPressedClosesTheScreenAndOpensScreen1() {
    Screen30 form = start();
    form.onBackPressed();
    assertTrue(form.isFinishing());
    // The BackPressed handler closes this screen and starts Screen1 in the same package;
    // getNextStartedActivity reads the intent it started.
    assertEquals("io.zaldatec.aawistelecom55055.ubqari.Screen1",
        shadowOf(form).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void bannerBecomesVisibleWhenItsAdArrives() {
    Screen30 form = start();
    form.StartApp_Banner2.Visible(false);
    // LoadAd only posts OnReceiveAd to the main looper, so the banner stays hidden until the
    // looper is idled and the form's handler makes it visible.
    form.StartApp_Banner2.LoadAd();
    assertFalse(form.StartApp_Banner2.Visible());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(form.StartApp_Banner2.Visible());
  }

  @Test
  public void interstitialIsShownWhenItsAdArrives() {
    start();
    // The interstitial's ad request during start is answered only when the looper idles; the
    // form's OnReceiveAd handler then shows the ad.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(dialogs("StartApp interstitial").get(0).isShowing());
  }

  @Test
  public void closingTheUnityAdShowsTheNextOne() {
    start();
    Dialog first = dialogs("Unity ad").get(0);
    first.dismiss();
    // Dismissing the ad clears showing and raises AdClosed on the looper, and the handler shows
    // another ad. That makes two Unity ad dialogs in total, with the newer one still open.
    shadowOf(Looper.getMainLooper()).idle();
    List<Dialog> shown = dialogs("Unity ad");
    assertEquals(2, shown.size());
    assertNotSame(first, shown.get(1));
    assertTrue(shown.get(1).isShowing());
  }

  @Test
  public void closingTheUnityAdShowsNothingWhenNoneIsReady() {
    Screen30 form = start();
    // An empty GameID followed by a fresh Initialize leaves the component not ready, so the
    // AdClosed handler's ShowAd returns at once and the count stays at one.
    form.Unity_Ads_Interstitial1.GameID("");
    form.Unity_Ads_Interstitial1.Initialize();
    dialogs("Unity ad").get(0).dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, dialogs("Unity ad").size());
  }

  @Test
  public void replAppliesEverythingToTheLiveForm() {
    ActivityController<Screen30> controller = Robolectric.buildActivity(Screen30.class);
    // With the REPL flag set and this-form pointing at the activity before it is created,
    // components-to-create is left empty. The components are still bound, the title is set and
    // Initialize still runs.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    runtime.$Stthis$Mnform$St = controller.get();
    try {
      Screen30 form = controller.setup().get();
      assertSame(LList.Empty, form.components$Mnto$Mncreate);
      assertEquals("Sample World", form.getTitle().toString());
      assertSame(form.StartApp_Banner2, form.lookupInFormEnvironment(misc.string$To$Symbol("StartApp_Banner2")));
      assertSame(form.StartApp_Interstitial1, form.lookupInFormEnvironment(misc.string$To$Symbol("StartApp_Interstitial1")));
      assertSame(form.Unity_Ads_Interstitial1, form.lookupInFormEnvironment(misc.string$To$Symbol("Unity_Ads_Interstitial1")));
      assertEquals("https://sampleapp.example/", loadedUrl(form));
      assertTrue(dialogs("Unity ad").get(0).isShowing());
    } finally {
      // The flag is a static of the runtime, so it is reset even when an assertion fails;
      // otherwise it could carry into later tests.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }
}
