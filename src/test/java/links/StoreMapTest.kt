/*
 * Drives MarketActivity under Robolectric with a faked HMS location, a shadowed GPS provider and
 * shadowed permissions. Before each test, the device is placed at a fixed point with GPS on. Each
 * test then grants or withholds location permission, opens the activity and polls until store
 * markers or the error fragment appear. showList forces the store RecyclerView to measure and lay
 * out, so its rows exist for clicks and reads. texts flattens any view tree into its TextView
 * strings, for the list rows and the warning dialog.
 */
package links

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import apptest.AppHarness
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity
import com.huawei.hms.location.LocationServices
import com.huawei.hms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.hilt.LocationPermissionErrorFragment

/** The store map centres on the device, asks the backend for the stores there and lists them. */
@RunWith(RobolectricTestRunner::class)
class StoreMapTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        // The point the camera is expected to centre on, and the position from which the backend's
        // stores are requested.
        LocationServices.setLocation(39.92, 32.85)
        gps(true)
    }

    /**
     * Toggles the shadow GPS provider. With it off, the activity shows the error fragment instead
     * of locating.
     */
    private fun gps(on: Boolean) = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .setProviderEnabled(LocationManager.GPS_PROVIDER, on)

    /**
     * Grants both fine and coarse location, so the activity skips its permission request and goes
     * straight to locating.
     */
    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun open() = Robolectric.buildActivity(MarketActivity::class.java).setup().get()

    @Test
    fun storesNearTheDeviceShowAsMarkersAndAsTheListAfterATap() {
        grant()
        val activity = open()
        // More than one marker is required because one of them is the device's own, tagged
        // MyLocation. At least one store marker must have arrived.
        AppHarness.waitUntil { (activity.huaweiMap?.markers?.size ?: 0) > 1 }
        val map = activity.huaweiMap!!
        assertEquals(LatLng(39.92, 32.85), map.cameraPosition!!.target)
        // 16 is the zoom the activity applies when it centres on the device.
        assertEquals(16f, map.cameraPosition!!.zoom)
        assertTrue(backend.Backend.LOG.contains("GET /auth/api/store -> 200 Success"))

        // the server answers the stores nearest first: Kızılay is the one in Ankara
        val nearest = map.markers.first { it.tag != "MyLocation" }
        assertEquals("S3", nearest.tag)
        // Invokes the map's listener directly, as a tap would. The camera then moves onto that
        // store's own coordinates.
        map.markerClickListener!!.onMarkerClick(nearest)
        assertEquals(LatLng(39.9208, 32.8541), map.cameraPosition!!.target)
        // Rows only exist after a forced layout, so the list is read after this call.
        showList(activity)
        assertEquals(View.VISIBLE, activity.binding.clList.visibility)
        assertTrue(texts(activity.binding.list.getChildAt(0)).contains("Kızılay Mağazası"))
    }

    @Test
    fun deniedPermissionOrGpsOffShowsTheErrorScreen() {
        gps(false)
        // With GPS off, the error fragment is shown and the camera sits on a fixed fallback target
        // instead of the device.
        val gpsOff = open()
        AppHarness.waitUntil { gpsOff.supportFragmentManager.findFragmentByTag("errorFragment") != null }
        assertTrue(gpsOff.supportFragmentManager.findFragmentByTag("errorFragment") is LocationPermissionErrorFragment)
        assertEquals(LatLng(39.1667, 35.6667), gpsOff.huaweiMap!!.cameraPosition!!.target)

        gps(true)
        // Permission is not granted here, so opening the activity makes it request both location
        // permissions.
        val denied = open()
        AppHarness.waitUntil { denied.huaweiMap != null }
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(124, shadowOf(denied).lastRequestedPermission.requestCode)
        // Feeds a denial for both permissions back in, as the system would. With no permission no
        // stores are requested, so the map stays without markers.
        denied.onRequestPermissionsResult(124, perms, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        AppHarness.waitUntil { denied.supportFragmentManager.findFragmentByTag("errorFragment") != null }
        assertTrue(denied.huaweiMap!!.markers.isEmpty())
    }

    @Test
    fun directionsWithoutANavigationAppWarns() {
        grant()
        val activity = open()
        AppHarness.waitUntil { (activity.huaweiMap?.markers?.size ?: 0) > 1 }
        val map = activity.huaweiMap!!
        map.markerClickListener!!.onMarkerClick(map.markers.first { it.tag != "MyLocation" })
        showList(activity)
        // a tap is taken once a second has passed since the last one
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // iv_arrow is the row's directions button. The Robolectric device has no navigation app to
        // take the request, so the warning dialog appears instead.
        activity.binding.list.getChildAt(0).findViewById<View>(com.a101.plus.R.id.iv_arrow).performClick()
        AppHarness.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialogTexts = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialogTexts.toString(), dialogTexts.contains("Telefonunuzda navigasyon uygulaması bulunmamaktadır."))
    }

    private fun showList(activity: MarketActivity) {
        AppHarness.waitUntil { activity.binding.list.adapter?.itemCount ?: 0 > 0 }
        // Forces an exact 1080×600 size so the RecyclerView creates and binds its first rows.
        // getChildAt(0) relies on this.
        activity.binding.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        activity.binding.list.layout(0, 0, 1080, 600)
    }

    /**
     * Walks depth-first, so texts come in layout order. Views that are neither a TextView nor a
     * ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
