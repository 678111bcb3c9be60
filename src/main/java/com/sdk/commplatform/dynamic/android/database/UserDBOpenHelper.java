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
  public UserDBOpenHelper(Context paramContext)
  {
    this(paramContext, "gamesdk.db", null, 5);
    Logger.d("UserDBOpenHelper", "new UserDBOpenHelper");
  }

  public UserDBOpenHelper(Context paramContext, String paramString, SQLiteDatabase.CursorFactory paramCursorFactory, int paramInt)
  {
    super(paramContext, paramString, paramCursorFactory, paramInt);
  }

  private void afterCreate(SQLiteDatabase paramSQLiteDatabase)
  {
  }

  /**
   * Dropping AdPicTable discards its existing rows before the ad table is created.
   */
  private void upgradeTo2(SQLiteDatabase paramSQLiteDatabase)
  {
    Logger.d("UserDBOpenHelper", "UpdateTo2 db.execSQL(ADInfo.CREATE_TABLE_STR.toString())");
    paramSQLiteDatabase.execSQL("drop table AdPicTable");
    paramSQLiteDatabase.execSQL(ADInfo.CREATE_TABLE_STR.toString());
  }

  private void upgradeTo3(SQLiteDatabase paramSQLiteDatabase)
  {
    Logger.d("UserDBOpenHelper", "Update2To3 db.execSQL(RECORD_DATA_TABLE2.CREATE_TABLE_STR.toString())");
    paramSQLiteDatabase.execSQL(RecordDataInfo2.CREATE_TABLE_STR.toString());
  }

  private void upgradeTo4(SQLiteDatabase paramSQLiteDatabase)
  {
    Logger.d("UserDBOpenHelper", "Update3To4 db.execSQL(PTInfo.CREATE_SKU_TABLE.toString())");
    // This alters the table created in upgradeTo3, so upgradeTo3 must run before this step.
    paramSQLiteDatabase.execSQL(RecordDataInfo2.ALTER.toString());
    paramSQLiteDatabase.execSQL(ServiceDataInfo.CREATE_SKU_TABLE.toString());
  }

  private void upgradeTo5(SQLiteDatabase paramSQLiteDatabase)
  {
    Logger.d("UserDBOpenHelper", "Update4To5 db.execSQL(ExtSDKDataInfo.CREATE_TABLE_STR.toString())");
    paramSQLiteDatabase.execSQL(ExtSDKDataInfo.CREATE_TABLE_STR.toString());
  }

  /**
   * A fresh database gets every table directly, including those the upgrade steps add.
   * RecordDataInfo2.ALTER follows its create here just as it does in upgradeTo4.
   */
  @Override
  public final void onCreate(SQLiteDatabase paramSQLiteDatabase)
  {
    Logger.d("UserDBOpenHelper", "onCreate");
    paramSQLiteDatabase.execSQL(ADInfo.CREATE_TABLE_STR.toString());
    paramSQLiteDatabase.execSQL(ActiveRecordInfo.CREATE_TABLE_STR.toString());
    paramSQLiteDatabase.execSQL(RecordDataInfo.CREATE_TABLE_STR.toString());
    paramSQLiteDatabase.execSQL(RecordDataInfo2.CREATE_TABLE_STR.toString());
    paramSQLiteDatabase.execSQL(RecordDataInfo2.ALTER.toString());
    paramSQLiteDatabase.execSQL(ServiceDataInfo.CREATE_SKU_TABLE.toString());
    paramSQLiteDatabase.execSQL(ExtSDKDataInfo.CREATE_TABLE_STR.toString());
    afterCreate(paramSQLiteDatabase);
  }

  @Override
  public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
  {
    Logger.d("UserDBOpenHelper", "onUpgrade oldVersion = " + paramInt1);
    Logger.d("UserDBOpenHelper", "onUpgrade newVersion = " + paramInt2);
    // Each case runs every step from the old version onward, in order. For example, an old version
    // of 2 runs steps 3, 4 and 5. Any new step must be appended to every case.
    switch (paramInt1)
    {
    case 1:
      upgradeTo2(paramSQLiteDatabase);
      upgradeTo3(paramSQLiteDatabase);
      upgradeTo4(paramSQLiteDatabase);
      upgradeTo5(paramSQLiteDatabase);
      break;
    case 2:
      upgradeTo3(paramSQLiteDatabase);
      upgradeTo4(paramSQLiteDatabase);
      upgradeTo5(paramSQLiteDatabase);
      break;
    case 3:
      upgradeTo4(paramSQLiteDatabase);
      upgradeTo5(paramSQLiteDatabase);
      break;
    case 4:
      upgradeTo5(paramSQLiteDatabase);
      break;
    default:
      break;
    }
  }
}
