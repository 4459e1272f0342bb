/*
 * Shows nearby stores on a map and centres it on the device location, using either the Google Play
 * services map and location APIs or the HMS ones; setupBinding picks one from Play services
 * availability. setupBinding creates both location clients, sets up the chosen map, registers the
 * stores, errorMessage and selectedLocation observers, and builds the location requests. Each
 * map's onMapReady moves the camera to the view model's default location, then reads the last
 * known location into viewModel.selectLocation if GPS is on and permission is held. Marker taps,
 * list taps and camera gestures share the selected-marker fields.
 */
package com.cyrizo.a101.app.ui.markets.activity

import analytics.AnalyticsTracker
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ui.view.collapseView
import com.a101.plus.R
import com.google.android.gms.common.internal.Preconditions
import androidx.core.content.ContextCompat
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker as GoogleMarker
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationServices
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.LatLng as HuaweiLatLng
import com.cyrizo.a101.app.data.service.model.FriendlyMessage
import com.cyrizo.a101.app.ui.markets.adapter.StoreListAdapter
import com.cyrizo.a101.app.ui.markets.model.StoreResponsePayload
import com.cyrizo.a101.app.ui.markets.viewmodel.MarketViewModel
import activity.BaseActivity
import base.BaseBindingActivity
import market.ItemDecorationSetup
import market.FusedLocationCallback
import market.MarketLocationCallback
import market.LocationMarkerUpdater
import market.StoreMarkersCallback
import base.BaseViewModel
import app.ui.binding.ActivityMapBinding
import dispatch.DispatchCallback
import app.dialog.hide
import app.dialog.runDelayed as runWithDelay
import extensions.setupScreen
import app.dialog.show
import extensions.showMessageDialog
import logging.Logger
import ui.hilt.LocationPermissionErrorFragment
import utils.StringUtils
import java.util.Locale
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Mağaza haritalarının listelendiği ve konum bilgilerinin alındığı Activity sınıfıdır.
 *
 * Google Maps, Huawei Maps, fused location provider ve location permissionlarını kullanır.
 *
 * [StoreListAdapter.OnStoreClickListener] interface'ini kullanarak listeden mağaza tıklamalarını dinler.
 *
 * [BaseActivity] abstract sınıfından türetilir.
 *
 * [MarketViewModel] sınıfını kullanır.
 */
