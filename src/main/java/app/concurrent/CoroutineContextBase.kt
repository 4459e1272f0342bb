package app.concurrent

import gs.j0_2
import gs.n1_2

/**
 * Base type for the main-thread coroutine context built in MainHandlerFactory.
 */
abstract class CoroutineContextBase : n1_2(),
    j0_2
