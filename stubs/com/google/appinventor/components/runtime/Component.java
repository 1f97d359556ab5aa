// Stand-in for the App Inventor component runtime's Component, written from its callers: a part of a
// screen whose events its form dispatches.
package com.google.appinventor.components.runtime;

public interface Component {
  /** The form that handles this component's events. */
  HandlesEventDispatching getDispatchDelegate();
}
