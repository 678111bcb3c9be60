/*
 * SQL that creates SkuTable, which holds one sku text per row.
 */
package com.sdk.commplatform.dynamic.android.database;

public class ServiceDataInfo
{
  public static final StringBuffer CREATE_SKU_TABLE = new StringBuffer("create table SkuTable(_id INTEGER primary key autoincrement,sku text)");
}
