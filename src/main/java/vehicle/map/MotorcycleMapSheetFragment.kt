/*
 * Hosts a map with a bottom sheet of points of interest and acts as the view that the dashboard
 * map-sheet presenter drives. setupContent attaches the view to the presenter, loadData shows the
 * sheet, whose peek callback pads the map, and onActivated gets the map asynchronously, builds the
 * marker manager and POI adapter, and only then calls presenter.initialize. After that, the
 * presenter's callbacks draw POIs, the selected POI, the camera position and the motorcycle
 * marker. Each map call goes through getMapAsync on the child SupportMapFragment and is skipped
 * when the fragment is not added.
 */
package vehicle.map

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import app.map.MarkerAnchor
import app.map.centerInLastKnownLocationAndZoom
import app.map.createMarker
import app.map.moveCamera
import app.map.setPaddingDp
import app.location.MapPosition
import app.ui.base.LazyBindingFragment
import fragments.FragmentTags
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import di.modules.AppDi
import kotlinx.coroutines.CoroutineScope
import map.icons.PoiIconProvider
import map.marker.MapMarkerManager
import map.overlay.MapStyles
import map.overlay.VehicleOverlay
import map.poi.PoiAdapter
import motorcycle.dashboard.mapsheet.R
import motorcycle.dashboard.mapsheet.databinding.MapSheetBinding
import mapsheet.MotorcycleDashboardMapSheetPresenter
import org.kodein.di.instance
import poi.model.Poi
import poi.sheet.PoiSheetFragment

class MotorcycleMapSheetFragment : LazyBindingFragment<MapSheetBinding>(R.layout.map_sheet), MotorcycleDashboardMapSheetPresenter.View {
    private val presenter: MotorcycleDashboardMapSheetPresenter by AppDi.di.instance()
    private val mainScope: CoroutineScope by AppDi.di.instance(tag = "coroutine_scope:main")
    /**
     * Set only through create; for an instance built any other way it stays null and
     * vehicle-button clicks do nothing.
     */
    private var onVehicleVisualizationSelected: (() -> Unit)? = null
    /**
     * The single motorcycle marker. It is null until the first showMotorcycleLocation and again
     * after removeMotorcycleMarker.
     */
    private var vehicleOverlay: VehicleOverlay? = null
    /**
     * Both lateinit fields are assigned only inside onActivated's map callback, so showPois,
     * hideMotorcycleLocation and showSelectedPoi throw if they are called before it runs.
     */
    private lateinit var mapMarkerManager: MapMarkerManager
    private lateinit var adapter: PoiAdapter<Poi>

    companion object {
        fun create(onVehicleVisualizationSelected: () -> Unit): MotorcycleMapSheetFragment {
            val fragment = MotorcycleMapSheetFragment()
            fragment.onVehicleVisualizationSelected = onVehicleVisualizationSelected
            return fragment
        }
    }

    private fun applyMapPadding(bottomSheetPeekOffset: Int) {
        // childFragmentManager is only usable while the fragment is attached, hence the isAdded
        // guard.
        if (isAdded) {
            val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment
            mapFragment?.getMapAsync { map ->
                map.setPaddingDp(context, bottomSheetPeekOffset)
            }
        }
    }

    /**
     * Returns the context and pads the map only when the context exists, so the sheet receives
     * null when the fragment is detached.
     */
    private fun ensureContextWithPadding(bottomSheetPeekOffset: Int): Context? {
        val ctx = context
        if (ctx != null) applyMapPadding(bottomSheetPeekOffset)
        return ctx
    }

