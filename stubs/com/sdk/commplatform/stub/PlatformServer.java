package com.sdk.commplatform.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the platform's server: a GET answers the file at its path in the folder, or 404; a
 * POST is kept ("path body") and answered with a new token.
 */
public class PlatformServer
{
  public final List<String> posts = new CopyOnWriteArrayList<>();
  private final HttpServer server;

  public PlatformServer(File folder) throws IOException
  {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange ->
    {
      String path = exchange.getRequestURI().getPath();
      byte[] answer = new byte[0];
      if ("POST".equals(exchange.getRequestMethod()))
      {
        posts.add(path + " " + new String(exchange.getRequestBody().readAllBytes()));
        answer = UUID.randomUUID().toString().getBytes();
      }
      else if (new File(folder, path).isFile())
        answer = Files.readAllBytes(new File(folder, path).toPath());
      exchange.sendResponseHeaders(answer.length > 0 ? 200 : 404, answer.length);
      exchange.getResponseBody().write(answer);
      exchange.close();
    });
    server.start();
  }

  public String url()
  {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop()
  {
    server.stop(0);
  }
}
