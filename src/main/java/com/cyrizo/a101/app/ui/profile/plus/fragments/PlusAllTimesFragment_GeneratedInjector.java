package com.cyrizo.a101.app.ui.profile.plus.fragments;

import app.ui.plus.PlusAllTimesFragment;

/**
 * Declares one method taking PlusAllTimesFragment, which is imported from app.ui.plus.
 */
public interface PlusAllTimesFragment_GeneratedInjector {
  void injectPlusAllTimesFragment(PlusAllTimesFragment fragment);
}
