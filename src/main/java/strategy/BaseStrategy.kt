/*
 * Subclasses override the open no-op; the base simply drops the suppressed exception.
 */
package strategy

/** Records a suppressed exception on its primary one; the base keeps none (no addSuppressed). */
open class BaseStrategy {
    open fun recordSuppressed(throwable: Throwable, suppressed: Throwable) {}
}
