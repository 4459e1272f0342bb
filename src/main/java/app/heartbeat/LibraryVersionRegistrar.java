/*
 * Builds a component spec that produces a LibraryVersion named name. Its version is computed by
 * versionProvider from the container's Context each time the factory runs.
 */
package app.heartbeat;

import android.content.Context;

import components.ComponentSpec;
import components.Requirement;

public class LibraryVersionRegistrar {
  public interface VersionProvider<T> {
    String provideVersion(T t);
  }

  public static ComponentSpec<?> createComponent(
      String name, VersionProvider<Context> versionProvider) {
    ComponentSpec.Builder builder = ComponentSpec.builder(LibraryVersion.class);
    builder.type = 1;
    builder.add(new Requirement(Context.class, 1, 0));
    builder.factory = new TracingComponentFactory(name, versionProvider);
    return builder.build();
  }
}
