/*
 * Defines one app screen as a form subclass whose setup runs in two stages. First,
 * run(CallContext) creates the form's symbol environments. Outside the REPL it only queues what
 * the screen needs into lists: events to register, components with their property thunks, global
 * variables and after-creation actions; inside the REPL it applies each item to the live form at
 * once. Then $define drains those lists in a fixed order: register events, create components, bind
 * globals, run after-creation actions, apply component properties, and finally call each
 * component's Initialize. Afterwards, dispatchEvent and dispatchGenericEvent find handlers by
 * symbol in the form environment, and Screen30$frame routes every ModuleMethod call back here by
 * selector number.
 */
package io.zaldatec.aawistelecom55055.ubqari;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.KodularStartAppBanner;
import com.google.appinventor.components.runtime.KodularStartAppInterstitial;
import com.google.appinventor.components.runtime.KodularUnityAds;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Also implements Runnable, so that run() can wrap run(CallContext) with a consumer that discards
 * results.
 */
public class Screen30 extends Form implements Runnable {
  /**
   * Static handle on the current screen instance. run sets it to null, and $define sets it to this
   * only after run returns, so it is null while setup is in progress.
   */
  public static Screen30 Screen30;
  /**
   * Zero-argument ModuleMethods used as property or value thunks. Each is null until a Screen30 is
   * constructed and is reassigned by every construction. The selector numbers given in the
   * constructor pick the static helper that Screen30$frame.apply0 calls.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod webViewerHomeUrlThunk = null;
  static ModuleMethod afterCreationThunk = null;
  static ModuleMethod webViewerHomeUrlReplThunk = null;
  static ModuleMethod startAppBannerAppIdReplThunk = null;
  static ModuleMethod startAppBannerAppIdThunk = null;
  static ModuleMethod startAppInterstitialAppIdReplThunk = null;
  static ModuleMethod startAppInterstitialAppIdThunk = null;
  static ModuleMethod unityAdsSetupReplThunk = null;
  static ModuleMethod unityAdsSetupThunk = null;
  /**
   * Symbols for procedure, component, property and event names, created once at class load.
   * Environment lookups and property calls use these symbol objects as keys.
   */
  static final SimpleSymbol symLookupHandler;
  static final SimpleSymbol symDispatchGenericEvent;
  static final SimpleSymbol symDispatchEvent;
  static final SimpleSymbol symSendError;
  static final SimpleSymbol symAddToFormDoAfterCreation;
  static final SimpleSymbol symAddToGlobalVars;
  static final SimpleSymbol symAddToComponents;
  static final SimpleSymbol symAddToEvents;
  static final SimpleSymbol symAddToGlobalVarEnvironment;
  static final SimpleSymbol symIsBoundInFormEnvironment;
  static final SimpleSymbol symLookupInFormEnvironment;
  static final SimpleSymbol symAddToFormEnvironment;
  static final SimpleSymbol symAndroidLogForm;
  static final SimpleSymbol symGetSimpleName;
  static final SimpleSymbol symAdClosed;
  static final SimpleSymbol symUnityAdsInterstitial1AdClosed;
  static final SimpleSymbol symIsReady;
  /**
   * Fully qualified class names of the component types. Outside the REPL, $define passes them to
   * Invoke.make to construct each component.
   */
  static final FString unityAdsTypeName;
  static final SimpleSymbol symPlacementId;
  static final SimpleSymbol symGameId;
  static final FString unityAdsTypeNameRepl;
  static final SimpleSymbol symStartAppInterstitial1OnReceiveAd;
  static final SimpleSymbol symShowInterstitialAd;
  static final FString startAppInterstitialTypeName;
  static final FString startAppInterstitialTypeNameRepl;
  static final SimpleSymbol symOnReceiveAd;
  static final SimpleSymbol symStartAppBanner2OnReceiveAd;
  static final SimpleSymbol symVisible;
  static final FString startAppBannerTypeName;
  static final FString startAppBannerTypeNameRepl;
  static final FString webViewerTypeName;
  static final SimpleSymbol symHomeUrl;
  static final FString webViewerTypeNameRepl;
  static final SimpleSymbol symBackPressed;
  static final SimpleSymbol symScreen30BackPressed;
  static final SimpleSymbol symText;
  static final PairWithPosition openAnotherScreenLocation;
  static final SimpleSymbol symInitialize;
  static final SimpleSymbol symScreen30Initialize;
  static final SimpleSymbol symGoHome;
  static final SimpleSymbol symWebViewer1;
  static final SimpleSymbol symStartAppInterstitial1;
  static final SimpleSymbol symLoadAd;
  static final SimpleSymbol symStartAppBanner2;
  static final SimpleSymbol symShowAd;
  static final SimpleSymbol symUnityAdsInterstitial1;
  static final SimpleSymbol symTitle;
  static final SimpleSymbol symBoolean;
  static final SimpleSymbol symShowOptionsMenu;
  static final SimpleSymbol symReceiveSharedText;
  static final SimpleSymbol symAppName;
  static final SimpleSymbol symAppId;
  static final SimpleSymbol symNullValue;
  static final SimpleSymbol symGetMessage;
  static final SimpleSymbol symScreen30;
  public Boolean $Stdebug$Mnform$St;
  /**
   * Component fields stay null until $define builds each component and stores it here by name
   * through SlotSet. A field name must match its component symbol exactly: the symbol Web_Viewer1
   * fills Web_Viewer1.
   */
  public KodularStartAppBanner StartApp_Banner2;
  public KodularStartAppInterstitial StartApp_Interstitial1;
  public KodularUnityAds Unity_Ads_Interstitial1;
  public WebViewer Web_Viewer1;
  /**
   * Setup queues filled by run. Each add conses onto the front, so the newest entry comes first.
   * $define reverses the component, global-variable and after-creation lists to restore the order
   * in which run added them.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Holds symbol-keyed bindings for the form, its components and its handlers. run creates it with
   * the name Screen30, and the global variable environment gets the name Screen30-global-vars.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * ModuleMethod wrappers for the runtime procedures and event handlers. Each is built once in the
   * constructor with the selector that Screen30$frame switches on.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Screen30$Initialize;
  public final ModuleMethod Screen30$BackPressed;
  public final ModuleMethod StartApp_Banner2$OnReceiveAd;
  public final ModuleMethod StartApp_Interstitial1$OnReceiveAd;
  public final ModuleMethod Unity_Ads_Interstitial1$AdClosed;

  static {
    // Each symbol passes through readResolve, so the field holds the interned symbol for that
    // name. Any Throwable raised here is rethrown unchanged.
    try {
      symLookupHandler = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      symDispatchGenericEvent = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      symDispatchEvent = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      symSendError = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      symAddToFormDoAfterCreation = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      symAddToGlobalVars = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      symAddToComponents = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      symAddToEvents = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      symAddToGlobalVarEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      symIsBoundInFormEnvironment = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      symLookupInFormEnvironment = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      symAddToFormEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      symAndroidLogForm = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      symGetSimpleName = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      symAdClosed = (SimpleSymbol) new SimpleSymbol("AdClosed").readResolve();
      symUnityAdsInterstitial1AdClosed = (SimpleSymbol) new SimpleSymbol("Unity_Ads_Interstitial1$AdClosed").readResolve();
      symIsReady = (SimpleSymbol) new SimpleSymbol("IsReady").readResolve();
      unityAdsTypeName = new FString("com.google.appinventor.components.runtime.KodularUnityAds");
      symPlacementId = (SimpleSymbol) new SimpleSymbol("PlacementID").readResolve();
      symGameId = (SimpleSymbol) new SimpleSymbol("GameID").readResolve();
      unityAdsTypeNameRepl = new FString("com.google.appinventor.components.runtime.KodularUnityAds");
      symStartAppInterstitial1OnReceiveAd = (SimpleSymbol) new SimpleSymbol("StartApp_Interstitial1$OnReceiveAd").readResolve();
      symShowInterstitialAd = (SimpleSymbol) new SimpleSymbol("ShowInterstitialAd").readResolve();
      startAppInterstitialTypeName = new FString("com.google.appinventor.components.runtime.KodularStartAppInterstitial");
      startAppInterstitialTypeNameRepl = new FString("com.google.appinventor.components.runtime.KodularStartAppInterstitial");
      symOnReceiveAd = (SimpleSymbol) new SimpleSymbol("OnReceiveAd").readResolve();
      symStartAppBanner2OnReceiveAd = (SimpleSymbol) new SimpleSymbol("StartApp_Banner2$OnReceiveAd").readResolve();
      symVisible = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      startAppBannerTypeName = new FString("com.google.appinventor.components.runtime.KodularStartAppBanner");
      startAppBannerTypeNameRepl = new FString("com.google.appinventor.components.runtime.KodularStartAppBanner");
      webViewerTypeName = new FString("com.google.appinventor.components.runtime.WebViewer");
      symHomeUrl = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      webViewerTypeNameRepl = new FString("com.google.appinventor.components.runtime.WebViewer");
      symBackPressed = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      symScreen30BackPressed = (SimpleSymbol) new SimpleSymbol("Screen30$BackPressed").readResolve();
      symText = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // A one-element list holding the symbol text, tagged with a source position.
      // Screen30$BackPressed passes it beside the single argument Screen1 as that argument's list
      // of expected types.
      openAnotherScreenLocation = PairWithPosition.make(symText, LList.Empty, "/tmp/1603176042790_0.9168823295312738-0/youngandroidproject/../src/io/zaldatec/sampleuser/sampleapp/Screen30.yail", 82101);
      symInitialize = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      symScreen30Initialize = (SimpleSymbol) new SimpleSymbol("Screen30$Initialize").readResolve();
      symGoHome = (SimpleSymbol) new SimpleSymbol("GoHome").readResolve();
      symWebViewer1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      symStartAppInterstitial1 = (SimpleSymbol) new SimpleSymbol("StartApp_Interstitial1").readResolve();
      symLoadAd = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
      symStartAppBanner2 = (SimpleSymbol) new SimpleSymbol("StartApp_Banner2").readResolve();
      symShowAd = (SimpleSymbol) new SimpleSymbol("ShowAd").readResolve();
      symUnityAdsInterstitial1 = (SimpleSymbol) new SimpleSymbol("Unity_Ads_Interstitial1").readResolve();
      symTitle = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      symBoolean = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      symShowOptionsMenu = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
      symReceiveSharedText = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
      symAppName = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      symAppId = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
      symNullValue = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      symGetMessage = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      symScreen30 = (SimpleSymbol) new SimpleSymbol("Screen30").readResolve();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * First setup stage. Before every step it tests the REPL flag. When the flag is anything but
   * Boolean.FALSE, the step acts on the live form at once and any value it returns is written to
   * the context's consumer; otherwise the step is only recorded for $define. $define calls run()
   * first, so this stage always finishes before the queues are walked.
   */
  public final void run(CallContext $ctx) {
    Consumer $result = $ctx.consumer;
    // Makes sure the runtime module's own top-level definitions have run before its procedures are
    // used below.
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(symScreen30));
    Object[] nameParts = new Object[2];
    nameParts[0] = misc.symbol$To$String(symScreen30);
    nameParts[1] = "-global-vars";
    FString globalVarsName;
    // Joins the form name with -global-vars, so Screen30 gives Screen30-global-vars.
    this.global$Mnvar$Mnenvironment = Environment.make((globalVarsName = strings.stringAppend(nameParts)) == null ? null : globalVarsName.toString());
    // Cleared here and set again in $define once setup has run.
    Screen30 = null;
    this.form$Mnname$Mnsymbol = symScreen30;
    // Every queue is reset, so each run starts from empty lists instead of adding to old entries.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL, the designer properties are set now. Otherwise they are deferred as a Promise
    // of afterCreationThunk, whose selector 19 makes apply0 call setFormProperties when $define
    // forces it.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(symScreen30, symAppId, "YOUR_APP_ID", symText);
      runtime.setAndCoerceProperty$Ex(symScreen30, symAppName, "sampleapp", symText);
      runtime.setAndCoerceProperty$Ex(symScreen30, symReceiveSharedText, "none", symText);
      runtime.setAndCoerceProperty$Ex(symScreen30, symShowOptionsMenu, Boolean.FALSE, symBoolean);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(symScreen30, symTitle, "Sample World", symText), $result);
    } else {
      addToFormDoAfterCreation(new Promise(afterCreationThunk));
    } 
    // Each event handler takes the same two steps. First its ModuleMethod is bound under its full
    // name, such as Screen30$Initialize. Then the component and event pair is registered for
    // delegation, either at once in the REPL or later by $define's registration loop.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symScreen30Initialize, Screen30$Initialize);
    } else {
      addToFormEnvironment(symScreen30Initialize, Screen30$Initialize);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen30", 
          "Initialize");
    } else {
      addToEvents(symScreen30, symInitialize);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symScreen30BackPressed, Screen30$BackPressed);
    } else {
      addToFormEnvironment(symScreen30BackPressed, Screen30$BackPressed);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen30", 
          "BackPressed");
    } else {
      addToEvents(symScreen30, symBackPressed);
    } 
    // Each component follows one pattern. Its field is cleared, and then the component is either
    // added right away in the REPL together with the REPL thunk, or queued as container, type,
    // name and thunk for $define, which runs the thunk after building the component.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen30, webViewerTypeNameRepl, symWebViewer1, webViewerHomeUrlReplThunk), $result);
    } else {
      addToComponents(symScreen30, webViewerTypeName, symWebViewer1, webViewerHomeUrlThunk);
    } 
    this.StartApp_Banner2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen30, startAppBannerTypeNameRepl, symStartAppBanner2, startAppBannerAppIdReplThunk), $result);
    } else {
      addToComponents(symScreen30, startAppBannerTypeName, symStartAppBanner2, startAppBannerAppIdThunk);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symStartAppBanner2OnReceiveAd, StartApp_Banner2$OnReceiveAd);
    } else {
      addToFormEnvironment(symStartAppBanner2OnReceiveAd, StartApp_Banner2$OnReceiveAd);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "StartApp_Banner2", 
          "OnReceiveAd");
    } else {
      addToEvents(symStartAppBanner2, symOnReceiveAd);
    } 
    this.StartApp_Interstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen30, startAppInterstitialTypeNameRepl, symStartAppInterstitial1, startAppInterstitialAppIdReplThunk), $result);
    } else {
      addToComponents(symScreen30, startAppInterstitialTypeName, symStartAppInterstitial1, startAppInterstitialAppIdThunk);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symStartAppInterstitial1OnReceiveAd, StartApp_Interstitial1$OnReceiveAd);
    } else {
      addToFormEnvironment(symStartAppInterstitial1OnReceiveAd, StartApp_Interstitial1$OnReceiveAd);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "StartApp_Interstitial1", 
          "OnReceiveAd");
    } else {
      addToEvents(symStartAppInterstitial1, symOnReceiveAd);
    } 
    this.Unity_Ads_Interstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen30, unityAdsTypeNameRepl, symUnityAdsInterstitial1, unityAdsSetupReplThunk), $result);
    } else {
      addToComponents(symScreen30, unityAdsTypeName, symUnityAdsInterstitial1, unityAdsSetupThunk);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symUnityAdsInterstitial1AdClosed, Unity_Ads_Interstitial1$AdClosed);
    } else {
      addToFormEnvironment(symUnityAdsInterstitial1AdClosed, Unity_Ads_Interstitial1$AdClosed);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Unity_Ads_Interstitial1", 
          "AdClosed");
    } else {
      addToEvents(symUnityAdsInterstitial1, symAdClosed);
    } 
    runtime.initRuntime();
  }

  // Form designer properties, applied after the form is created.
  static Object setFormProperties() {
    // Performs the same five assignments as the REPL branch of run and returns the value of the
    // last one, Title.
    runtime.setAndCoerceProperty$Ex(symScreen30, symAppId, "YOUR_APP_ID", symText);
    runtime.setAndCoerceProperty$Ex(symScreen30, symAppName, "sampleapp", symText);
    runtime.setAndCoerceProperty$Ex(symScreen30, symReceiveSharedText, "none", symText);
    runtime.setAndCoerceProperty$Ex(symScreen30, symShowOptionsMenu, Boolean.FALSE, symBoolean);
    return runtime.setAndCoerceProperty$Ex(symScreen30, symTitle, "Sample World", symText);
  }

  /**
   * Initialize handler. setThisForm comes first so that the component symbols below resolve
   * against this form. It calls ShowAd on Unity_Ads_Interstitial1, starts LoadAd on both StartApp
   * components, and sends Web_Viewer1 to its home URL; it returns the result of GoHome.
   */
  public Object Screen30$Initialize() {
    runtime.setThisForm();
    runtime.callComponentMethod(symUnityAdsInterstitial1, symShowAd, LList.Empty, LList.Empty);
    runtime.callComponentMethod(symStartAppBanner2, symLoadAd, LList.Empty, LList.Empty);
    runtime.callComponentMethod(symStartAppInterstitial1, symLoadAd, LList.Empty, LList.Empty);
    return runtime.callComponentMethod(symWebViewer1, symGoHome, LList.Empty, LList.Empty);
  }

  /**
   * Back-button handler. It calls the close application primitive and then the primitive that
   * opens the screen named Screen1, returning the result of that second call.
   */
  public Object Screen30$BackPressed() throws Throwable {
    runtime.setThisForm();
    runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), openAnotherScreenLocation,
        "open another screen");
  }

  /**
   * Property thunk for the web viewer. The REPL variant goes to addComponentWithinRepl in run,
   * while the other is queued and run by $define once the component exists. Both set HomeUrl to
   * the same text.
   */
  static Object webViewerHomeUrlRepl() {
    return runtime.setAndCoerceProperty$Ex(symWebViewer1, symHomeUrl, "https://sampleapp.example/", symText);
  }

  static Object webViewerHomeUrl() {
    return runtime.setAndCoerceProperty$Ex(symWebViewer1, symHomeUrl, "https://sampleapp.example/", symText);
  }

  /**
   * Banner property thunks, paired in the same way as the web viewer's; each sets AppId.
   */
  static Object startAppBannerAppIdRepl() {
    return runtime.setAndCoerceProperty$Ex(symStartAppBanner2, symAppId, "YOUR_STARTAPP_APP_ID", symText);
  }

  static Object startAppBannerAppId() {
    return runtime.setAndCoerceProperty$Ex(symStartAppBanner2, symAppId, "YOUR_STARTAPP_APP_ID", symText);
  }

  /**
   * Makes the banner visible once it reports a received ad.
   */
  public Object StartApp_Banner2$OnReceiveAd() {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(symStartAppBanner2, symVisible, Boolean.TRUE, symBoolean);
  }

  static Object startAppInterstitialAppIdRepl() {
    return runtime.setAndCoerceProperty$Ex(symStartAppInterstitial1, symAppId, "YOUR_STARTAPP_APP_ID", symText);
  }

  static Object startAppInterstitialAppId() {
    return runtime.setAndCoerceProperty$Ex(symStartAppInterstitial1, symAppId, "YOUR_STARTAPP_APP_ID", symText);
  }

  /**
   * Shows the interstitial as soon as it reports a received ad, so the LoadAd call in
   * Screen30$Initialize leads straight to display.
   */
  public Object StartApp_Interstitial1$OnReceiveAd() {
    runtime.setThisForm();
    return runtime.callComponentMethod(symStartAppInterstitial1, symShowInterstitialAd, LList.Empty, LList.Empty);
  }

  /**
   * Sets GameID and then PlacementID on Unity_Ads_Interstitial1, returning the value of the
   * PlacementID assignment.
   */
  static Object unityAdsSetupRepl() {
    runtime.setAndCoerceProperty$Ex(symUnityAdsInterstitial1, symGameId, "YOUR_UNITY_GAME_ID", symText);
    return runtime.setAndCoerceProperty$Ex(symUnityAdsInterstitial1, symPlacementId, "Interstitial1", symText);
  }

  static Object unityAdsSetup() {
    runtime.setAndCoerceProperty$Ex(symUnityAdsInterstitial1, symGameId, "YOUR_UNITY_GAME_ID", symText);
    return runtime.setAndCoerceProperty$Ex(symUnityAdsInterstitial1, symPlacementId, "Interstitial1", symText);
  }

  // Shows the next interstitial as soon as the previous one is closed, if one is ready.
  public Object Unity_Ads_Interstitial1$AdClosed(Object placementId, Object wasSkipped, Object wasCompleted) {
    // The three event arguments pass through sanitizeComponentData, but only the IsReady result
    // decides what happens next.
    runtime.sanitizeComponentData(placementId);
    runtime.sanitizeComponentData(wasSkipped);
    runtime.sanitizeComponentData(wasCompleted);
    runtime.setThisForm();
    // Any IsReady result other than Boolean.FALSE counts as ready. When the ad is not ready,
    // nothing is shown and Values.empty is returned.
    return runtime.callComponentMethod(symUnityAdsInterstitial1, symIsReady, LList.Empty, LList.Empty) != Boolean.FALSE
        ? runtime.callComponentMethod(symUnityAdsInterstitial1, symShowAd, LList.Empty, LList.Empty) : Values.empty;
  }

  /**
   * dispatchGenericEvent uses this to build handler names. A null argument throws
   * NullPointerException from getClass.
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  /**
   * The body is empty, so the messages that callers format are discarded.
   */
  public void androidLogForm(Object message) {}

  /**
   * Binds a name in the form environment. run uses it for handler ModuleMethods, and $define uses
   * it for the form itself and for each created component.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object }));
    this.form$Mnenvironment.put(name, object);
  }

  /**
   * Returns defaultValue when the environment is null or the name is unbound. The one-argument
   * overload defaults to Boolean.FALSE, so to its callers a name bound to Boolean.FALSE looks the
   * same as an unbound one.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    boolean bound = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name);
    return bound ? this.form$Mnenvironment.get(name) : defaultValue;
  }

  /**
   * dispatchEvent uses this to tell an unbound component name apart from one bound to a different
   * object.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object }));
    this.global$Mnvar$Mnenvironment.put(name, object);
  }

  /**
   * Stores the pair of component and event. $define walks this list without reversing it, so
   * registrations happen newest first.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * $define reads the four-element entry back with car for the container, cadr for the type, caddr
   * for the name and cadddr for the property thunk. The thunk may be Boolean.FALSE, which skips
   * properties.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  /**
   * Entries are a name and a thunk. $define calls each thunk and binds the result in the global
   * variable environment.
   */
  public void addToGlobalVars(Object var, Object valThunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * $define forces these thunks in the order they were added, after all components and globals
   * exist.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null error is forwarded as null; anything else is forwarded as its toString text.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Reads the message by calling getMessage on ex through the Scheme named-part mechanism, so ex
   * need not be statically typed. The alert uses the YailRuntimeError's own error type, or Runtime
   * Error otherwise, and the button text End Application. Failures from the reflective call are
   * rethrown unchanged.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, symGetMessage));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * The event dispatcher calls this with the component, the name it was registered under and the
   * event. For StartApp_Banner2 and OnReceiveAd, lookupHandler searches under the full name from
   * EventDispatcher.makeFullEventName, which has to match the symbol run bound,
   * StartApp_Banner2$OnReceiveAd. It returns true only when the handler ran without throwing.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    // A name that is no longer bound cannot have a handler here, so its delegation is removed
    // through unregisterEventForDelegation and the event counts as not handled.
    if (!isBoundInFormEnvironment(registeredObject)) {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      return false;
    }
    // The comparison is by identity, so a different object registered under the same name does not
    // get its handler called.
    if (lookupInFormEnvironment(registeredObject) != componentObject) {
      return false;
    }
    Object handler = lookupHandler(registeredComponentName, eventName);
    try {
      // The argument array becomes a Scheme list, whose elements are applied as the handler's
      // parameters.
      Scheme.apply.apply2(handler, LList.makeList(args, 0));
      return true;
    } catch (PermissionException exception) {
      exception.printStackTrace();
      if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
        processException(exception);
      } else {
        PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
      }
      return false;
    } catch (Throwable exception) {
      androidLogForm(exception.getMessage());
      exception.printStackTrace();
      processException(exception);
      return false;
    }
  }

  /**
   * Generic handlers are bound under any$, then the component's simple class name, then $, then
   * the event name. For example, a WebViewer with event E is looked up as any$WebViewer$E. The
   * handler receives the component, the notAlreadyHandled flag as a Scheme boolean, and then the
   * event arguments.
   */
  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", getSimpleName(componentObject), "$", eventName }));
    Object handler = lookupInFormEnvironment(handlerSymbol);
    // Boolean.FALSE is the lookup default, so an unbound name means there is no generic handler
    // and the event is ignored.
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler,
            lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException exception) {
        exception.printStackTrace();
        if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(exception);
        } else {
          PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
        }
      } catch (Throwable exception) {
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
      }
    }
  }

  /**
   * Null names are passed on as null strings. The full event name becomes a symbol and is looked
   * up, giving Boolean.FALSE when no handler is bound.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
        componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  /**
   * Second setup stage. The order matters: components exist before globals and after-creation
   * actions run, and every property is applied before any Initialize is called. A YailRuntimeError
   * in the creation steps skips all remaining steps and goes to processException; other throwables
   * propagate unchanged.
   */
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // Failures in run are shown but do not stop setup, so $define carries on with whatever run
        // queued before it failed.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      // Binding the form under Screen30 lets every component whose container symbol is Screen30
      // find this form as its container.
      Screen30 = this;
      addToFormEnvironment(symScreen30, this);
      for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
        Object eventInfo = ((Pair) rest).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
            eventName == null ? null : eventName.toString());
      }
      try {
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // This entry is added after run, so once the globals loop reverses the list,
        // *the-null-value* comes last. Its thunk, selector 17, yields null.
        addToGlobalVars(symNullValue, nullValueThunk);
        // Create every component inside its container and bind it to its field.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          // The container must already be bound, so a container has to be queued before its
          // children. Invoke.make then constructs the type named by the class-name string, passing
          // the container to the constructor.
          Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Stores the new component in the public field of the same name and binds it in the form
          // environment, so both field access and symbol lookup reach it.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        for (Object rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object varVal = ((Pair) rest).getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
        }
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          // Forces each promise in the order run added it. For this form, that is the promise that
          // applies the screen's designer properties.
          misc.force(((Pair) rest).getCar());
        }
        // Apply the designer properties of each component.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // Boolean.FALSE in the thunk slot means the component has no properties to set.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        // Initialize runs only after every component has its properties, in creation order. Each
        // component is read back from its field by name.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Creates the frame that serves every ModuleMethod and links it back to this form. It then
   * builds the ModuleMethods with selector numbers that must match the switch cases in
   * Screen30$frame. The static thunk fields are overwritten each time a Screen30 is constructed.
   */
  public Screen30() {
    ModuleInfo.register(this);
    Screen30$frame screen30$frame = new Screen30$frame();
    screen30$frame.owner = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(screen30$frame, 1, symGetSimpleName, 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(screen30$frame, 2, symAndroidLogForm, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(screen30$frame, 3, symAddToFormEnvironment, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(screen30$frame, 4, symLookupInFormEnvironment, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(screen30$frame, 6, symIsBoundInFormEnvironment, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(screen30$frame, 7, symAddToGlobalVarEnvironment, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(screen30$frame, 8, symAddToEvents, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(screen30$frame, 9, symAddToComponents, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(screen30$frame, 10, symAddToGlobalVars, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(screen30$frame, 11, symAddToFormDoAfterCreation, 4097);
    this.send$Mnerror = new ModuleMethod(screen30$frame, 12, symSendError, 4097);
    this.process$Mnexception = new ModuleMethod(screen30$frame, 13, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(screen30$frame, 14, symDispatchEvent, 16388);
    this.dispatchGenericEvent = new ModuleMethod(screen30$frame, 15, symDispatchGenericEvent, 16388);
    this.lookup$Mnhandler = new ModuleMethod(screen30$frame, 16, symLookupHandler, 8194);
    nullValueThunk = new ModuleMethod(screen30$frame, 17, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime382501755884816413.scm:615");
    this.$define = new ModuleMethod(screen30$frame, 18, "$define", 0);
    afterCreationThunk = new ModuleMethod(screen30$frame, 19, null, 0);
    this.Screen30$Initialize = new ModuleMethod(screen30$frame, 20, symScreen30Initialize, 0);
    this.Screen30$BackPressed = new ModuleMethod(screen30$frame, 21, symScreen30BackPressed, 0);
    webViewerHomeUrlReplThunk = new ModuleMethod(screen30$frame, 22, null, 0);
    webViewerHomeUrlThunk = new ModuleMethod(screen30$frame, 23, null, 0);
    startAppBannerAppIdReplThunk = new ModuleMethod(screen30$frame, 24, null, 0);
    startAppBannerAppIdThunk = new ModuleMethod(screen30$frame, 25, null, 0);
    this.StartApp_Banner2$OnReceiveAd = new ModuleMethod(screen30$frame, 26, symStartAppBanner2OnReceiveAd, 0);
    startAppInterstitialAppIdReplThunk = new ModuleMethod(screen30$frame, 27, null, 0);
    startAppInterstitialAppIdThunk = new ModuleMethod(screen30$frame, 28, null, 0);
    this.StartApp_Interstitial1$OnReceiveAd = new ModuleMethod(screen30$frame, 29, symStartAppInterstitial1OnReceiveAd, 0);
    unityAdsSetupReplThunk = new ModuleMethod(screen30$frame, 30, null, 0);
    unityAdsSetupThunk = new ModuleMethod(screen30$frame, 31, null, 0);
    this.Unity_Ads_Interstitial1$AdClosed = new ModuleMethod(screen30$frame, 32, symUnityAdsInterstitial1AdClosed, 12291);
  }
  
  /**
   * Callers test the result against Boolean.FALSE to detect an unbound name.
   */
  public Object lookupInFormEnvironment(Symbol name) { return lookupInFormEnvironment(name, Boolean.FALSE); }
  
  /**
   * Runs the first setup stage with the context's consumer replaced by VoidConsumer, so values
   * written by the REPL branches are discarded. The saved consumer and any throwable are then
   * handed to runCleanup.
   */
  @Override
  public void run() {
    CallContext callContext = CallContext.getInstance();
    Consumer consumer = callContext.consumer;
    callContext.consumer = VoidConsumer.instance;
    Throwable throwable;
    try {
      run(callContext);
      throwable = null;
    } catch (Throwable caught) {
      throwable = caught;
    } 
    ModuleBody.runCleanup(callContext, throwable, consumer);
  }
  
  // Concatenates the names of the given symbols into a new symbol.
  public static SimpleSymbol symbolAppend(Object[] args) {
    try {
      LList names = LList.Empty;
      // For example, symbols ab and cd give the strings ab and cd, collected in reverse, put back
      // in order by reverseInPlace and joined into the symbol abcd. A non-symbol argument fails
      // the cast and is rethrown unchanged.
      Object rest = LList.makeList(args, 0);
      while (rest != LList.Empty) {
        Pair pair = (Pair) rest;
        rest = pair.getCdr();
        names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
      }
      return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Result of nullValueThunk, which $define binds as *the-null-value*.
   */
  static Object nullValue() { return null; }

  /**
   * The same unchecked rethrow as in Screen30$frame, used by the static initializer and the
   * wrapping try blocks.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
