package com.cyrizo.a101.app.ui.profile.plus.fragments;

import app.ui.plus.PlusThisMonthFragment;

/**
 * Declares one method taking PlusThisMonthFragment, which is imported from app.ui.plus.
 */
public interface PlusThisMonthFragment_GeneratedInjector {
  void injectPlusThisMonthFragment(PlusThisMonthFragment fragment);
}
