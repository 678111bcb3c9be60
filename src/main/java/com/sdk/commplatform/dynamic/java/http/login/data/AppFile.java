/*
 * Either field, when non-empty, marks an app update during init.
 */
package com.sdk.commplatform.dynamic.java.http.login.data;

public class AppFile
{
  public String url;
  public String patchURL;
}
