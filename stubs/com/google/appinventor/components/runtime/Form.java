// Stand-in for the App Inventor component runtime's Form, written from its callers: a screen, an
// Activity whose subclass, compiled from the blocks, creates its components in $define().
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Symbol;

public abstract class Form extends Activity implements Component, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout screen;
  private String appId;
  private String appName;
  private String receiveSharedText;
  private boolean showOptionsMenu;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screen = new LinearLayout(this);
    screen.setOrientation(LinearLayout.VERTICAL);
    setContentView(screen);
    activeForm = this;
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** Creates, configures and initializes the screen's components. */
  public abstract void $define();

  public abstract void addToFormEnvironment(Symbol name, Object object);

  public abstract Object lookupInFormEnvironment(Symbol name, Object defaultValue);

  public static Form getActiveForm() {
    return activeForm;
  }

  /** Puts a component's view on the screen, below those already there. */
  public void $add(View view) {
    screen.addView(view);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  /** Calls component's public Initialize(), if it has one, once its designer properties are set. */
  public void callInitialize(Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize");
    } catch (NoSuchMethodException none) {
      return;
    }
    Invoke.invokeMethod(component, "Initialize", new Object[0]);
  }

  /** The back button is the BackPressed event's; with no handler for it the screen closes. */
  @Override
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  /** Raises this form's PermissionDenied event: component's functionName was refused permissionName. */
  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  public void AppId(String appId) {
    this.appId = appId;
  }

  public void AppName(String appName) {
    this.appName = appName;
  }

  public void ReceiveSharedText(String receiveSharedText) {
    this.receiveSharedText = receiveSharedText;
  }

  public void ShowOptionsMenu(boolean showOptionsMenu) {
    this.showOptionsMenu = showOptionsMenu;
  }

  public void Title(String title) {
    setTitle(title);
  }
}
