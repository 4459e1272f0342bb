package adjust

import com.adjust.sdk.OnDeviceIdsRead
import logging.Logger

/** Listeners the app hands to the Adjust SDK. */
object AdjustCallbacks {
    /** The Google advertising id Adjust read, or null when there is none. */
    val adIdListener = OnDeviceIdsRead { googleAdId -> Logger.log("Google ad id: $googleAdId") }
}
