/*
 * Runs a full init against a local PlatformServer under Robolectric and checks what ends up in
 * preferences, tables and files. runInit starts init and waits for the network receiver to be
 * registered, which is the last step of InitResultTask. It then idles the main looper so the
 * queued listener callback runs. The static code holds the listener result, or null when no
 * callback came.
 */
package com.sdk.commplatform.dynamic.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.Looper;

import com.sdk.commplatform.ProxyService;
import com.sdk.commplatform.dynamic.android.config.SDKChannelConfig;
import com.sdk.commplatform.dynamic.android.database.*;
import com.sdk.commplatform.dynamic.java.http.HttpHeadConfig;
import com.sdk.commplatform.dynamic.java.http.login.data.ExtSDKInfo;
import com.sdk.commplatform.stub.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.*;

@RunWith(RobolectricTestRunner.class)
public class CommplatformTest
{
  static Integer code;
  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs = app.getSharedPreferences("gamesdk_pref", Context.MODE_PRIVATE);

  static void setNetwork(String typeName)
  {
    // Sets the shadow's active network so NetworkUtils reports the given type name.
    NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 0, 0, true, true);
    ReflectionHelpers.setField(info, "mTypeName", typeName);
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
  }

  static PlatformServer runInit(String folder) throws Exception
  {
    PlatformServer server = new PlatformServer(new File(folder));
    HttpHeadConfig.serverUrl = server.url();
    code = null;
    new Commplatform().init(Robolectric.setupActivity(Activity.class), result -> code = result);
    Intent networkChange = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
    // Polls up to 500 times at 20 ms, about 10 s, because init runs on its own thread.
    for (int i = 0; i < 500 && !shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(networkChange); i++)
      Thread.sleep(20);
    shadowOf(Looper.getMainLooper()).idle();
    server.stop();
    return server;
  }

  @Test
  public void initStoresWhatTheServerSends() throws Exception
  {
    // A row stored beforehand. The count of 2 afterwards shows the server's list replaced it.
    ExtSDKDataAdapter.insert(app, new ExtSDKInfo());
    setNetwork("WIFI");
    SDKChannelConfig.appType = 1;
    // 1,800,000 ms is 30 minutes, so the bounds hold when the served tracePeriod is 30.
    long start = System.currentTimeMillis() + 1800000L;
    var posts = runInit("stubs/server").posts;
    assertEquals((Integer) OnInitCompleteListener.INIT_SUCCESS, code);
    assertTrue(prefs.getBoolean("isInit", false));
    long expires = prefs.getLong("traceExpires", 0);
    assertTrue(expires >= start && expires <= System.currentTimeMillis() + 1800000L);
    assertEquals(2, ExtSDKDataAdapter.query(app).size());
    // The upload begins with an empty account column, then the init timing row, as
    // uploadRecordDataByDay builds it.
    assertTrue(posts.get(0).startsWith("/tpf/r/record.action \t/tpf/i/init.action\t"));
    // No rows remain, which shows the table was cleared after the upload.
    assertEquals(0, UserDBUtils.delete(app, "RecordDataTable", null, null));
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(ProxyService.class.getName(), started.getComponent().getClassName());
    assertTrue(started.getStringExtra("extra.class").endsWith(".WebViewLoadService"));
    // pic1.png downloads only because the network is WIFI and appType is 1.
    assertTrue(new File(app.getFilesDir(), "pic1.png").isFile());
    assertTrue(new File(app.getFilesDir(), "dynamic.jar").isFile());
  }

  @Test
  public void appFileUrlOrBadXmlLeavesInitUnset() throws Exception
  {
    Path folder = Files.createTempDirectory("server");
    // An appFile with only a url is enough for the update branch.
    Files.writeString(Files.createDirectories(folder.resolve("tpf/i")).resolve("init.action"), "<InitResult><appFile url=\"/app.apk\"/></InitResult>");
    runInit(folder.toString());
    assertEquals((Integer) OnInitCompleteListener.APP_UPDATE, code);
    // The truncated XML makes parsing fail, so init stops early. Neither run sets isInit.
    new InitResultTask(new Commplatform(), "<InitResult>").run();
    assertFalse(prefs.getBoolean("isInit", false));
  }
}
