/*
 * Empties RecordDataTable and returns the number of rows removed.
 */
package com.sdk.commplatform.dynamic.android.database;

import android.content.Context;

public class RecordDataTableAdapter
{
  public static int delete(Context context)
  {
    return UserDBUtils.delete(context, "RecordDataTable", null, null);
  }
}
