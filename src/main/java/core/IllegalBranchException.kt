/*
 * Open, message-less unchecked exception that subclasses may extend.
 */
package core

open class IllegalBranchException: RuntimeException()
