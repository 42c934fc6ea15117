/*
 * Starts the YoutubeStandInServer lazily and shares it across the whole test JVM.
 */
package com.brataro.itv;

import java.io.IOException;

import stubs.youtube.YoutubeStandInServer;

/** Starts the YouTube stand-in once and points the app's API setting at it. */
public final class StandIn {
  private static YoutubeStandInServer server;

  public static synchronized YoutubeStandInServer server() {
    if (server == null) {
      try {
        // Port 0 lets the system choose a free port.
        server = YoutubeStandInServer.start(0, YoutubeStandInServer.defaultCatalogue());
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
      // Set once, on the first call only.
      System.setProperty("itv.youtube.baseUrl", server.baseUrl());
    }
    return server;
  }

  private StandIn() {
  }
}
