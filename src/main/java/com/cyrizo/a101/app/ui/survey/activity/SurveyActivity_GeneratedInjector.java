/*
 * Declares one method, injectSurveyActivity, taking a SurveyActivity, returning nothing.
 */
package com.cyrizo.a101.app.ui.survey.activity;

public interface SurveyActivity_GeneratedInjector {
  void injectSurveyActivity(SurveyActivity surveyActivity);
}
