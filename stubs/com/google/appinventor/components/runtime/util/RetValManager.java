// Stand-in for the App Inventor component runtime's RetValManager, written from its callers: where
// errors for the live-development host go. Here they are logged.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", error);
  }
}
