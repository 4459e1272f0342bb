/*
 * Hands the caller's Intent back unchanged as the launch Intent, then packs the result code and
 * the returned Intent into an androidx ActivityResult, so callers receive both raw values.
 */
package app.result

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class PassThroughContract : ActivityResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
