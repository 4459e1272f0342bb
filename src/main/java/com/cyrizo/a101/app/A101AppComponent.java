package com.cyrizo.a101.app;

import javax.inject.Singleton;

@Singleton
public abstract class A101AppComponent implements A101App_GeneratedInjector, cq.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, hq.a_2 {
}
