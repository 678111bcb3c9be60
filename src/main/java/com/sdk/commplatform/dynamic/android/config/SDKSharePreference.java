/*
 * Reads and writes the SDK's settings in the private preferences file gamesdk_pref, one key per
 * value. Writers use apply, so a later read sees the new value at once while the disk write
 * happens in the background. Getters supply defaults: isFirstUse is true on a fresh install, and
 * adTimeStamp and session are empty strings.
 */
package com.sdk.commplatform.dynamic.android.config;

import android.content.Context;
import android.content.SharedPreferences;

public class SDKSharePreference
{
  private static SharedPreferences get(Context context)
  {
    return context.getSharedPreferences("gamesdk_pref", Context.MODE_PRIVATE);
  }

  /**
   * Stays true until WebViewLoadService sets it false, so every init before that starts the cache
   * service.
   */
  public static boolean getIsFirstUse(Context context)
  {
    return get(context).getBoolean("isFirstUse", true);
  }

  public static void setIsFirstUse(Context context, boolean value)
  {
    get(context).edit().putBoolean("isFirstUse", value).apply();
  }

  public static void setIsInit(Context context, boolean value)
  {
    get(context).edit().putBoolean("isInit", value).apply();
  }

  public static void setQueryInterval(Context context, int value)
  {
    get(context).edit().putInt("queryInterval", value).apply();
  }

  public static void setMaxQueryInterval(Context context, int value)
  {
    get(context).edit().putInt("maxQueryInterval", value).apply();
  }

  public static void setAutoLoginFailPolicy(Context context, int value)
  {
    get(context).edit().putInt("autoLoginFailPolicy", value).apply();
  }

  public static void setTraceTime(Context context, int value)
  {
    get(context).edit().putInt("traceTime", value).apply();
  }

  public static void setTraceExpires(Context context, long value)
  {
    get(context).edit().putLong("traceExpires", value).apply();
  }

  public static void setGstorePackageName(Context context, String value)
  {
    get(context).edit().putString("gstorePackageName", value).apply();
  }

  public static void setSmsCodeList(Context context, String value)
  {
    get(context).edit().putString("smsCodeList", value).apply();
  }

  public static String getADTimeStamp(Context context)
  {
    // With the default "", the first init with a non-empty server timestamp takes the ad refresh
    // branch.
    return get(context).getString("adTimeStamp", "");
  }

  public static void setADTimeStamp(Context context, String value)
  {
    get(context).edit().putString("adTimeStamp", value).apply();
  }

  public static String getSession(Context context)
  {
    // refreshSession2 posts this as the body, so the first refresh is a POST with an empty body.
    return get(context).getString("session", "");
  }

  public static void setSession(Context context, String value)
  {
    get(context).edit().putString("session", value).apply();
  }
}
