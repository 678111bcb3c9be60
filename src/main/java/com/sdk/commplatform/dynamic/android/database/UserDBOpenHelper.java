/*
 * Creates and migrates the gamesdk.db schema, taking each table definition from the statement
 * strings on the *Info classes. A new database gets every table at once through onCreate. An older
 * database is brought forward by onUpgrade, which chains the upgradeToN steps from its stored
 * version up to 5, running each step once and in order.
 */
package com.sdk.commplatform.dynamic.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sdk.commplatform.dynamic.java.log.Logger;

public class UserDBOpenHelper extends SQLiteOpenHelper
{
  private static final String TAG = "UserDBOpenHelper";

  /**
   * Opens gamesdk.db at schema version 5. SQLiteOpenHelper calls onUpgrade only when the stored
   * version is lower.
   */
  public UserDBOpenHelper(Context context)
  {
    this(context, "gamesdk.db", null, 5);
    Logger.d(TAG, "new UserDBOpenHelper");
  }

  public UserDBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
  {
    super(context, name, factory, version);
  }

  private void afterCreate(SQLiteDatabase db)
  {
  }

  private void upgradeTo2(SQLiteDatabase db)
  {
    Logger.d(TAG, "UpdateTo2 db.execSQL(ADInfo.CREATE_TABLE_STR.toString())");
    // A version-1 database is expected to still contain AdPicTable, which is dropped and replaced
    // by the table ADInfo defines.
    db.execSQL("drop table AdPicTable");
    db.execSQL(ADInfo.CREATE_TABLE_STR.toString());
  }

  private void upgradeTo3(SQLiteDatabase db)
  {
    Logger.d(TAG, "Update2To3 db.execSQL(RECORD_DATA_TABLE2.CREATE_TABLE_STR.toString())");
    db.execSQL(RecordDataInfo2.CREATE_TABLE_STR.toString());
  }

  private void upgradeTo4(SQLiteDatabase db)
  {
    Logger.d(TAG, "Update3To4 db.execSQL(PTInfo.CREATE_SKU_TABLE.toString())");
    // ALTER runs right after the RecordDataInfo2 table that upgradeTo3 created, in the same order
    // onCreate uses.
    db.execSQL(RecordDataInfo2.ALTER.toString());
    db.execSQL(ServiceDataInfo.CREATE_SKU_TABLE.toString());
  }

  private void upgradeTo5(SQLiteDatabase db)
  {
    Logger.d(TAG, "Update4To5 db.execSQL(ExtSDKDataInfo.CREATE_TABLE_STR.toString())");
    db.execSQL(ExtSDKDataInfo.CREATE_TABLE_STR.toString());
  }

  @Override
  public final void onCreate(SQLiteDatabase db)
  {
    Logger.d(TAG, "onCreate");
    db.execSQL(ADInfo.CREATE_TABLE_STR.toString());
    db.execSQL(ActiveRecordInfo.CREATE_TABLE_STR.toString());
    db.execSQL(RecordDataInfo.CREATE_TABLE_STR.toString());
    db.execSQL(RecordDataInfo2.CREATE_TABLE_STR.toString());
    // Fresh installs still apply ALTER after the create statement, so they end with the same
    // schema as a database that reached version 4 through upgradeTo3 and upgradeTo4.
    db.execSQL(RecordDataInfo2.ALTER.toString());
    db.execSQL(ServiceDataInfo.CREATE_SKU_TABLE.toString());
    db.execSQL(ExtSDKDataInfo.CREATE_TABLE_STR.toString());
    afterCreate(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    Logger.d(TAG, "onUpgrade oldVersion = " + oldVersion);
    Logger.d(TAG, "onUpgrade newVersion = " + newVersion);
    // Each case lists its remaining steps explicitly instead of falling through; for example,
    // oldVersion 2 runs upgradeTo3, upgradeTo4 and upgradeTo5. Any other value, including 5,
    // changes nothing, so a new version needs its step added to every case.
    switch (oldVersion)
    {
    case 1:
      upgradeTo2(db);
      upgradeTo3(db);
      upgradeTo4(db);
      upgradeTo5(db);
      break;
    case 2:
      upgradeTo3(db);
      upgradeTo4(db);
      upgradeTo5(db);
      break;
    case 3:
      upgradeTo4(db);
      upgradeTo5(db);
      break;
    case 4:
      upgradeTo5(db);
      break;
    default:
      break;
    }
  }
}
