/*
 * Declares one method, injectDeleteAccountStartFragment, taking that fragment, returning nothing.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment;

public interface DeleteAccountStartFragment_GeneratedInjector {
  void injectDeleteAccountStartFragment(DeleteAccountStartFragment deleteAccountStartFragment);
}
