/*
 * Adds one row to RecordDataTable with the current time. The row stays there until the next upload
 * clears the table. Returns the new row id, or -1 when the insert fails.
 */
package com.sdk.commplatform.dynamic.android.config;

import android.content.ContentValues;
import android.content.Context;

import com.sdk.commplatform.dynamic.android.database.UserDBUtils;

public class RecordDataUtil
{
  public static long reportData(Context context, String account, String action, String cost, String result)
  {
    ContentValues values = new ContentValues();
    values.put("account", account);
    values.put("action", action);
    values.put("cost", cost);
    values.put("result", result);
    values.put("time", System.currentTimeMillis());
    return UserDBUtils.insert(context, "RecordDataTable", values);
  }
}
