/*
 * Returns the active network's type name, such as WIFI. handleAds and the network receiver compare
 * this name.
 */
package com.sdk.commplatform.dynamic.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils
{
  /** Null when there is no active network. */
  public static String getNetworkTypeName(Context context)
  {
    NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
    return info == null ? null : info.getTypeName();
  }
}
