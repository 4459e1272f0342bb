package com.cyrizo.a101.app.ui.survey.fragment;

import app.ui.survey.SurveyStartFragment;

/**
 * Injector named StartFragment; it takes the welcome animation, app.ui.survey.SurveyStartFragment.
 */
public interface StartFragment_GeneratedInjector {
  void injectStartFragment(SurveyStartFragment fragment);
}
