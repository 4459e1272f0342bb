/*
 * Pairs an optional value with an optional error; either may be null.
 */
package app.result2

data class Outcome<T>(val value : T?, val error : Throwable? ) {

}
