/*
 * Posted to the UI thread to tell the listener an app update waits.
 */
package com.sdk.commplatform.dynamic.android;

class AppUpdateCallback implements Runnable
{
  AppUpdateCallback(InitResultTask task)
  {
  }

  @Override
  public void run()
  {
    Commplatform.initListener.callback(OnInitCompleteListener.APP_UPDATE);
  }
}
