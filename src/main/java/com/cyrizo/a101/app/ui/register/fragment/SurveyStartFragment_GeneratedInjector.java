package com.cyrizo.a101.app.ui.register.fragment;

import app.survey.ui.SurveyStartFragment;

/**
 * Injector taking the registration's survey invitation (app.survey.ui); another type of that simple name exists.
 */
public interface SurveyStartFragment_GeneratedInjector {
  void injectSurveyStartFragment(SurveyStartFragment fragment);
}
