/*
 * A container factory with two modes chosen by constructor. Kind 0 asks a VersionProvider for a
 * version based on the container's Context and returns a LibraryVersionImpl. Kind 1 runs another
 * ComponentSpec's factory inside an android.os.Trace section named traceName.
 */
package app.heartbeat;

import android.content.Context;
import android.os.Trace;

import components.ComponentSpec;
import components.Container;
import components.InstanceFactory;

public final class TracingComponentFactory
        implements InstanceFactory
{
    public final int kind;
    public final String traceName;
    public final Object delegate;

    public TracingComponentFactory(String name, ComponentSpec delegateComponent)
    {
        kind = 1;
        traceName = name;
        delegate = delegateComponent;
    }

    public TracingComponentFactory(String name, LibraryVersionRegistrar.VersionProvider delegateProvider)
    {
        kind = 0;
        traceName = name;
        delegate = delegateProvider;
    }

    @Override
    public final Object create(Container holder)
    {
        switch (kind)
        {
            case 0:
            {
                String name = traceName;
                // Kind 0 opens no trace section; here traceName only serves as the library name.
                String version = ((LibraryVersionRegistrar.VersionProvider) delegate).provideVersion((Context) holder.get(Context.class));
                return new LibraryVersionImpl(name, version);
            }
            default:
            {
                String name = traceName;
                ComponentSpec delegateComponent = (ComponentSpec) delegate;
                try
                {
                    // endSection in the finally block keeps the trace section balanced even when
                    // the delegate factory throws.
                    Trace.beginSection(name);
                    return delegateComponent.factory.create(holder);
                }
                finally
                {
                    Trace.endSection();
                }
            }
        }
    }
}
