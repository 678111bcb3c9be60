/*
 * Holds the column names and the CREATE TABLE statement for ExtSDKDataTable, which
 * UserDBOpenHelper runs on a fresh install and when upgrading to version 5.
 */
package com.sdk.commplatform.dynamic.android.database;

public class ExtSDKDataInfo
{
  public static final String APPID = "appid";
  public static final String APPSECRET = "appSecret";
  public static final StringBuffer CREATE_TABLE_STR;
  public static final String EXTSDK_DATA_TABLE = "ExtSDKDataTable";
  public static final String ID = "_id";
  public static final String PROVIDERID = "providerId";

  static
  {
    StringBuffer sql = new StringBuffer();
    sql.append("create table ");
    sql.append("ExtSDKDataTable");
    sql.append("(");
    // Only _id is a key, so inserting the same provider twice creates two separate rows.
    sql.append("_id").append(" INTEGER primary key autoincrement,");
    sql.append("providerId").append(" text,");
    sql.append("appid").append(" text,");
    sql.append("appSecret").append(" text");
    sql.append(")");
    CREATE_TABLE_STR = sql;
  }
}
