/*
 * SQL for RecordDataTable. Uploads send every column after _id, separated by tabs.
 */
package com.sdk.commplatform.dynamic.android.database;

public class RecordDataInfo
{
  public static final StringBuffer CREATE_TABLE_STR = new StringBuffer("create table RecordDataTable(_id INTEGER primary key autoincrement,account text,action text,cost text,result text,time INTEGER)");
}
