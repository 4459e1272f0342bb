/*
 * Abstract singleton-scoped application component that joins the app's generated injector with
 * framework entry points for fragment context and retained builders.
 */
package com.cyrizo.a101.app;

import javax.inject.Singleton;

@Singleton
public abstract class A101AppComponent implements A101App_GeneratedInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
