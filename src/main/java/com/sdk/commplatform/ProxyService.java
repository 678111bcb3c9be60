/*
 * Starts the service class named in the "extra.class" extra. That class must be in this app's
 * package. The proxy then stops itself at once.
 */
package com.sdk.commplatform;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ProxyService extends Service
{
  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    startService(new Intent().setClassName(this, intent.getStringExtra("extra.class")));
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }
}
