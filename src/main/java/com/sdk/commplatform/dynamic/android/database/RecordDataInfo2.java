/*
 * Creation SQL plus a later ALTER that adds time. DatabaseTest checks that old databases end up
 * with that column.
 */
package com.sdk.commplatform.dynamic.android.database;

public class RecordDataInfo2
{
  public static final StringBuffer CREATE_TABLE_STR = new StringBuffer("create table RecordDataTable2(_id INTEGER primary key autoincrement,data text)");
  public static final StringBuffer ALTER = new StringBuffer("alter table RecordDataTable2 add column time INTEGER");
}
