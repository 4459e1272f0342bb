package com.cyrizo.a101.app.ui.profile.plus.fragments;

import app.ui.plus.PlusThisYearFragment;

/**
 * Declares one method taking PlusThisYearFragment, which is imported from app.ui.plus.
 */
public interface PlusThisYearFragment_GeneratedInjector {
  void injectPlusThisYearFragment(PlusThisYearFragment fragment);
}
