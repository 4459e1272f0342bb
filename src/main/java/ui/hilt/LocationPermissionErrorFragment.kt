/*
 * One screen serves both location problems, chosen by isGpsError at construction. setupViews picks
 * the title, the description and the settings page that the button opens. onResume checks the
 * matching condition each time the screen resumes, for example on return from settings, and it
 * reports success only then.
 */
package ui.hilt

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ui.binding.SettingsPromptBinding
import base.BaseViewModel
import com.a101.plus.R
import com.cyrizo.a101.app.ui.markets.activity.OnPermissionErrorClick

/**
 * Shown over the store map when GPS is off ([isGpsError]) or location permission was denied.
 * "Go to settings" opens the location or the app settings; coming back with the problem solved
 * tells [listener] (onGpsOpened / onPermissionGranted).
 */
class LocationPermissionErrorFragment(
    private val isGpsError: Boolean,
    private val listener: OnPermissionErrorClick?
) : HiltViewBindingFragment<SettingsPromptBinding>(R.layout.fragment_location_permission) {

    /**
     * The framework recreates fragments through this no-argument constructor; a recreated copy
     * shows the permission texts and has no listener to tell.
     */
    constructor() : this(false, null)

    override fun getViewModel(): BaseViewModel? = null

    override fun setupViews() {
        val root = dataBinding.root
        // A missing text view is skipped instead of failing.
        root.findViewById<AppCompatTextView>(R.id.appCompatTextView)?.setText(
            if (isGpsError) R.string.gps_disabled_title else R.string.location_permission_title
        )
        root.findViewById<AppCompatTextView>(R.id.appCompatTextView2)?.setText(
            if (isGpsError) R.string.gps_disabled_description else R.string.location_permission_description
        )
        dataBinding.actionButton.setOnClickListener {
            val intent = if (isGpsError) {
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            } else {
                // The package: URI names this app, so the app's own details page opens, where its
                // permissions can be changed.
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
            }
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // A detached fragment has no context and checks nothing.
        val context = context ?: return
        val solved = if (isGpsError) {
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
        } else {
            // A result of 0 is PERMISSION_GRANTED; either fine or coarse location counts as
            // solved.
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0 ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == 0
        }
        if (solved) {
            // Told once: the screen goes away before the listener carries on.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (isGpsError) listener?.onGpsOpened() else listener?.onPermissionGranted()
        }
    }
}
