/*
 * Declares one method, injectDeleteAccountReasonListFragment, taking that fragment and returning
 * nothing.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment;

public interface DeleteAccountReasonListFragment_GeneratedInjector {
  void injectDeleteAccountReasonListFragment(DeleteAccountReasonListFragment deleteAccountReasonListFragment);
}
