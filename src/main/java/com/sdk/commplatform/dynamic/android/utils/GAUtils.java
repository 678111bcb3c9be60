/*
 * Keeps the channel set during init and writes each event as a debug log line. Events sent before
 * setChannel show channel=null.
 */
package com.sdk.commplatform.dynamic.android.utils;

import com.sdk.commplatform.dynamic.java.log.Logger;

/** Stand-in for Google Analytics, whose library can't be had here: events go to the log. */
public class GAUtils
{
  private static String channel;

  public static void setChannel(String channel)
  {
    GAUtils.channel = channel;
  }

  public static void submitEvent(String action, String label)
  {
    Logger.d("GAUtils", "channel=" + channel + " event " + action + "=" + label);
  }
}
