/*
 * SQL that creates AdPicTable, which holds one ad URL per row.
 */
package com.sdk.commplatform.dynamic.android.database;

public class ADInfo
{
  public static final StringBuffer CREATE_TABLE_STR = new StringBuffer("create table AdPicTable(_id INTEGER primary key autoincrement,url text)");
}
