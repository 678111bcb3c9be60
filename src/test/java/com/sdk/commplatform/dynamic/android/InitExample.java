/*
 * Prints, rather than asserts, the state one init leaves behind: the posts the server received,
 * the listener code, every stored setting, the stored ext SDK rows and the files in the files dir.
 * Log output, including the GAUtils events, goes to standard output.
 */
package com.sdk.commplatform.dynamic.android;

import android.app.Application;
import android.content.Context;

import com.sdk.commplatform.dynamic.android.config.SDKChannelConfig;
import com.sdk.commplatform.dynamic.android.database.ExtSDKDataAdapter;
import com.sdk.commplatform.dynamic.java.http.HttpHeadConfig;
import com.sdk.commplatform.dynamic.java.http.login.data.ExtSDKInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InitExample
{
  @Test
  public void run() throws Exception
  {
    ShadowLog.stream = System.out;
    Application app = RuntimeEnvironment.getApplication();
    // Sent as the channel header and shown in the GAUtils log lines.
    HttpHeadConfig.channel = "example-channel";
    SDKChannelConfig.appType = 1;
    CommplatformTest.setNetwork("WIFI");
    System.out.println("== server received: " + CommplatformTest.runInit("stubs/server").posts);
    System.out.println("== listener code: " + CommplatformTest.code);
    System.out.println("== settings: " + app.getSharedPreferences("gamesdk_pref", Context.MODE_PRIVATE).getAll());
    for (ExtSDKInfo info : ExtSDKDataAdapter.query(app))
      System.out.println("== credential: " + info.providerId + " " + info.appid + " " + info.appSecret);
    for (File file : app.getFilesDir().listFiles())
      System.out.println("== downloaded: " + file.getName() + " (" + file.length() + " bytes)");
  }
}
