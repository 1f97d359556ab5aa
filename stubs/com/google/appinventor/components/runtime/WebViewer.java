// Stand-in for the App Inventor component runtime's WebViewer, written from its callers: a WebView on
// the screen that opens its home page.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;

public class WebViewer implements Component {
  private final Form container;
  private final WebView webView;
  private String homeUrl = "";

  public WebViewer(Form container) {
    this.container = container;
    webView = new WebView(container);
    container.$add(webView);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return container;
  }

  public String HomeUrl() {
    return homeUrl;
  }

  public void HomeUrl(String url) {
    homeUrl = url;
  }

  public void GoHome() {
    webView.loadUrl(homeUrl);
  }
}
