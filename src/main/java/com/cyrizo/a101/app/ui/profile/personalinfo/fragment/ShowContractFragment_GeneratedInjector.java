/*
 * Declares one method, injectShowContractFragment, taking that fragment, returning nothing.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment;

public interface ShowContractFragment_GeneratedInjector {
  void injectShowContractFragment(ShowContractFragment showContractFragment);
}
