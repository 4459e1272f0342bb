/*
 * Write-only key-value store.
 */
package callbacks2

interface Store<K, V> {

    fun put(key: K, value: V)
}
