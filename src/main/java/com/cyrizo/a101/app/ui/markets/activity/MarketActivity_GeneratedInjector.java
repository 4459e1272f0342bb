/*
 * Declares one method, injectMarketActivity, taking a MarketActivity, returning nothing.
 */
package com.cyrizo.a101.app.ui.markets.activity;

public interface MarketActivity_GeneratedInjector {
  void injectMarketActivity(MarketActivity marketActivity);
}
