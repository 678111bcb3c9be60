/*
 * Runs the SDK start-up. init keeps the activity, listener and start time in statics, then fetches
 * the init response on a new thread and passes it to InitResultTask, which calls back into the
 * methods here. Every request goes through request, which turns an IOException into a log line and
 * a null result, so callers test for null instead of catching. InitResultTask and the callbacks
 * read the same statics, so init must run first. Both timers share one single-thread executor, so
 * their tasks never overlap.
 */
package com.sdk.commplatform.dynamic.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;

import com.sdk.commplatform.dynamic.android.config.SDKSharePreference;
import com.sdk.commplatform.dynamic.android.database.RecordDataTableAdapter;
import com.sdk.commplatform.dynamic.android.database.UserDBUtils;
import com.sdk.commplatform.dynamic.android.utils.GAUtils;
import com.sdk.commplatform.dynamic.android.utils.NetworkUtils;
import com.sdk.commplatform.dynamic.java.http.HttpHeadConfig;
import com.sdk.commplatform.dynamic.java.http.login.data.AdPicInfo;
import com.sdk.commplatform.dynamic.java.http.login.data.InitResult;
import com.sdk.commplatform.dynamic.java.log.Logger;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Commplatform
{
  private static final String TAG = "NdCommplatform";
  private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
  public static OnInitCompleteListener initListener;
  public static Context appContext;
  public static Activity activity;
  public static long initStartTime;
  /**
   * InitResultTask replaces this with the parsed result.
   */
  public InitResult initResult = new InitResult();

  public void init(Activity activity, OnInitCompleteListener listener)
  {
    Commplatform.activity = activity;
    appContext = activity.getApplicationContext();
    initListener = listener;
    initStartTime = System.currentTimeMillis();
    // If the request fails, nothing else runs and the listener is never called.
    new Thread(() ->
    {
      String initXml = request("/tpf/i/init.action", null);
      if (initXml != null)
        new InitResultTask(this, initXml).run();
    }).start();
  }

  private static String request(String url, String body)
  {
    try
    {
      return new String(HttpHeadConfig.request(url, body), StandardCharsets.UTF_8);
    }
    catch (IOException e)
    {
      Logger.e(TAG, "request " + url + " failed", e);
      return null;
    }
  }

  private static void download(String url, boolean replace)
  {
    try
    {
      // The local name is the URL's last path segment, so a URL ending in pic1.png is saved as
      // pic1.png in the files dir. Two URLs that end alike share one file.
      File file = new File(appContext.getFilesDir(), url.substring(url.lastIndexOf('/') + 1));
      // With replace set the file is always overwritten; without it an existing file is kept. Any
      // exception, including one from a null url, is only logged.
      if (replace || !file.exists())
        Files.write(file.toPath(), HttpHeadConfig.request(url, null));
    }
    catch (Exception e)
    {
      Logger.e(TAG, "download " + url + " failed", e);
    }
  }

  public void uploadRecordDataByDay()
  {
    StringBuilder body = new StringBuilder();
    try (Cursor cursor = UserDBUtils.query(appContext, "RecordDataTable", null, null, null, null, null, null))
    {
      while (cursor.moveToNext())
      {
        // Column 0 (_id) is skipped. A row (1, null, /tpf/i/init.action, 120, 0, t) adds
        // "\t/tpf/i/init.action\t120\t0\tt", with null written as an empty string.
        for (int i = 1; i < cursor.getColumnCount(); i++)
          body.append(Objects.toString(cursor.getString(i), "")).append('\t');
        // Turns the row's trailing tab into its line break.
        body.setCharAt(body.length() - 1, '\n');
      }
    }
    // Nothing is sent for an empty table.
    if (body.length() > 0)
      request("/tpf/r/record.action", body.toString());
  }

  public void startRecordDataTimer()
  {
    // The first upload runs one day after this call, then once a day. Each call adds another
    // schedule.
    timer.scheduleAtFixedRate(() ->
    {
      uploadRecordDataByDay();
      RecordDataTableAdapter.delete(appContext);
    }, 1, 1, TimeUnit.DAYS);
  }

  public void saveSmsCodeList(String smsCode)
  {
    SDKSharePreference.setSmsCodeList(appContext, smsCode);
  }

  public void refreshSession2()
  {
    // The stored session, empty at first, is posted as the body. A failed request keeps the old
    // session.
    String session = request("/tpf/s/session.action", SDKSharePreference.getSession(appContext));
    if (session != null)
      SDKSharePreference.setSession(appContext, session);
  }

  public static void downloadDynamicSdk(Commplatform platform, InitResult result)
  {
    download(result.dynamicSdkUrl, true);
  }

  public static void handleAds(Commplatform platform, InitResult result, String networkTypeName)
  {
    // Clearing first leaves only the latest ad URLs in the table.
    UserDBUtils.delete(appContext, "AdPicTable", null, null);
    for (AdPicInfo pic : result.adPicList)
    {
      ContentValues values = new ContentValues();
      values.put("url", pic.url);
      UserDBUtils.insert(appContext, "AdPicTable", values);
    }
    // Files download only when the network type name is WIFI. Otherwise only the URLs are stored
    // until a later init calls checkAndDownloadAds.
    if ("WIFI".equals(networkTypeName))
      platform.checkAndDownloadAds();
  }

  public void checkAndDownloadAds()
  {
    try (Cursor cursor = UserDBUtils.query(appContext, "AdPicTable", new String[] {"url"}, null, null, null, null, null))
    {
      while (cursor.moveToNext())
        download(cursor.getString(0), false);
    }
  }

  public void startActiveRecordTimer()
  {
    // A delay of 0 writes the first row at once, then one row each minute.
    timer.scheduleAtFixedRate(() ->
    {
      ContentValues values = new ContentValues();
      values.put("time", System.currentTimeMillis());
      UserDBUtils.insert(appContext, "ActiveRecordTable", values);
    }, 0, 1, TimeUnit.MINUTES);
  }

  public static void registerNetworkReceiver(Commplatform platform, String networkTypeName)
  {
    appContext.registerReceiver(new BroadcastReceiver()
    {
      // Starting from the type seen at init means only later changes are reported. Null stands for
      // no network, and Objects.equals handles it.
      private String typeName = networkTypeName;

      @Override
      public void onReceive(Context context, Intent intent)
      {
        String newTypeName = NetworkUtils.getNetworkTypeName(context);
        if (!Objects.equals(newTypeName, typeName))
        {
          typeName = newTypeName;
          GAUtils.submitEvent("networkinfo_connectiontype", newTypeName);
        }
      }
    }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }
}
