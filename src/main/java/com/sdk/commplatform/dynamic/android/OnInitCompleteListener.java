/*
 * Codes passed to callback: INIT_SUCCESS is 0 and APP_UPDATE is 1.
 */
package com.sdk.commplatform.dynamic.android;

/** Told on the UI thread: init done, or an app update waits. */
public interface OnInitCompleteListener
{
  int INIT_SUCCESS = 0;
  int APP_UPDATE = 1;

  void callback(int code);
}
