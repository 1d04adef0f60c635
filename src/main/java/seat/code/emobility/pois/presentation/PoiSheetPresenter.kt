/*
 * Collects the selected POI stream on a background coroutine and applies each emission to the view
 * through perform. The latest POI is remembered, so the button can open its url. A null POI closes
 * the sheet. The view calls onSheetHidden when the user hides the sheet, and that resets the POIs
 * through the use case.
 */
package seat.code.emobility.pois.presentation

import app.auth.persistence.ObserveSelectedPoiUseCase
import app.auth.persistence.ResetPoisUseCase
import app.auth.request.Poi
import app.navigation.routes.navigateToUrlRoute
import app.ui.LifecycleOwner
import lifecycle.LifecyclePresenter
import navigation.NavigationRoute

/**
 * Shows the selected POI in the sheet and closes the sheet when none is selected. Hiding the sheet
 * by hand unselects the POI.
 */
class PoiSheetPresenter(
    private val observeSelectedPoiUseCase: ObserveSelectedPoiUseCase,
    private val resetPoiUseCase: ResetPoisUseCase
) : LifecyclePresenter<PoiSheetPresenter.View>() {
    /**
     * The latest POI from the stream. It is null before the first emission and after a null one;
     * while it is null, onButtonClicked does nothing.
     */
    private var selectedPoi: Poi? = null

    override fun onViewBound(firstTime: Boolean) {
        bg {
            // Collection runs inside bg, while each view update is handed to perform rather than
            // made in the collecting block.
            observeSelectedPoiUseCase.observeSelectedPoi().collect { poi ->
                perform { showSelectedPoi(poi) }
            }
        }
    }

    private fun showSelectedPoi(poi: Poi?) {
        selectedPoi = poi
        if (poi == null) {
            view?.closeSheet()
        } else {
            view?.showPoi(poi)
            // Details are shown only when moreDetails has non-blank text. A null or blank value
            // leaves the details as they were.
            if (!poi.moreDetails.isNullOrBlank()) view?.showDetails()
            view?.collapseSheet()
        }
    }

    /** Opens the POI's link. */
    fun onButtonClicked() {
        val url = selectedPoi?.url ?: return
        view?.runCommand(navigateToUrlRoute(url))
    }

    /**
     * isVisible is the details' current state, so each click flips it.
     */
    fun onAdditionalDetailsClicked(isVisible: Boolean) {
        if (isVisible) view?.hideDetails() else view?.showDetails()
    }

    fun onSheetHidden() {
        resetPoiUseCase.resetPois()
    }

    interface View : LifecycleOwner {
        fun showPoi(poi: Poi)
        fun collapseSheet()
        fun closeSheet()
        fun hideDetails()
        fun showDetails()
        fun runCommand(command: (String) -> NavigationRoute)
    }
}
