// Stand-in for the marketing SDK's push-token task (not a public package): keeps the new token for registration.
package tokens

import di.AppComponent

class NewTokenEvent(private val token: String, val kind: Int) : Runnable {
    override fun run() {
        AppComponent.get().pushTokenHolder.pendingToken.set(token)
    }
}