class MarketActivity :
    BaseBindingActivity<ActivityMapBinding>(R.layout.activity_map),
    com.google.android.gms.maps.OnMapReadyCallback,
    OnMapReadyCallback,
    HuaweiMap.OnMarkerClickListener,
    GoogleMap.OnMarkerClickListener,
    EasyPermissions.PermissionCallbacks,
    OnPermissionErrorClick,
    GoogleMap.OnMapClickListener,
    HuaweiMap.OnMapClickListener,
    GoogleMap.OnCameraMoveStartedListener,
    HuaweiMap.OnCameraMoveStartedListener,
    StoreListAdapter.OnStoreClickListener {


    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Assigned in onCreate before super.onCreate; setupBinding reads its "MapViewBundleKey" entry
     * to restore the HMS MapView.
     */
    var savedState: Bundle? = null
    /**
     * Set only in the matching onMapReady, so just the map for the chosen provider is ever
     * assigned; code that may see the other one checks isInitialized first.
     */
    lateinit var gMap: GoogleMap
    lateinit var hMap: HuaweiMap
    /**
     * The Google marker now showing the corner icon; it stays unset until the first selection, so
     * every reset first checks isInitialized.
     */
    lateinit var selectedMarker: GoogleMarker
    lateinit var selectedHmsMarker: Marker
    /**
     * Searched in onStoreItemClick by comparing each marker tag with the clicked store's id.
     */
    val markers: MutableList<GoogleMarker?> = mutableListOf()
    val hmsMarkers: MutableList<Marker> = mutableListOf()
    var storeAdapter = StoreListAdapter(ArrayList())

    override val viewModel: MarketViewModel by viewModels()

    lateinit var fusedLocationClient: com.google.android.gms.location.FusedLocationProviderClient
    lateinit var fusedHmsLocationClient: FusedLocationProviderClient
    var locationRequest: LocationRequest? = null
    var locationListener: com.google.android.gms.location.LocationCallback? = null
    /**
     * Used as both the normal and the fastest interval of both location requests, so updates are
     * asked for at 1000 ms spacing.
     */
    val updateInterval: Long = 1000

    var hmsLocationRequest: com.huawei.hms.location.LocationRequest? = null
    var hmsLocationCallback: LocationCallback? = null
    /**
     * Overwritten in setupBinding; while false, the lifecycle methods below forward their events
     * to the HMS MapView.
     */
    var useGoogleMaps: Boolean = true

    /**
     * Runs the same permission check and last-location read as after a granted request.
     */
    override fun onPermissionGranted() {
        getLocationPermission()
    }

    /**
     * Also called by EasyPermissions once request code 124, the code sent by
     * requestLocationPermissions, is fully granted. It does nothing unless fine or coarse location
     * is granted (0 is the granted result). Otherwise it hides the error container and reads the
     * last known location once: on Google it goes straight to viewModel.selectLocation, on HMS it
     * goes to DispatchCallback.
     */
    @AfterPermissionGranted(124)
    private fun getLocationPermission() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0 &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != 0
        ) {
            // With neither permission held, no request is made here; requesting is left to
            // requestLocationPermissions.
            return
        }
        Logger.log("checkPermission Pass")
        dataBinding.fragmentContainer.hide()
        if (useGoogleMaps) {
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    Logger.log(location.toString())
                    // A null last location is skipped, leaving the camera where onMapReady put it.
                    if (location != null) {
                        viewModel.selectLocation(
                            LatLng(
                                location.latitude,
                                location.longitude
                            )
                        )
                    }
                }
        } else {
            // The HMS result goes to DispatchCallback, which gets this activity.
            fusedHmsLocationClient.lastLocation.addOnSuccessListener(DispatchCallback(this))
        }

    }

    /**
     * getLocationPermission checks again, and holding just one of fine or coarse is enough for it
     * to continue.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        getLocationPermission()
    }

    /**
     * Google harita marker'larından birine tıklandığında haritayı tıklanan marker yakınlaştıracak şekilde hareket ettirir.
     *
     * @param marker Tıklanan google marker.
     * @return Olayın işlendiğini belirtmek için her zaman true döndürür.
     */
    override fun onMarkerClick(marker: GoogleMarker): Boolean {
        // A marker tagged "MyLocation" is consumed here without changing the selection or moving
        // the camera.
        if (marker.tag == "MyLocation") {
            return true
        }

        // The previous selection goes back to the plain icon before the new one gets the corner
        // icon. Tapping the same marker twice resets it and then sets the corner icon again, so it
        // stays selected.
        if (this::selectedMarker.isInitialized) {
            selectedMarker.setIcon(createGoogleMarkerIcon())
        }
        marker.setIcon(createGoogleCornerIcon())
        selectedMarker = marker

        // The RemoteException is rethrown as the unchecked RuntimeRemoteException; Kotlin has no
        // checked exceptions, so this only changes the exception type.
        val position = try {
            marker.position
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        Preconditions.checkNotNull(position, "location must not be null.")
        val zoom = viewModel.defaultZoom
        val map = gMap
        // Targets the marker at viewModel.defaultZoom with tilt 0 and bearing 0.
        val cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(CameraPosition(position, zoom, 0f, 0f))
        val callback = object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                // Runs only if the animation completes; a cancelled animation posts nothing. The
                // tag, which onStoreItemClick compares with store ids, is posted to errorMessage,
                // and setupBinding observes errorMessage with ItemDecorationSetup.
                viewModel.errorMessage.postValue(marker.tag.toString())
            }

            override fun onCancel() {}
        }
        try {
            // Kamera animasyonla marker'a taşınır
            map.animateCamera(cameraUpdate, callback)
            return true
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Google harita uygulamasının herhangi bir yerine tıklandığında yapılacak işlemleri barındırır.
     *
     * Seçili marker'ın ikonunu sıfırlar ve marketlerin liste panelini gizler.
     *
     * @param p0 Google haritada tıklanan noktanın [LatLng] veri tipinde konumu.
     */
    override fun onMapClick(p0: LatLng) {
        // selectedMarker keeps its reference after this reset, so a later selection resets it once
        // more with no visible change.
        if (this::selectedMarker.isInitialized) {
            selectedMarker.setIcon(createGoogleMarkerIcon())
        }
        collapseView(dataBinding.clList)
    }

    /**
     * Google maps harita objesi burada initialize edilir.
     *
     * @param map - GoogleMap objesi tipinde harita objesi.
     */
    override fun onMapReady(map: GoogleMap) {
        Logger.log("onMapReady-GoogleMap")
        // Stored before the listeners are registered, so marker, map-click and camera events all
        // come back to this activity.
        gMap = map
        // Marker, harita tıklama ve kamera hareketi dinleyicileri kaydedilir
        try {
            gMap.setOnMarkerClickListener(this)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            gMap.setOnMapClickListener(this)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            gMap.setOnCameraMoveStartedListener(this)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        if (this::gMap.isInitialized) {
            val googleMap = gMap
            // The camera starts at viewModel.defaultLocation with nearbyZoom, before any device
            // location is known.
            val location = viewModel.defaultLocation
            Preconditions.checkNotNull(location, "location must not be null.")
            val zoom = viewModel.nearbyZoom
            googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(CameraPosition(location, zoom, 0f, 0f)))
        }

        // Short-circuits. With GPS off, checkGpsEnabled shows the error fragment and no permission
        // is requested. With GPS on but permission missing, requestLocationPermissions starts the
        // request, and the read happens later through onPermissionsGranted or the 124 annotation.
        if (checkGpsEnabled() && requestLocationPermissions()) {
            getLocationPermission()
        }
    }

    /**
     * Haritanın default olarak belirlenen konuma hareket ettiricek ayarlamaları yapar.
     *
     * @param map - Huawei Maps tipinde harita objesi.
     */
    override fun onMapReady(map: HuaweiMap) {
        Logger.log("onMapReady-Huawei")
        // Follows the same order as the Google onMapReady: store the map, register the three
        // listeners, move to the default location, then check GPS and permission.
        hMap = map
        hMap.setOnMapClickListener(this)
        hMap.setOnCameraMoveStartedListener(this)
        hMap.setOnMarkerClickListener(this)
        hMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                com.huawei.hms.maps.model.CameraPosition.builder()
                    .target(
                        HuaweiLatLng(
                            viewModel.defaultLocation.latitude,
                            viewModel.defaultLocation.longitude
                        )
                    )
                    .zoom(viewModel.nearbyZoom)
                    .build()
            )
        )
        // Same GPS-then-permission gate as on the Google map.
        if (checkGpsEnabled() && requestLocationPermissions()) {
            getLocationPermission()
        }
    }

    /**
     * Huawei harita uygulamasının herhangi bir yerine tıklandığında yapılacak işlemleri barındırır.
     *
     * Seçili marker'ın ikonunu sıfırlar ve marketlerin liste panelini gizler.
     *
     * @param p0 - Haritaya tıklandığı konumda oluşan [com.huawei.hms.maps.model.LatLng] veri tipindeki değer.
     */
    override fun onMapClick(p0: HuaweiLatLng) {
        if (this::selectedHmsMarker.isInitialized) {
            selectedHmsMarker.setIcon(createHmsMarkerIcon())
        }
        collapseView(dataBinding.clList)
    }

    /**
     * Huawei harita marker'larından birine tıklandığında haritayı tıklanan marker yakınlaştıracak şekilde hareket ettirir.
     *
     * @param marker Tıklanan Huawei marker.
     * @return Olayın işlendiğini belirtmek için her zaman true döndürür.
     */
    override fun onMarkerClick(marker: Marker): Boolean {

        // Same flow as the Google onMarkerClick: reset the old selection, give this marker the
        // corner icon, animate to it at defaultZoom, and post its tag when the animation finishes.
        if (marker.tag == "MyLocation") {
            return true
        }

        if (this::selectedHmsMarker.isInitialized) {
            selectedHmsMarker.setIcon(createHmsMarkerIcon())
        }
        marker.setIcon(createHmsCornerIcon())
        selectedHmsMarker = marker

        val position = com.huawei.hms.maps.model.CameraPosition.builder()
            .target(marker.position)
            .zoom(viewModel.defaultZoom)
            .build()

        hMap.animateCamera(
            CameraUpdateFactory.newCameraPosition(position),
            object : HuaweiMap.CancelableCallback {
                override fun onFinish() {
                    viewModel.errorMessage.postValue(marker.tag.toString())
                }

                override fun onCancel() {

                }

            }
        )

        return true
    }

    /**
     * Harita hareket halindeyken mağaza detay panelini gizleyerek ui ya da ux sorunlarının önüne geçer.
     *
     * Eğer harita hareket sebebi kullanıcı aktiviteyse, detay panelini gizler ve seçili marker'ların
     * ikonlarını varsayılan ikona döndürür.
     *
     * @param p0 Harita hareketini açıklayan sebep.
     */
    override fun onCameraMoveStarted(p0: Int) {

        // Both maps' listeners land here. Only reason code 1 resets anything; any other value
        // leaves the panel and icons as they are. Since only one map exists, one of the two
        // isInitialized checks is always false.
        if (p0 == 1) {
            collapseView(dataBinding.clList)
            if (this::selectedHmsMarker.isInitialized) {
                selectedHmsMarker.setIcon(createHmsMarkerIcon())
            }
            if (this::selectedMarker.isInitialized) {
                selectedMarker.setIcon(createGoogleMarkerIcon())
            }
        }
    }

    /**
     * Activity oluşturulduğunda ilk çalışan metoddur. savedInstanceState değeri saklanır.
     *
     * @param savedInstanceState Activity önceden bir yapıdan oluşuyor ise varsayılan olarak bulunan mevcut Bundle yapısı.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved before super.onCreate so the bundle is available when setupBinding restores the
        // MapView.
        this.savedState = savedInstanceState
        super.onCreate(savedInstanceState)
    }

    /**
     * Mağazaya yol tarifi için navigasyon uygulaması seçici açar.
     *
     * Seçici Yandex Navigator, Google Maps ve Huawei Petal Maps uygulamalarını barındırır; uygun uygulama yoksa uyarı gösterir.
     *
     * @param store Rota çizilmek istenen mağaza.
     */
    override fun onDirectionClick(store: StoreResponsePayload?) {

        // Logged before the null check, so a tap with a null store is still tracked, with its name
        // passed through StringUtils.toSafeString.
        AnalyticsTracker.logEvent(
            "click_store_location",
            mapOf("name" to StringUtils.toSafeString(store?.name)),
            null
        )

        if (store != null) {
            // Three ACTION_VIEW intents are built, each pinned by setPackage to one navigation app
            // and each aimed at the store's latitude and longitude.
            val gmmIntentYandexUri = Uri.parse("yandexnavi://build_route_on_map?lat_to=${store.latitude}&lon_to=${store.longitude}")
            val mapIntentYandex = Intent(Intent.ACTION_VIEW, gmmIntentYandexUri)
            mapIntentYandex.setPackage("ru.yandex.yandexnavi")

            // Locale.ENGLISH keeps a dot as the decimal separator in %f. For example, 41.0082
            // formats as 41.008200, not 41,008200 as it would under a comma locale.
            val gmmIntentUri = Uri.parse(
                String.format(
                    Locale.ENGLISH, "google.navigation:q=%f,%f",
                    store.latitude, store.longitude
                )
            )

            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")

            val gmmIntentHuaweiUri = Uri.parse("petalmaps://navigation?daddr=${store.latitude},${store.longitude}&type=drive&utm_source=StoreApp")
            val mapIntentHuawei = Intent(Intent.ACTION_VIEW, gmmIntentHuaweiUri)
            mapIntentHuawei.setPackage("com.huawei.maps.app")

            // The chooser wraps the first intent, and the other two go in EXTRA_INITIAL_INTENTS so
            // they appear as extra entries.
            val chooser = Intent.createChooser(mapIntentYandex, "Seçiniz")
            chooser.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                arrayOf(mapIntent, mapIntentHuawei)
            )

            // If the query returns no activities, a FriendlyMessage dialog is shown instead of
            // starting the chooser.
            if (packageManager.queryIntentActivities(chooser, 0).size > 0) {
                startActivity(chooser)
            } else {
                showMessageDialog(
                    FriendlyMessage(
                        "Uyarı",
                        "Telefonunuzda navigasyon uygulaması bulunmamaktadır.",
                        true,
                        null,
                        null,
                        null
                    ),
                    true,
                    onDismiss = {}
                )
            }
        }
    }

    /**
     * Kullanıcı bulunduğu yerde GPS'i açtığında burada ilgili gerekli iznin yeniden kontrol edilmesi
     * ve konum güncellemelerinin başlatılması.
     */
    override fun onGpsOpened() {
        // Continues only if permission is already held; if not, requestLocationPermissions has
        // just started a request and this call ends.
        if (requestLocationPermissions()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0 &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != 0
            ) {
                return
            }
            // showDialog opens the dialog that onLocationReady later closes with cancelDialog.
            dataBinding.fragmentContainer.hide()
            showDialog()
            if (useGoogleMaps) {
                // Removing first keeps repeated GPS-on events from registering the same listener
                // twice. The request and listener are built in setupBinding, so this must run
                // after it, or the !! throws. Looper.myLooper delivers updates on the calling
                // thread's looper.
                fusedLocationClient.removeLocationUpdates(locationListener!!)
                fusedLocationClient.requestLocationUpdates(
                    locationRequest!!,
                    locationListener!!,
                    Looper.myLooper()!!
                )
            } else {
                fusedHmsLocationClient.removeLocationUpdates(hmsLocationCallback)
                // Same remove-then-request on the HMS client, using the request and callback built
                // in setupBinding.
                fusedHmsLocationClient.requestLocationUpdates(hmsLocationRequest, hmsLocationCallback, Looper.myLooper())
            }
        }
    }

    /**
     * Listeden tıklanan mağazanın marker'ını seçili hale getirir ve kısa bir gecikmeyle kamerayı mağaza konumuna taşır.
     *
     * @param store Odaklanılacak market detayları.
     */
    override fun onStoreItemClick(store: StoreResponsePayload?) {
        // Both coordinates must pass StringUtils.isNotNull; the !! inside the delayed blocks
        // depend on this check.
        if (StringUtils.isNotNull(store?.latitude) && StringUtils.isNotNull(store?.longitude)) {
            if (useGoogleMaps) {
                // Scans every marker. On each tag match, the current selection is reset and the
                // match becomes selected, so with duplicate tags the last one stays selected. With
                // no match, the selection is unchanged, but the camera still moves.
                for (marker in markers) {
                    if (marker?.tag == store?.id) {
                        if (this::selectedMarker.isInitialized) {
                            selectedMarker.setIcon(createGoogleMarkerIcon())
                        }
                        marker?.setIcon(createGoogleCornerIcon())
                        selectedMarker = marker!!
                    }
                }
                // gMap is read only when the delayed block runs. The move is instant, at
                // defaultZoom, with no animation and no completion callback.
                runWithDelay(300L) {
                    val map = gMap
                    val position = LatLng(
                        store?.latitude!!,
                        store.longitude!!
                    )
                    Preconditions.checkNotNull(position, "location must not be null.")
                    val zoom = viewModel.defaultZoom
                    map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(CameraPosition(position, zoom, 0f, 0f)))
                }
            } else {
                // Same tag scan over hmsMarkers; with duplicate matches, the last one ends up
                // selected.
                for (marker in hmsMarkers) {
                    if (marker.tag == store?.id) {
                        if (this::selectedHmsMarker.isInitialized) {
                            selectedHmsMarker.setIcon(createHmsMarkerIcon())
                        }
                        marker.setIcon(createHmsCornerIcon())
                        selectedHmsMarker = marker
                    }
                }

                // Same delayed instant move on the HMS map, built with the camera position
                // builder.
                runWithDelay(300L) {
                    val map = hMap
                    val builder = com.huawei.hms.maps.model.CameraPosition.builder()
                    map.moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            builder
                                .target(
                                    HuaweiLatLng(
                                        store?.latitude!!,
                                        store.longitude!!
                                    )
                                )
                                .zoom(viewModel.defaultZoom)
                                .build()
                        )
                    )
                }
            }
        }
    }

    /**
     * Passes false as the fragment's first argument, where checkGpsEnabled passes true. Replacing
     * under the "errorFragment" tag swaps out any error fragment already shown.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

        dataBinding.fragmentContainer.show()
        val fragment = LocationPermissionErrorFragment(false, this)

        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out
            )
            replace(R.id.fragmentContainer, fragment, "errorFragment")
            commit()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This forwarding turns the raw result into onPermissionsGranted or onPermissionsDenied
        // and reruns the @AfterPermissionGranted(124) method; without it, the request from
        // requestLocationPermissions would lead nowhere.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // A standalone MapView must be given lifecycle events by its host, unlike the Google
        // SupportMapFragment, which gets them through the fragment manager.
        if (!useGoogleMaps) {
            dataBinding.mapView.onResume()
        }
        screenTracker.setScreen("enYakinMagazalar", this)
    }

    override fun onStart() {
        super.onStart()

        if (!useGoogleMaps) {
            dataBinding.mapView.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (!useGoogleMaps) {
            dataBinding.mapView.onStop()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!useGoogleMaps) {
            dataBinding.mapView.onPause()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!useGoogleMaps) {
            // The map's state goes into a nested bundle under "MapViewBundleKey", the same key
            // setupBinding reads back from savedState.
            val mapViewBundle = outState.getBundle("MapViewBundleKey")
                ?: Bundle().also { outState.putBundle("MapViewBundleKey", it) }
            dataBinding.mapView.onSaveInstanceState(mapViewBundle)
        }
    }

    override fun onDestroy() {
        if (useGoogleMaps) {
            // Only the provider chosen in setupBinding ever had updates requested, so only its
            // callback is removed; let skips a callback that was never built.
            locationListener?.let { fusedLocationClient.removeLocationUpdates(it) }
        } else {
            hmsLocationCallback?.let { fusedHmsLocationClient.removeLocationUpdates(it) }
            // The MapView is destroyed before super.onDestroy.
            dataBinding.mapView.onDestroy()
        }
        super.onDestroy()
    }

    override fun setupBinding() {
        super.setupBinding()
        dataBinding.setViewModel(viewModel)
        setupScreen()

        // Both clients are created whatever the provider, so later calls such as onGpsOpened find
        // the one they need already set.
        fusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this)
        fusedHmsLocationClient = LocationServices.getFusedLocationProviderClient(this)
        /**
         * Google Play Service Check
         */
        useGoogleMaps = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0
        if (useGoogleMaps) {

            dataBinding.gMapContainer.show()
            // The map fragment comes from the layout by id; if it is missing, getMapAsync is never
            // called and the Google onMapReady never runs.
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.gMap) as SupportMapFragment?
            if (mapFragment != null) {
                // Harita hazır olduğunda bu activity'ye bildirim gelmesi için callback kaydedilir
                Preconditions.checkMainThread("getMapAsync must be called on the main thread.")
                Preconditions.checkNotNull(this, "callback must not be null.")
                mapFragment.getMapAsync(this)
            }
        } else {
            var mapViewBundle: Bundle? = null
            // On a first launch, savedState is null and the MapView starts with a null bundle.
            if (savedState != null) {
                mapViewBundle = savedState!!.getBundle("MapViewBundleKey")
            }
            val mapView = dataBinding.mapView
            mapView.visibility = View.VISIBLE
            // MapView.onCreate has to come before getMapAsync.
            mapView.onCreate(mapViewBundle)
            mapView.getMapAsync(this)

        }

        // The observers are bound to this activity's lifecycle, so LiveData delivers to the
        // helpers only while the activity is at least started. Each helper receives this activity.
        viewModel.stores.observe(this, Observer(StoreMarkersCallback(this)))
        viewModel.errorMessage.observe(this, Observer(ItemDecorationSetup(this)))
        viewModel.selectedLocation.observe(this, Observer(LocationMarkerUpdater(this)))

        // Both requests use updateInterval as their normal and fastest interval, so at 1000 the
        // rate is capped at one update per second.
        locationRequest = LocationRequest.create().apply {
            priority = 100
        }
        locationRequest?.setInterval(updateInterval)?.setFastestInterval(updateInterval)

        // These callbacks receive the updates that onGpsOpened starts.
        locationListener = FusedLocationCallback(this)

        hmsLocationRequest = com.huawei.hms.location.LocationRequest().apply {
            priority = com.huawei.hms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        hmsLocationRequest?.setInterval(updateInterval)?.setFastestInterval(updateInterval)

        hmsLocationCallback = MarketLocationCallback(this)

    }

    /**
     * Huawei haritası için varsayılan mağaza marker ikonunu oluşturur.
     *
     * @return 110x110 boyutunda marker ikonu.
     */
    fun createHmsMarkerIcon(): BitmapDescriptor {

        // The drawable is looked up by name at run time and decoded and scaled on every call, so
        // each icon reset makes a new bitmap. With the filter flag false, scaling is unfiltered.
        val bitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(
                resources,
                resources.getIdentifier("marker_a101", "drawable", packageName)
            ),
            110,
            110,
            false
        )
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Google haritası için varsayılan mağaza marker ikonunu oluşturur.
     *
     * @return 110x110 boyutunda marker ikonu.
     */
    fun createGoogleMarkerIcon(): com.google.android.gms.maps.model.BitmapDescriptor {

        // Same lookup and 110x110 scaling as createHmsMarkerIcon, wrapped by the Google
        // BitmapDescriptorFactory instead of the HMS one.
        val bitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(
                resources,
                resources.getIdentifier("marker_a101", "drawable", packageName)
            ),
            110,
            110,
            false
        )
        return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Huawei haritasında seçili mağaza için köşeli marker ikonunu oluşturur.
     *
     * @return 130x140 boyutunda köşeli marker ikonu.
     */
    fun createHmsCornerIcon(): BitmapDescriptor {

        // marker_corner is scaled to 130 wide by 140 high, larger than the 110x110 plain icon.
        val bitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(
                resources,
                resources.getIdentifier("marker_corner", "drawable", packageName)
            ),
            130,
            140,
            false
        )
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Google haritasında seçili mağaza için köşeli marker ikonunu oluşturur.
     *
     * @return 130x140 boyutunda köşeli marker ikonu.
     */
    fun createGoogleCornerIcon(): com.google.android.gms.maps.model.BitmapDescriptor {

        // Same 130x140 corner bitmap as createHmsCornerIcon, wrapped by the Google
        // BitmapDescriptorFactory.
        val bitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(
                resources,
                resources.getIdentifier("marker_corner", "drawable", packageName)
            ),
            130,
            140,
            false
        )
        return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Returns true only when both fine and coarse are held. Otherwise it starts the platform
     * request with code 124 and returns false, and the outcome arrives later through
     * onRequestPermissionsResult. A user holding only one of the two is asked again here, while
     * getLocationPermission accepts either.
     */
    fun requestLocationPermissions(): Boolean {
        return if (!EasyPermissions.hasPermissions(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            requestPermissions(
                listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ).toTypedArray(),
                124
            )
            false
        } else {
            true
        }
    }

    fun checkGpsEnabled(): Boolean {
        // Only GPS_PROVIDER is checked; other providers are not considered.
        val manager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // With GPS off, the error fragment is shown with true as its first argument, and false
            // is returned. commitAllowingStateLoss lets the transaction go through even after the
            // state has been saved.
            dataBinding.fragmentContainer.show()
            val fragment = LocationPermissionErrorFragment(true, this)

            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                replace(R.id.fragmentContainer, fragment, "errorFragment")
                commitAllowingStateLoss()
            }
            return false
        }
        return true
    }

    /**
     * Exposes the same viewModel under its BaseViewModel type.
     */
    val model: BaseViewModel
        get() = viewModel

    // Names under which the market helpers (market/*) reach the members above; a map not created
    // yet reads as null.
    val marketViewModel: MarketViewModel get() = viewModel
    val googleMap: GoogleMap? get() = if (this::gMap.isInitialized) gMap else null
    val huaweiMap: HuaweiMap? get() = if (this::hMap.isInitialized) hMap else null

    /** The location requested after GPS was turned on has arrived: the loading dialog closes. */
    fun onLocationReady() {
        cancelDialog()
    }
}
