package app.concurrent

import kotlinx.coroutines.Delay as j0_2
import kotlinx.coroutines.MainCoroutineDispatcher as n1_2

/**
 * Base type for the main-thread coroutine context built in MainHandlerFactory.
 */
abstract class CoroutineContextBase : n1_2(),
    j0_2
