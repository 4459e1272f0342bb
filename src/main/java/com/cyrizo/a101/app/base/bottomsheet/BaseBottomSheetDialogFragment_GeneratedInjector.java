/*
 * Declares the single method a component implements to inject a BaseBottomSheetDialogFragment
 * instance.
 */
package com.cyrizo.a101.app.base.bottomsheet;

import app.base.bottomsheet.BaseBottomSheetDialogFragment;

public interface BaseBottomSheetDialogFragment_GeneratedInjector {
  void injectBaseBottomSheetDialogFragment(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment);
}
