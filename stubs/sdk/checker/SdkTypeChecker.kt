// Stand-in for the marketing SDK's product check (not a public package): answers from the products the SDK runs.
package checker

import product.SdkProduct
import sdk.SdkManager

object SdkTypeChecker {
    @JvmStatic
    fun isSdkProduct(product: SdkProduct) = product in SdkManager.getInstance().products

    @JvmStatic
    fun isAvailable(product: SdkProduct) = SdkManager.getInstance().isSdkEnabled && isSdkProduct(product)
}
