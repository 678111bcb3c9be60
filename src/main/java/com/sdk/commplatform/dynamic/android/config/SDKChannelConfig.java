/*
 * Static setting read during init. Only the value 1 turns on ad handling.
 */
package com.sdk.commplatform.dynamic.android.config;

public class SDKChannelConfig
{
  /** Set by the game: 1 shows ads. */
  public static int appType;
}
