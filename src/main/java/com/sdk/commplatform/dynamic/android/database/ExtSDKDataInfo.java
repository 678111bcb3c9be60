package com.sdk.commplatform.dynamic.android.database;

/**
 * Schema for ExtSDKDataTable. The column names here are the keys used by ExtSDKDataAdapter.
 */
public class ExtSDKDataInfo
{
  public static final String APPID = "appid";
  public static final String APPSECRET = "appSecret";
  public static final StringBuffer CREATE_TABLE_STR;
  public static final String EXTSDK_DATA_TABLE = "ExtSDKDataTable";
  public static final String ID = "_id";
  public static final String PROVIDERID = "providerId";

  /**
   * Builds "create table ExtSDKDataTable(_id INTEGER primary key autoincrement,providerId
   * text,appid text,appSecret text)".
   */
  static
  {
    StringBuffer localStringBuffer = new StringBuffer();
    localStringBuffer.append("create table ");
    localStringBuffer.append("ExtSDKDataTable");
    localStringBuffer.append("(");
    localStringBuffer.append("_id").append(" INTEGER primary key autoincrement,");
    localStringBuffer.append("providerId").append(" text,");
    localStringBuffer.append("appid").append(" text,");
    localStringBuffer.append("appSecret").append(" text");
    localStringBuffer.append(")");
    CREATE_TABLE_STR = localStringBuffer;
  }
}
