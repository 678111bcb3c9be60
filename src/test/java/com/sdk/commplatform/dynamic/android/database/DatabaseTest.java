/*
 * Checks the ext SDK adapter, and checks that the database helper provides every table to a new
 * database and to older ones.
 */
package com.sdk.commplatform.dynamic.android.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sdk.commplatform.dynamic.java.http.login.data.ExtSDKInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest
{
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void extSDKDataInsertQueryDelete()
  {
    // Two rows, p1/a1/s1 and p2/a2/s2, which read back in insert order.
    for (int i = 1; i < 3; i++)
    {
      ExtSDKInfo info = new ExtSDKInfo();
      info.providerId = "p" + i;
      info.appid = "a" + i;
      info.appSecret = "s" + i;
      ExtSDKDataAdapter.insert(context, info);
    }
    StringBuilder rows = new StringBuilder();
    for (ExtSDKInfo info : ExtSDKDataAdapter.query(context))
      rows.append(info.providerId + info.appid + info.appSecret);
    assertEquals("p1a1s1p2a2s2", rows.toString());
    assertEquals(2, ExtSDKDataAdapter.delete(context));
    assertEquals(0, ExtSDKDataAdapter.query(context).size());
    // A null info is not stored and gives -1.
    assertEquals(-1L, ExtSDKDataAdapter.insert(context, null));
  }

  private void assertEveryTable()
  {
    try (UserDBOpenHelper helper = new UserDBOpenHelper(context))
    {
      // The join fails if any table is missing, and the where clause fails if RecordDataTable2
      // lacks the time column added by the ALTER.
      helper.getWritableDatabase().rawQuery("select * from AdPicTable, ActiveRecordTable, RecordDataTable, SkuTable, ExtSDKDataTable, RecordDataTable2 where RecordDataTable2.time > 0", null).close();
    }
  }

  @Test
  public void newAndOldDatabasesGetEveryTable()
  {
    assertEveryTable();
    context.deleteDatabase("gamesdk.db");
    // Builds a version 1 database with only the first three tables, so the helper must add the
    // rest when it opens it.
    SQLiteDatabase old = context.openOrCreateDatabase("gamesdk.db", Context.MODE_PRIVATE, null);
    old.execSQL(ADInfo.CREATE_TABLE_STR.toString());
    old.execSQL(ActiveRecordInfo.CREATE_TABLE_STR.toString());
    old.execSQL(RecordDataInfo.CREATE_TABLE_STR.toString());
    old.setVersion(1);
    old.close();
    assertEveryTable();
    old = context.openOrCreateDatabase("gamesdk.db", Context.MODE_PRIVATE, null);
    // A version 4 database without ExtSDKDataTable must get that table back.
    old.execSQL("drop table ExtSDKDataTable");
    old.setVersion(4);
    old.close();
    assertEveryTable();
  }
}
