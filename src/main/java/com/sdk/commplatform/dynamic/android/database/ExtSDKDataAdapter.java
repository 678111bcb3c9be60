package com.sdk.commplatform.dynamic.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sdk.commplatform.dynamic.java.http.login.data.ExtSDKInfo;
import com.sdk.commplatform.dynamic.java.log.Logger;

import java.util.ArrayList;

/**
 * Reads and writes ext SDK credentials in ExtSDKDataTable. The column names must match
 * ExtSDKDataInfo.
 */
public class ExtSDKDataAdapter
{
  private static final String TAG = "ExtSDKDataAdapter";

  /**
   * Maps the cursor's current row. The cursor must already be positioned on a row.
   */
  private static ExtSDKInfo toExtSDKInfo(Cursor paramCursor)
  {
    ExtSDKInfo localExtSDKInfo = new ExtSDKInfo();
    localExtSDKInfo.providerId = paramCursor.getString(paramCursor.getColumnIndex("providerId"));
    localExtSDKInfo.appid = paramCursor.getString(paramCursor.getColumnIndex("appid"));
    localExtSDKInfo.appSecret = paramCursor.getString(paramCursor.getColumnIndex("appSecret"));
    return localExtSDKInfo;
  }

  public static int delete(Context paramContext)
  {
    Logger.d("ExtSDKDataAdapter", "delete");
    // Passing null for the where clause and its arguments removes every row. The return value is
    // the count reported by UserDBUtils.
    return UserDBUtils.delete(paramContext, "ExtSDKDataTable", null, null);
  }

  /**
   * Returns -1 for null input and 0 if the insert throws. Otherwise it returns the value from
   * UserDBUtils.insert.
   */
  public static long insert(Context paramContext, ExtSDKInfo paramExtSDKInfo)
  {
    Logger.d("ExtSDKDataAdapter", "insert");
    if (paramExtSDKInfo == null)
      return -1L;
    try
    {
      ContentValues values = new ContentValues();
      values.put("providerId", paramExtSDKInfo.providerId);
      values.put("appid", paramExtSDKInfo.appid);
      values.put("appSecret", paramExtSDKInfo.appSecret);
      long l = UserDBUtils.insert(paramContext, "ExtSDKDataTable", values);
      return l;
    }
    catch (Exception localException)
    {
      Logger.e("ExtSDKDataAdapter", "e = ", localException);
    }
    return 0L;
  }

  /**
   * Returns an empty list when there are no rows or on any error, never null. The cursor is closed
   * on every path.
   */
  public static ArrayList<ExtSDKInfo> query(Context paramContext)
  {
    ArrayList<ExtSDKInfo> localArrayList = new ArrayList<>();
    Cursor localCursor = null;
    try
    {
      localCursor = UserDBUtils.query(paramContext, "ExtSDKDataTable", null, null, null, null, null, null);
      if ((localCursor != null) && (localCursor.getCount() > 0))
      {
        localCursor.moveToFirst();
        while (!localCursor.isAfterLast())
        {
          localArrayList.add(toExtSDKInfo(localCursor));
          localCursor.moveToNext();
        }
      }
    }
    catch (Exception localException)
    {
      Logger.e("ExtSDKDataAdapter", "e = ", localException);
      return localArrayList;
    }
    finally
    {
      if (localCursor != null)
        localCursor.close();
    }
    return localArrayList;
  }
}
