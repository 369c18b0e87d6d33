/*
 * Holds a minimum version number with the title and message that go with it; all three are set
 * only by the constructor and have no setters.
 */
package com.tormezo.menstrualcycletfapp.data.model;

public class AppUpdateRequest {
  int minVersion;
  String title;
  String message;

  public AppUpdateRequest(int minVersion, String title, String message) {
    this.minVersion = minVersion;
    this.title = title;
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  public int getMinVersion() {
    return minVersion;
  }

  public String getTitle() {
    return title;
  }
}
