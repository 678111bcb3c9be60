/*
 * SQL for ActiveRecordTable, which gets one timestamp row each minute.
 */
package com.sdk.commplatform.dynamic.android.database;

public class ActiveRecordInfo
{
  public static final StringBuffer CREATE_TABLE_STR = new StringBuffer("create table ActiveRecordTable(_id INTEGER primary key autoincrement,time INTEGER)");
}
