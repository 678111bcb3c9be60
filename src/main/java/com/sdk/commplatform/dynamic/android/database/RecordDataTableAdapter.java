package com.sdk.commplatform.dynamic.android.database;

import android.content.Context;

public class RecordDataTableAdapter
{
  public static int delete(Context paramContext)
  {
    return UserDBUtils.delete(paramContext, "RecordDataTable", null, null);
  }
}
