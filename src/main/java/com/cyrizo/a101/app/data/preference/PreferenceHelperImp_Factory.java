/*
 * Builds PreferenceHelperImp objects from a context and a preferences file name, either through
 * two providers or directly. get reads both providers on every call and passes their values to
 * newInstance, which constructs a new PreferenceHelperImp each time. create only wraps the two
 * providers in a factory, so nothing is read until get is called.
 */
package com.cyrizo.a101.app.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class PreferenceHelperImp_Factory implements Provider<PreferenceHelperImp> {
  private final Provider<Context> contextProvider;

  private final Provider<String> prefFileNameProvider;

  public PreferenceHelperImp_Factory(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
  }

  @Override
  public PreferenceHelperImp get() {
    return newInstance(contextProvider.get(), prefFileNameProvider.get());
  }

  public static PreferenceHelperImp_Factory create(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    return new PreferenceHelperImp_Factory(contextProvider, prefFileNameProvider);
  }

  public static PreferenceHelperImp newInstance(Context context, String prefFileName) {
    return new PreferenceHelperImp(context, prefFileName);
  }
}
