// Stand-in for the marketing SDK's mobile-engage API (not a public package): logout.
package app.callback

interface MobileEngageApi {
    fun logout(completionListener: ((Throwable?) -> Unit)?)
}
