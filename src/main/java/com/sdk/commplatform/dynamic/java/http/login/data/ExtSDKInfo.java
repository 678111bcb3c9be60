/*
 * One provider's credentials, stored as one ExtSDKDataTable row.
 */
package com.sdk.commplatform.dynamic.java.http.login.data;

public class ExtSDKInfo
{
  public String providerId;
  public String appid;
  public String appSecret;
}
