/*
 * Gives global access to the container in DependencyContainer.Holder and throws
 * IllegalStateException if none was set.
 */
package app.di

object DependencyProvider {
    fun getContainer(): DependencyContainer {
        return DependencyContainer.Holder.instance
            ?: throw IllegalStateException("DependencyContainer has to be setup first!")
    }
}
