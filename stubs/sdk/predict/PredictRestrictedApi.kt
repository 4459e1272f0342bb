// Stand-in for the marketing SDK's restricted predict API (not a public package).
package predict

interface PredictRestrictedApi {
    fun clear()
}
