// Plain stand-in for the StartApp banner ad component: no SDK and no network. Its ad is a blank
// placeholder view on the screen, and every LoadAd with an AppId set receives one.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class KodularStartAppBanner implements Component {
  private final Form container;
  private final View banner;
  private String appId = "";

  public KodularStartAppBanner(Form container) {
    this.container = container;
    banner = new View(container);
    container.$add(banner);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return container;
  }

  public void AppId(String appId) {
    this.appId = appId;
  }

  /** Answers with OnReceiveAd, posted to the main looper as the network's callback would be. */
  public void LoadAd() {
    if (!appId.isEmpty()) {
      new Handler(Looper.getMainLooper()).post(() -> EventDispatcher.dispatchEvent(this, "OnReceiveAd"));
    }
  }

  public boolean Visible() {
    return banner.getVisibility() == View.VISIBLE;
  }

  public void Visible(boolean visible) {
    banner.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
