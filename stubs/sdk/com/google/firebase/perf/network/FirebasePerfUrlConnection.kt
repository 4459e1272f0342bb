// Stand-in for Firebase Performance's URL-connection wrapper (not served): measures nothing, hands the connection back.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
