// Plain stand-in for the StartApp ad network behind KodularStartAppBanner and KodularStartAppInterstitial:
// no SDK and no network; every LoadAd with an AppId set receives a blank ad.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

abstract class StartAppAd implements Component {
  final Form container;
  private String appId = "";

  StartAppAd(Form container) {
    this.container = container;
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
}
