/*
 * A null receiver or payload skips action without any signal.
 */
package ic

/** Runs [action] with the response and its payload only when both are there. */
fun <R, P> R?.handleAccountResult(payload: P?, action: (R, P) -> Unit) {
    if (this != null && payload != null) action(this, payload)
}
