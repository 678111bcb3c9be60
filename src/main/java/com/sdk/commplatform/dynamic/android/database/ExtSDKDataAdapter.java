/*
 * Stores and reads rows of provider id, app id and app secret in ExtSDKDataTable through
 * UserDBUtils. insert copies an ExtSDKInfo's three fields into ContentValues. query walks the
 * returned cursor and builds one ExtSDKInfo per row with toExtSDKInfo. delete passes no selection
 * or arguments.
 */
package com.sdk.commplatform.dynamic.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sdk.commplatform.dynamic.java.http.login.data.ExtSDKInfo;
import com.sdk.commplatform.dynamic.java.log.Logger;

import java.util.ArrayList;

public class ExtSDKDataAdapter
{
  private static final String TAG = "ExtSDKDataAdapter";

  /**
   * The cursor must already be positioned on a row and include all three columns, because each
   * field is looked up by column name.
   */
  private static ExtSDKInfo toExtSDKInfo(Cursor cursor)
  {
    ExtSDKInfo info = new ExtSDKInfo();
    info.providerId = cursor.getString(cursor.getColumnIndex("providerId"));
    info.appid = cursor.getString(cursor.getColumnIndex("appid"));
    info.appSecret = cursor.getString(cursor.getColumnIndex("appSecret"));
    return info;
  }

  public static int delete(Context context)
  {
    Logger.d(TAG, "delete");
    return UserDBUtils.delete(context, "ExtSDKDataTable", null, null);
  }

  public static long insert(Context context, ExtSDKInfo info)
  {
    Logger.d(TAG, "insert");
    // A null info returns -1 without touching the database, which tells it apart from the 0
    // returned when an exception is caught below.
    if (info == null)
      return -1L;
    try
    {
      ContentValues values = new ContentValues();
      values.put("providerId", info.providerId);
      values.put("appid", info.appid);
      values.put("appSecret", info.appSecret);
      return UserDBUtils.insert(context, "ExtSDKDataTable", values);
    }
    catch (Exception e)
    {
      Logger.e(TAG, "e = ", e);
    }
    return 0L;
  }

  public static ArrayList<ExtSDKInfo> query(Context context)
  {
    ArrayList<ExtSDKInfo> list = new ArrayList<>();
    Cursor cursor = null;
    try
    {
      cursor = UserDBUtils.query(context, "ExtSDKDataTable", null, null, null, null, null, null);
      // A null or empty cursor yields an empty list rather than an error. The finally block closes
      // the cursor on every path, including the early return in the catch.
      if ((cursor != null) && (cursor.getCount() > 0))
      {
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
          list.add(toExtSDKInfo(cursor));
          cursor.moveToNext();
        }
      }
    }
    catch (Exception e)
    {
      Logger.e(TAG, "e = ", e);
      return list;
    }
    finally
    {
      if (cursor != null)
        cursor.close();
    }
    return list;
  }
}
