/*
 * Drives a map sheet on the motorcycle dashboard. Sign-in changes draw or remove the motorcycle
 * marker and center the map, POI results are mapped and pushed to the view, the selected POI
 * updates the view, and the fine location permission is checked and asked for when missing.
 * initialize starts the permission check and both POI subscriptions, while onViewBound starts the
 * sign-in subscription and keeps it in signInJob. Every view call goes through perform and uses
 * view?, so nothing is drawn while no view is bound. selectPoi and unselectPoi only forward to use
 * cases; their effect comes back through the selected POI stream.
 */
package mapsheet

import result.Result
import errorhandling.ErrorHandler
import kotlinx.coroutines.Job
import lifecycle.LifecyclePresenter
import logging.Logger
import motorcycle.GetMyMotorcycleUseCase
import motorcyclemodel.MotorcycleLocation
import app.permissions.AppPermission
import app.permissions.LocationAccuracy
import app.permissions2.PermissionChecker
import poimapper.PoiMapper
import poi.model.Poi
import app.auth.persistence.GetPoisByServiceStreamUseCase
import app.auth.persistence.ObserveSelectedPoiUseCase
import app.auth.persistence.SelectPoiUseCase
import app.auth.persistence.ResetPoisUseCase
import app.ui.LifecycleOwner
import app.model.SignedInState
import app.usecase.ObserveSessionUseCase
import tracking.Tracker

