/*
 * Declares the method that injects fields into NetworkLostActivity.
 */
package com.cyrizo.a101.app.ui;

public interface NetworkLostActivity_GeneratedInjector {
  void injectNetworkLostActivity(NetworkLostActivity networkLostActivity);
}
