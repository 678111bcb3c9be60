/*
 * Applies the init response: it parses the text into the platform's InitResult, then stores
 * settings, records, ext SDK rows and ad URLs, and tells the listener on the UI thread. It runs on
 * the thread started by Commplatform.init, so its requests and database writes stay off the UI
 * thread. It reads the statics that init set. Registering the network receiver is its last step,
 * and the tests wait for that as the sign that it finished.
 */
package com.sdk.commplatform.dynamic.android;

import android.content.Intent;

import com.sdk.commplatform.ProxyService;
import com.sdk.commplatform.dynamic.android.config.RecordDataUtil;
import com.sdk.commplatform.dynamic.android.config.SDKChannelConfig;
import com.sdk.commplatform.dynamic.android.config.SDKSharePreference;
import com.sdk.commplatform.dynamic.android.database.ExtSDKDataAdapter;
import com.sdk.commplatform.dynamic.android.database.RecordDataTableAdapter;
import com.sdk.commplatform.dynamic.android.utils.GAUtils;
import com.sdk.commplatform.dynamic.android.utils.NetworkUtils;
import com.sdk.commplatform.dynamic.java.http.HttpHeadConfig;
import com.sdk.commplatform.dynamic.java.http.login.JniGetInitResultAdapter;
import com.sdk.commplatform.dynamic.java.http.login.data.AppFile;
import com.sdk.commplatform.dynamic.java.http.login.data.ExtSDKInfo;
import com.sdk.commplatform.dynamic.java.log.Logger;

class InitResultTask implements Runnable
{
  final Commplatform platform;
  final String initXml;

  InitResultTask(Commplatform platform, String initXml)
  {
    this.platform = platform;
    this.initXml = initXml;
  }

