/*
 * Posted to the UI thread to tell the listener init succeeded.
 */
package com.sdk.commplatform.dynamic.android;

class InitSuccessCallback implements Runnable
{
  InitSuccessCallback(InitResultTask task)
  {
  }

  @Override
  public void run()
  {
    Commplatform.initListener.callback(OnInitCompleteListener.INIT_SUCCESS);
  }
}
