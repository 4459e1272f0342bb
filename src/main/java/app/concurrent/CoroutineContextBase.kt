/*
 * Abstract base combining a main-thread coroutine dispatcher with delay scheduling.
 */
package app.concurrent

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

abstract class CoroutineContextBase : MainCoroutineDispatcher(),
    Delay