class MotorcycleDashboardMapSheetPresenter(
	getSignedInStreamUseCase: ObserveSessionUseCase,
	getMyMotorcycleUseCase: GetMyMotorcycleUseCase,
	permissionsChecker: PermissionChecker,
	getPoisByServiceStreamUseCase: GetPoisByServiceStreamUseCase,
	selectPoiUseCase: SelectPoiUseCase,
	unselectPoiUsecase: ResetPoisUseCase,
	getSelectedPoiStreamUseCase: ObserveSelectedPoiUseCase,
	tracker: Tracker,
) : LifecyclePresenter<MotorcycleDashboardMapSheetPresenter.View>() {
	/**
	 * Set on the first bind and never cleared here, so every later bind skips subscribing.
	 */
	private var signInJob: Job? = null
	private val signedInStreamUseCase = getSignedInStreamUseCase
	private val myMotorcycleUseCase = getMyMotorcycleUseCase
	private val permissionsChecker = permissionsChecker
	private val poisByServiceStreamUseCase = getPoisByServiceStreamUseCase
	private val selectPoiUseCase = selectPoiUseCase
	private val unselectPoiUsecase = unselectPoiUsecase
	private val selectedPoiStreamUseCase = getSelectedPoiStreamUseCase
	private val tracker = tracker

	private fun subscribeToSignInStream() {
		// Subscribe only once
		if (signInJob != null) return

		// Each SignedIn emission fetches the motorcycle again; on a Failure the map is centered
		// with no coordinates and no marker is drawn.
		signInJob = bg {
			signedInStreamUseCase()
				.collect { signInState ->
					when (signInState) {
						SignedInState.SignedIn -> {
							getMyMotorcycle().apply {
								when (this) {
									is Result.Success -> {
										renderMotorcycleLocation(value)
										// Centers on the same point the marker was drawn at, for
										// example 48.1, 11.5 for both calls.
										centerMap(value.latitude, value.longitude)
									}
									is Result.Failure -> {
										centerMap()
									}
								}
							}
						}
						// Signing out removes the marker first, then centers with both coordinates
						// null.
						SignedInState.SignedOut -> {
							removeMotorcycleLocation()
							centerMap()
						}
					}
				}
		}
	}

	private suspend fun getMyMotorcycle() = await {
		myMotorcycleUseCase.execute()
	}

	private fun subscribeToPoisStream() {
		perform {
			bg {
				poisByServiceStreamUseCase.execute()
					.collect { result ->
						when (result) {
							is Result.Success -> {
								// Each Success replaces the shown list with the mapped result. A
								// Failure only goes to ErrorHandler with this presenter, and
								// collection goes on.
								perform { view?.showPois(PoiMapper.map(result.value)) }
							}
							is Result.Failure -> {
								ErrorHandler.handle(this@MotorcycleDashboardMapSheetPresenter)
							}
						}
					}
			}
		}
	}

	private fun subscribeToSelectedPoiStream() {
		bg {
			getSelectedPoiStream().collect { poi ->
				perform {
					// A null emission means no POI is selected.
					if (poi == null) {
						view?.hideMotorcycleLocation()
					} else {
						view?.hideMotorcycleLocation()
						view?.showSelectedPoi(poi.id)
					}
				}
			}
		}
	}

	suspend fun getSelectedPoiStream() = await {
		selectedPoiStreamUseCase.observeSelectedPoi()
	}

	private fun renderMotorcycleLocation(motorcycleLocation: MotorcycleLocation) {
		perform {
			view?.showMotorcycleLocation(motorcycleLocation.latitude, motorcycleLocation.longitude)
		}
	}

	private fun removeMotorcycleLocation() {
		perform { view?.removeMotorcycleMarker() }
	}

	/**
	 * Both defaults are null, so centerMap() passes the view a pair of nulls.
	 */
	private fun centerMap(latitude: Double? = null, longitude: Double? = null) {
		perform { view?.centerMapOn(latitude, longitude) }
	}

	/**
	 * The fine permission is checked first, and a request is made only when that check fails. A
	 * FINE answer shows the granted state, and a COARSE answer goes to ErrorHandler. A refused
	 * request and any other answer are only logged.
	 */
	private fun checkUserLocation() {
		perform {
			when (checkFineLocationPermission()) {
				is Result.Success -> {
					view?.showLocationPermissionGranted()
				}
				is Result.Failure -> {
					when (val requestLocationResult = requestLocationPermission()) {
						is Result.Success -> {
							Logger.log("The Location permission granted is ${requestLocationResult.value}")
							when (requestLocationResult.value) {
								LocationAccuracy.FINE -> view?.showLocationPermissionGranted()
								LocationAccuracy.COARSE -> ErrorHandler.handle(this@MotorcycleDashboardMapSheetPresenter)
								else -> Unit
							}
						}
						is Result.Failure -> {
							Logger.log("Location permission denied.")
						}
					}
				}
			}
		}
	}

	private suspend fun requestLocationPermission() = await {
		permissionsChecker.requestLocationPermission()
	}

	private suspend fun checkFineLocationPermission() = await {
		permissionsChecker.checkPermission(AppPermission.LOCATION_FINE)
	}

	/**
	 * Follows the same two steps as a signed-in success, but uses the coordinates the caller
	 * passes in.
	 */
	fun showLocation(latitude: Double, longitude: Double) {
		renderMotorcycleLocation(MotorcycleLocation(latitude, longitude))
		centerMap(latitude, longitude)
	}

	fun selectPoi(poi: Poi) {
		selectPoiUseCase.selectPoi(poi.id)
	}

	/**
	 * Each call starts new POI subscriptions, since only the sign-in stream is guarded against
	 * repeats.
	 */
	fun initialize() {
		checkUserLocation()
		subscribeToPoisStream()
		subscribeToSelectedPoiStream()
	}

	fun unselectPoi() {
		unselectPoiUsecase.resetPois()
	}

	override fun onViewBound(firstTime: Boolean) {
		// onActivated is sent on every bind: a recreated view sets its map up again.
		view?.onActivated()
		subscribeToSignInStream()
	}

	/**
	 * Every method here is reached through perform from the presenter.
	 */
	interface View : LifecycleOwner {
		fun showPois(pois: List<Poi>)
		fun showSelectedPoi(poiId: String)
		fun centerMapOn(latitude: Double?, longitude: Double?)
		fun showMotorcycleLocation(latitude: Double, longitude: Double)
		fun removeMotorcycleMarker()
		fun hideMotorcycleLocation()
		fun showLocationPermissionGranted()
		fun onActivated()
	}
}
