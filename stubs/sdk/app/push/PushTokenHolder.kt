// Stand-in for the marketing SDK's push-token holder (not a public package).
package app.push

import java.util.concurrent.atomic.AtomicReference

class PushTokenHolder {
    @JvmField
    val pendingToken = AtomicReference<String?>()
}
