/*
 * Runs once through ProxyService while the first-use flag is set. It loads serverUrl plus "/" in a
 * throwaway WebView and then clears the flag.
 */
package com.sdk.commplatform.dynamic.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.webkit.WebView;

import com.sdk.commplatform.dynamic.android.config.SDKSharePreference;
import com.sdk.commplatform.dynamic.java.http.HttpHeadConfig;

/** Loads the platform's page once, so that its pages open from the WebView's cache. */
public class WebViewLoadService extends Service
{
  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    new WebView(this).loadUrl(HttpHeadConfig.serverUrl + "/");
    // The flag is cleared as soon as loading starts, so a failed load is not retried on later
    // inits.
    SDKSharePreference.setIsFirstUse(this, false);
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }
}
