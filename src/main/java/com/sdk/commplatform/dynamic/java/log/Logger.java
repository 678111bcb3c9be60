/*
 * Thin wrappers over android.util.Log, so all SDK logging goes through one class.
 */
package com.sdk.commplatform.dynamic.java.log;

import android.util.Log;

public class Logger
{
  public static void d(String tag, String msg)
  {
    Log.d(tag, msg);
  }

  public static void e(String tag, String msg, Throwable throwable)
  {
    Log.e(tag, msg, throwable);
  }
}
