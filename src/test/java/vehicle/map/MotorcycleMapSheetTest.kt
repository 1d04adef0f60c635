/*
 * Robolectric tests of MotorcycleMapSheetFragment hosted alone in MapSheetHostActivity, with the
 * app pointed at the test backend, signed in and on service-1. The tests check the map markers
 * against the backend's service-1 POIs plus the user's motorcycle, then open the POI sheet from a
 * marker and close it from the map. They also check that a recreated sheet sets up its map again,
 * and that a signed-out user who denies location keeps the configured default camera. waitUntil
 * polls the main looper, because markers, sheet states and permission requests arrive through
 * posted work.
 */
package vehicle.map

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import app.config.requireAppConfig
import app.usecase.LoginUseCase
import app.usecase.LogoutUseCase
import app.usecase.SelectUserServiceUseCase
import backend.TestBackend
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import di.modules.AppDi
import java.time.Duration
import motorcycle.dashboard.mapsheet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import poi.sheet.PoiSheetFragment
import seat.code.emobility.core.permissions.view.RequestLocationPermissionsActivity

@RunWith(RobolectricTestRunner::class)
class MotorcycleMapSheetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = TestBackend.backend

    @Before
    fun signInWithTheFirstServiceSelected() {
        TestBackend.pointTheAppAtIt()
        // The use cases' results are not checked, so a failed sign-in shows up later as missing
        // markers rather than here.
        AppDi.di.direct.instance<LoginUseCase>().invoke("rider@example.com", "secret123")
        AppDi.di.direct.instance<SelectUserServiceUseCase>().invoke("service-1")
    }

    private fun openMapSheet(): MotorcycleMapSheetFragment {
        val activity = Robolectric.buildActivity(MapSheetHostActivity::class.java).setup().get()
        // single() also asserts that the host added exactly one fragment.
        return activity.supportFragmentManager.fragments.single() as MotorcycleMapSheetFragment
    }

    private fun MotorcycleMapSheetFragment.map(): GoogleMap {
        lateinit var map: GoogleMap
        (childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment).getMapAsync { map = it }
        return map
    }

    private fun waitUntil(condition: () -> Boolean) {
        // Polls for up to 10 s of wall time. Each round advances the main looper by 20 ms and then
        // sleeps 10 ms, so work from other threads can be posted.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // check throws IllegalStateException with "Timed out" once the deadline has passed.
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun `my motorcycle and the POIs of the selected service are markers, and a tapped POI opens the POI sheet`() {
        val sheet = openMapSheet()
        val map = sheet.map()
        val positions = backend.state.pois.filter { it.serviceId == "service-1" }.map { LatLng(it.latitude, it.longitude) }
        val motorcycle = backend.state.motorcycles.single { it.ownerId == "user-1" }.let { LatLng(it.latitude, it.longitude) }
        // The extra marker is the motorcycle; for example, three service-1 POIs mean waiting for
        // four markers.
        waitUntil { map.markers.size == positions.size + 1 }
        // Compared as sets, so the order of the markers doesn't matter.
        assertEquals((positions + motorcycle).toSet(), map.markers.map { it.position }.toSet())

        // Taps the first service-1 POI's marker; the texts checked below are expected to be that
        // POI's.
        map.clickMarker(map.markers.single { it.position == positions.first() })
        val poiSheet = sheet.childFragmentManager.findFragmentById(R.id.poi_sheet_container) as PoiSheetFragment
        val behavior = BottomSheetBehavior.from(poiSheet.binding.container)
        waitUntil { behavior.state == BottomSheetBehavior.STATE_EXPANDED }
        with(poiSheet.binding) {
            assertEquals("Charging point Diagonal", name.text.toString())
            assertEquals("Avinguda Diagonal 500", address.text.toString())
            assertEquals("Open 24 h, 4 sockets", additionalDetails.text.toString())
            assertEquals(View.VISIBLE, additionalDetails.visibility)
            assertEquals("Directions", button.text.toString())
        }

        // A tap on the map away from any marker must hide the POI sheet.
        map.clickMap(LatLng(0.0, 0.0))
        waitUntil { behavior.state == BottomSheetBehavior.STATE_HIDDEN }
    }

    @Test
    fun `a map sheet rebuilt with its screen sets its new map up again`() {
        val controller = Robolectric.buildActivity(MapSheetHostActivity::class.java).setup()
        val sheet = controller.recreate().get().supportFragmentManager.fragments.single() as MotorcycleMapSheetFragment
        val map = sheet.map()
        // The recreated fragment comes from saved state and must ask for its map again; reaching
        // the same marker count shows that it did.
        waitUntil { map.markers.size == backend.state.pois.count { it.serviceId == "service-1" } + 1 }
    }

    @Test
    fun `signed out, a denied location permission leaves the map at the configured default`() {
        AppDi.di.direct.instance<LogoutUseCase>().invoke()
        val map = openMapSheet().map()
        // peek leaves the intent queued, so the next line can take it.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val request = shadowOf(app).nextStartedActivity
        assertEquals(RequestLocationPermissionsActivity::class.java.name, request.component?.className)
        val permissions = Robolectric.buildActivity(RequestLocationPermissionsActivity::class.java, request).setup().get()
        val asked = shadowOf(permissions).lastRequestedPermission
        // Denies every requested permission, with one result per permission.
        permissions.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )

        val config = requireAppConfig()
        waitUntil { map.camera != null }
        assertEquals(LatLng(config.defaultLatitude, config.defaultLongitude), map.camera!!.target)
        assertEquals(config.defaultZoom, map.camera!!.zoom)
        // With location denied, the map must not show the my-location layer.
        assertFalse(map.isMyLocationEnabled)
    }
}
