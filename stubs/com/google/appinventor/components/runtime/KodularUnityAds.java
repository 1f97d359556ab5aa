// Plain stand-in for the Unity Ads component: no SDK and no network. Once initialized with a GameID and
// a PlacementID it is always ready, and the ad shown is a blank dialog; closing it raises AdClosed.
package com.google.appinventor.components.runtime;

import android.app.Dialog;

public class KodularUnityAds implements Component {
  private final Form container;
  private String gameId = "";
  private String placementId = "";
  private boolean initialized;
  private Dialog showing;

  public KodularUnityAds(Form container) {
    this.container = container;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return container;
  }

  public void GameID(String gameId) {
    this.gameId = gameId;
  }

  public void PlacementID(String placementId) {
    this.placementId = placementId;
  }

  /** Called by the form once every designer property is set. */
  public void Initialize() {
    initialized = !gameId.isEmpty() && !placementId.isEmpty();
  }

  public boolean IsReady() {
    return initialized && showing == null;
  }

  /** Shows an ad when one is ready; the user closing it raises AdClosed, completed and not skipped. */
  public void ShowAd() {
    if (!IsReady()) {
      return;
    }
    showing = new Dialog(container);
    showing.setTitle("Unity ad");
    showing.setOnDismissListener(dialog -> {
      showing = null;
      EventDispatcher.dispatchEvent(this, "AdClosed", placementId, false, true);
    });
    showing.show();
  }
}
