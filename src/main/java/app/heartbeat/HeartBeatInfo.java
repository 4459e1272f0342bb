/*
 * Exposes the user-agent string that HeartBeatInfoImpl assembles from library versions.
 */
package app.heartbeat;

public interface HeartBeatInfo {
  String getUserAgent();
}
