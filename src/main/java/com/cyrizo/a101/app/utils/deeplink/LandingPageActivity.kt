package com.cyrizo.a101.app.utils.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyrizo.a101.app.ui.splash.SplashActivity
import link.LinkHolder
import ui.support.ListUtils

/**
 * Entry point for incoming links: it forwards the link data and extras to the splash screen in a
 * fresh task.
 */
class LandingPageActivity  : AppCompatActivity() {

    private fun handleDeepLink() {
        if (ListUtils.isNotEmpty(intent.dataString)) {
            // A link stored in LinkHolder takes precedence over the intent's own data.
            if (LinkHolder.link.isNullOrBlank().not())
                intent.data = Uri.parse(LinkHolder.link)
            val intent = Intent(this,  SplashActivity::class.java)
            intent.data = this.intent.data
            if (this.intent.extras != null) {
                intent.putExtras(this.intent.extras!!)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // CLEAR_TASK with NEW_TASK drops any existing back stack, so the app restarts from
            // splash.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            // Zero animations make this hop between screens invisible.
            overridePendingTransition(0, 0)
        }
        // Nothing is shown here, so the page closes whether or not a link was forwarded.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation so a restored activity does not forward the same link twice.
        if (savedInstanceState == null) {
            handleDeepLink()
        }
    }

    /**
     * Handles a link that arrives while this activity is already running; the stored intent is
     * replaced, so handleDeepLink reads the new one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleDeepLink()
    }
}
