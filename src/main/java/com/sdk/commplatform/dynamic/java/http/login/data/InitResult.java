/*
 * Parsed init response. Absent elements leave fields null or 0. The Vectors start empty so the
 * parser can append to them.
 */
package com.sdk.commplatform.dynamic.java.http.login.data;

import java.util.Vector;

public class InitResult
{
  public String smsCode;
  public AppFile appFile;
  public int queryIntervals;
  public int maxQueryInterVal;
  public int autoLoginFailPolicy;
  public int tracePeriod;
  public String gstorePackageName;
  public String adTimeStamp;
  public String dynamicSdkUrl;
  public Vector<ExtSDKInfo> extSDKInfoList = new Vector<>();
  public Vector<AdPicInfo> adPicList = new Vector<>();
}
