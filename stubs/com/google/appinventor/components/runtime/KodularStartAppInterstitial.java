// Plain stand-in for the StartApp interstitial ad component: no SDK and no network. Every LoadAd with an
// AppId set receives an ad, and the ad shown is a blank dialog.
package com.google.appinventor.components.runtime;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public class KodularStartAppInterstitial implements Component {
  private final Form container;
  private String appId = "";

  public KodularStartAppInterstitial(Form container) {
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

  public void ShowInterstitialAd() {
    Dialog ad = new Dialog(container);
    ad.setTitle("StartApp interstitial");
    ad.show();
  }
}
