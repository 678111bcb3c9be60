package com.sdk.commplatform.dynamic.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils
{
  /** Null when there is no active network. */
  public static String getNetworkTypeName(Context paramContext)
  {
    NetworkInfo info = paramContext.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
    return info == null ? null : info.getTypeName();
  }
}