  @Override
  public void run()
  {
    // With no init listener registered, none of the post-init work below runs at all.
    if (Commplatform.initListener == null)
    {
      Logger.d("NdCommplatform", "init callback cb is null");
    }
    else
    {
      try
      {
        // The init XML is parsed as UTF-8 bytes. On a parse failure init stops after the log.
        this.platform.initResult = JniGetInitResultAdapter.getInstance().parseInitResult(null, this.initXml.getBytes("UTF-8"));
      }
      catch (Exception e)
      {
        Logger.d("NdCommplatform", "JniGetInitResultAdapter parse initxml failed");
        return;
      }
      Logger.d("NdCommplatform", "init  initSuccess");
      GAUtils.setChannel(HttpHeadConfig.getChannel());
      // The WebView cache service starts only while the first-use flag is set. It is started
      // through ProxyService with the target class name passed as an extra.
      if (SDKSharePreference.getIsFirstUse(Commplatform.appContext))
      {
        Logger.d("NdCommplatform", "ProxyWebViewService cache start");
        Intent intent = new Intent();
        intent.setClass(Commplatform.appContext, ProxyService.class);
        intent.putExtra("extra.class", "com.sdk.commplatform.dynamic.android.service.WebViewLoadService");
        Commplatform.appContext.startService(intent);
      }
      long now = System.currentTimeMillis();
      // Reports init duration as the elapsed milliseconds since initStartTime, sent as a string.
      RecordDataUtil.reportData(Commplatform.appContext, null, "/tpf/i/init.action", String.valueOf(now - Commplatform.initStartTime), "0");
      // The upload includes the timing row that reportData just inserted, so the first post begins
      // with the init action record.
      this.platform.uploadRecordDataByDay();
      // The record table is cleared only after the day's records have been uploaded.
      RecordDataTableAdapter.delete(Commplatform.appContext);
      // Adds a daily schedule. It first fires one day from now.
      this.platform.startRecordDataTimer();
      this.platform.saveSmsCodeList(this.platform.initResult.smsCode);
      AppFile appFile = this.platform.initResult.appFile;
      // Server values are stored as sent. tracePeriod is stored both raw and as an absolute
      // expiry.
      SDKSharePreference.setQueryInterval(Commplatform.appContext, this.platform.initResult.queryIntervals);
      SDKSharePreference.setMaxQueryInterval(Commplatform.appContext, this.platform.initResult.maxQueryInterVal);
      SDKSharePreference.setGstorePackageName(Commplatform.appContext, this.platform.initResult.gstorePackageName);
      SDKSharePreference.setAutoLoginFailPolicy(Commplatform.appContext, this.platform.initResult.autoLoginFailPolicy);
      SDKSharePreference.setTraceTime(Commplatform.appContext, this.platform.initResult.tracePeriod);
      // tracePeriod is taken as minutes. For example, 30 gives an expiry of now + 30 * 60 * 1000 =
      // 1,800,000 ms. The 60L literal keeps the product in long arithmetic.
      SDKSharePreference.setTraceExpires(Commplatform.appContext, System.currentTimeMillis() + 60L * this.platform.initResult.tracePeriod * 1000L);
      // Read once. The same value decides the ad download and gives the receiver its starting
      // type.
      String networkTypeName = NetworkUtils.getNetworkTypeName(Commplatform.appContext);
      GAUtils.submitEvent("networkinfo_connectiontype", networkTypeName);
      // Stored ext SDK rows are replaced only when the server sends at least one entry. An empty
      // list leaves the previous rows untouched.
      if ((this.platform.initResult != null) && (this.platform.initResult.extSDKInfoList.size() > 0))
      {
        // Existing rows are cleared first so the table holds exactly the latest list, with no
        // duplicates from earlier inits.
        ExtSDKDataAdapter.delete(Commplatform.appContext);
        for (int i = 0; i < this.platform.initResult.extSDKInfoList.size(); i++)
        {
          ExtSDKInfo info = this.platform.initResult.extSDKInfoList.elementAt(i);
          Logger.d("NdCommplatform", "save extsdkInfo info.providerid = " + info.providerId);
          Logger.d("NdCommplatform", "save extsdkInfo info.appid = " + info.appid);
          // The secret is masked in the log but stored in full by insert.
          Logger.d("NdCommplatform", "save extsdkInfo info.appSecret = ***");
          ExtSDKDataAdapter.insert(Commplatform.appContext, info);
        }
      }
      Logger.d("NdCommplatform", "new initSuccess Start");
      // An update counts as present if the app file has a non-empty url or a non-empty patchURL.
      // Only when neither is set is init marked done and the dynamic SDK download and session
      // refresh started.
      if ((appFile == null) || (((appFile.url == null) || (appFile.url.equals(""))) && ((appFile.patchURL == null) || (appFile.patchURL.equals("")))))
      {
        Logger.d("NdCommplatform", "no new app update");
        SDKSharePreference.setIsInit(Commplatform.appContext, true);
        // UI callbacks are posted to the activity's UI thread because this runnable may run off
        // it.
        Commplatform.activity.runOnUiThread(new InitSuccessCallback(this));
        // The success callback is only queued, so it may run before or during this download. The
        // SDK file is overwritten on every init that reaches here.
        Commplatform.downloadDynamicSdk(this.platform, this.platform.initResult);
        // Runs on this thread after the download returns.
        this.platform.refreshSession2();
      }
      else
      {
        // In the update case the dynamic SDK and session are left alone, and isInit keeps its
        // stored value.
        Commplatform.activity.runOnUiThread(new AppUpdateCallback(this));
      }
      Logger.d("NdCommplatform", "appType=" + SDKChannelConfig.appType);
      // The ad handling applies only when appType is 1. Ads are re-fetched only when the server's
      // adTimeStamp differs from the stored one. Otherwise the cached ads are only checked.
      if (SDKChannelConfig.appType == 1)
        if (!SDKSharePreference.getADTimeStamp(Commplatform.appContext).equals(this.platform.initResult.adTimeStamp))
        {
          Logger.d("NdCommplatform", "init adTimeStamp update");
          SDKSharePreference.setADTimeStamp(Commplatform.appContext, this.platform.initResult.adTimeStamp);
          Commplatform.handleAds(this.platform, this.platform.initResult, networkTypeName);
        }
        else
        {
          Logger.d("NdCommplatform", "init adTimeStamp not update");
          this.platform.checkAndDownloadAds();
        }
      // Both steps run whether or not an update waits.
      this.platform.startActiveRecordTimer();
      Commplatform.registerNetworkReceiver(this.platform, networkTypeName);
    }
  }
}
