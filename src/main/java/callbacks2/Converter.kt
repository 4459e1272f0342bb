/*
 * Turns a value of one type into a value of another.
 */
package callbacks2

interface Converter<T, V> {

    fun convert(value: T): V
}
