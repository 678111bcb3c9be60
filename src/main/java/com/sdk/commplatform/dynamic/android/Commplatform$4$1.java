package com.sdk.commplatform.dynamic.android;

class Commplatform$4$1 implements Runnable
{
  Commplatform$4$1(Commplatform$4 paramCommplatform$4)
  {
  }

  @Override
  public void run()
  {
    Commplatform.initListener.callback(OnInitCompleteListener.APP_UPDATE);
  }
}