    override fun setupViews() {
        // Ignores clicks that come within a second of the last accepted one
        var lastClickTime = 0L
        binding.vehicleButton.setOnClickListener {
            // lastClickTime starts at 0 and is local to this setup. With the last accepted click
            // at 5000 ms, a click at 5800 (gap 800) is ignored, and one at 6100 (gap 1100) is
            // accepted.
            if (SystemClock.elapsedRealtime() - lastClickTime > 1000L) {
                lastClickTime = SystemClock.elapsedRealtime()
                onVehicleVisualizationSelected?.invoke()
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // The flag is true only on a fresh start, not when the fragment is restored from saved
        // state.
        presenter.attachView(this, savedInstanceState == null)
    }

    override fun loadData() {
        if (isAdded) {
            // The padding is the peek height minus adjustTop; for example, a peek of 200 with
            // adjustTop of 40 pads the map by 160.
            FragmentTags.showFragment(childFragmentManager, R.id.poi_sheet_container, PoiSheetFragment.Factory.create { peek, adjustTop ->
                ensureContextWithPadding(peek-adjustTop)
            })
        }
    }

    override fun onActivated() {
        val ctx = context ?: return
        if (isAdded) {
            val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment
            mapFragment?.getMapAsync { googleMap ->
                mapMarkerManager = MapMarkerManager(googleMap)
                googleMap.d().apply {
                    a(false)
                    c(false)
                    d(false)
                    e(false)
                    b(false)
                    f(false)
                }
                // Tapping anywhere on the map that is not handled elsewhere clears the POI
                // selection.
                googleMap.setOnMapClickListener { presenter.unselectPoi() }

                adapter = PoiAdapter(
                    googleMap = googleMap, mapMarkerManager = mapMarkerManager,
                    typedArray = PoiIconProvider(ctx), poiClicked = {
                        poi -> presenter.selectPoi(poi)
                    },
                    mainScope = mainScope
                )
                googleMap.f(false)
                googleMap.h(MapStyles.fromRawResource(ctx, R.raw.map_style))
                presenter.initialize()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MapSheetBinding {
        return MapSheetBinding.inflate(inflater, container, false)
    }

    override fun removeMotorcycleMarker() {
        // Nulling the field after removal makes the next showMotorcycleLocation create a new
        // marker instead of moving the removed one.
        vehicleOverlay?.remove()
        vehicleOverlay = null
    }

    override fun showPois(pois: List<Poi>) {
        adapter.submit(pois)
    }

    override fun centerMapOn(latitude: Double?, longitude: Double?) {
        if (isAdded) {
            val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment
            mapFragment?.getMapAsync { map ->
                if (latitude != null && longitude != null) {
                    map.moveCamera(
                        latLng = LatLng(latitude, longitude),
                        zoom = 17f
                    )
                } else {
                    map.centerInLastKnownLocationAndZoom(
                        context = context, zoom = 17f)
                }
            }
        }
    }

    /**
     * The lint check is suppressed because this runs only when the presenter reports that
     * permission was granted.
     */
    @SuppressLint("MissingPermission")
    override fun showLocationPermissionGranted() {
        if (isAdded) {
            val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment
            mapFragment?.getMapAsync { map ->
                map.isMyLocationEnabled = true
            }
        }
    }

    override fun hideMotorcycleLocation() {
        // The adapter is cleared and then refreshed, so the cleared state reaches the map.
        adapter.clear()
        adapter.refresh()
    }

    override fun showMotorcycleLocation(latitude: Double, longitude: Double) {
        if (isAdded) {
            val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment
            mapFragment?.getMapAsync { map ->
                updateVehicleOverlay(map = map, lat = latitude, lng = longitude)
            }
        }
    }

    fun onLocationChanged(latitude: Double, longitude: Double) {
        presenter.showLocation(latitude = latitude, longitude = longitude)
    }

    override fun showSelectedPoi(id: String) {
        // Picks the POI whose id matches. If none matches, nothing is flagged, but the adapter is
        // still refreshed.
        val poi = adapter.find { poiItem ->
            poiItem.id == id
        }
        poi?.apply {
            isSelected = true
        }
        adapter.refresh()
    }

    private fun updateVehicleOverlay(map: GoogleMap, lat: Double, lng: Double) {
        // An existing overlay is reused and moved. Otherwise a new marker is created, which needs
        // a context. If the context is null or createMarker returns null, the field stays null and
        // the next update tries again.
        vehicleOverlay = vehicleOverlay?.let { overlay ->
            overlay.also {
                it.moveTo(latLng = LatLng(lat, lng))
            }
        } ?: context?.let { ctx ->
            map.createMarker(
                position = MapPosition(lat, lng), drawableRes = R.drawable.ic_motorcycle_marker,
                context = ctx, markerAnchor = MarkerAnchor.BOTTOM
            )?.let(::VehicleOverlay)
        }
    }
}
