/*
 * @JvmField exposes factory as a static field, which Java reads without going through INSTANCE.
 */
package com.cyrizo.a101.app.render

import kotlin.jvm.internal.ReflectionFactory

/** The stdlib's factory that renders a lambda's signature for its toString. */
object LambdaRenderer {
    @JvmField
    val factory = ReflectionFactory()
}
