/*
 * Takes app.ui.survey.SurveyStartFragment, which is not the app.survey.ui class of the same simple
 * name.
 */
package com.cyrizo.a101.app.ui.survey.fragment;

import app.ui.survey.SurveyStartFragment;

public interface StartFragment_GeneratedInjector {
  void injectStartFragment(SurveyStartFragment fragment);
}
