/*
 * Wraps the injected set of start-up initializers and hands it back unchanged.
 */
package startup

import com.cyrizo.a101.app.initializers.AppInitializer

/** The initializers the application runs at start, in order. */
class InitializerSet(private val initializers: Set<AppInitializer>) {
    fun getInitializers() = initializers
}
