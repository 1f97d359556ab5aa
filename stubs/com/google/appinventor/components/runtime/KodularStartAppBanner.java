// Plain stand-in for the StartApp banner ad component: no SDK and no network (see StartAppAd). Its ad is
// a blank placeholder view on the screen.
package com.google.appinventor.components.runtime;

import android.view.View;

public class KodularStartAppBanner extends StartAppAd {
  private final View banner;

  public KodularStartAppBanner(Form container) {
    super(container);
    banner = new View(container);
    container.$add(banner);
  }

  public boolean Visible() {
    return banner.getVisibility() == View.VISIBLE;
  }

  public void Visible(boolean visible) {
    banner.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
