/*
 * Gives the SDK's tables insert, delete and query through one shared database helper. The helper
 * belongs to one application context. A call with a different application context object closes it
 * and builds a new one, and synchronized keeps two threads from doing this at once.
 */
package com.sdk.commplatform.dynamic.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UserDBUtils
{
  private static UserDBOpenHelper helper;
  private static Context helperContext;

  private static synchronized SQLiteDatabase getDatabase(Context context)
  {
    // An identity check, so the helper is rebuilt only when the application context object
    // changes.
    if (helperContext != context.getApplicationContext())
    {
      if (helper != null)
        helper.close();
      helperContext = context.getApplicationContext();
      helper = new UserDBOpenHelper(helperContext);
    }
    return helper.getWritableDatabase();
  }

  public static long insert(Context context, String table, ContentValues values)
  {
    // Returns the new row id, or -1 when SQLite rejects the row.
    return getDatabase(context).insert(table, null, values);
  }

  public static int delete(Context context, String table, String whereClause, String[] whereArgs)
  {
    // A null where clause removes every row. Returns the number of rows removed.
    return getDatabase(context).delete(table, whereClause, whereArgs);
  }

  public static Cursor query(Context context, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy)
  {
    // The caller must close the cursor. Commplatform does this with try-with-resources.
    return getDatabase(context).query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
  }
}
