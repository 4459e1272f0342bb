/*
 * Declares one method taking the ProfileFragment class imported from app.ui.profile.
 */
package com.cyrizo.a101.app.ui.home.fragments.profile;

import app.ui.profile.ProfileFragment;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment fragment);
}
