// Plain stand-in for the StartApp interstitial ad component: no SDK and no network (see StartAppAd). The
// ad shown is a blank dialog.
package com.google.appinventor.components.runtime;

import android.app.Dialog;

public class KodularStartAppInterstitial extends StartAppAd {
  public KodularStartAppInterstitial(Form container) {
    super(container);
  }

  public void ShowInterstitialAd() {
    Dialog ad = new Dialog(container);
    ad.setTitle("StartApp interstitial");
    ad.show();
  }
}
