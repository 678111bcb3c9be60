/*
 * Builds and sends every SDK request. A server-relative path gets serverUrl put in front, each
 * request carries the channel as a header, and the whole response body comes back as bytes.
 */
package com.sdk.commplatform.dynamic.java.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/** Set by the game. A url that starts with "/" is on the platform server. */
public class HttpHeadConfig
{
  public static String channel = "";
  public static String serverUrl = "";

  public static String getChannel()
  {
    return channel;
  }

  /** GETs the url, or POSTs the body when there is one. */
  public static byte[] request(String url, String body) throws IOException
  {
    // For example, /tpf/i/init.action becomes serverUrl followed by /tpf/i/init.action. Absolute
    // ad and SDK URLs pass unchanged.
    URLConnection connection = new URL(url.startsWith("/") ? serverUrl + url : url).openConnection();
    connection.setRequestProperty("channel", channel);
    if (body != null)
    {
      connection.setDoOutput(true);
      connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
    }
    // A connection or HTTP error status reaches the caller as an IOException.
    try (InputStream in = connection.getInputStream())
    {
      return in.readAllBytes();
    }
  }
}
