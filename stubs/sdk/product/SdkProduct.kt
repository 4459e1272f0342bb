// Stand-in for the marketing SDK's product names (not a public package).
package product

enum class SdkProduct { MOBILE_ENGAGE, PREDICT }
