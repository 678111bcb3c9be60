/*
 * One ad image URL. Its last path segment names the downloaded file.
 */
package com.sdk.commplatform.dynamic.java.http.login.data;

public class AdPicInfo
{
  public String url;
}
