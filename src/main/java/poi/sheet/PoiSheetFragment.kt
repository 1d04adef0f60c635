/*
 * Shows a point of interest in a bottom sheet and acts as the view for PoiSheetPresenter, which
 * decides when the sheet opens, folds or closes. The sheet starts hidden, and the presenter is
 * attached right after that. Sheet slides report the visible height to the callback given at
 * creation, and a hide reports zero. The expanded flag tells a drag-driven hide apart from one set
 * in code, so that only the first kind notifies the presenter.
 */
package poi.sheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.errorreport.exceptionReport
import databinding.PoiSheetBinding
import extensions.ignoreState
import extensions.loadImage
import app.ui.base.BindingFragment
import di.DiHolder
import logging.Logger
import app.auth.request.Poi
import navigation.NavigationRoute
import org.kodein.di.instance
import app.ids.ResourceIds
import app.ids.ResourceIdsExtra
import seat.code.emobility.pois.presentation.PoiSheetPresenter
import views.hide
import app.ui.base.setThrottledClickListener
import views.show

class PoiSheetFragment : BindingFragment<PoiSheetBinding>(ResourceIdsExtra.poiSheetLayoutId), PoiSheetPresenter.View {

    /**
     * Injected navigation function; runCommand forwards the fragment's context and the route
     * builder to it.
     */
    private val navigate: (Context?, (String) -> NavigationRoute) -> Unit by DiHolder.di.instance()
    private val presenter: PoiSheetPresenter by DiHolder.di.instance()

    private val bottomSheet: BottomSheetBehavior<ConstraintLayout> by lazy { BottomSheetBehavior.from(binding.container) }
    /**
     * Set to true on a drag and cleared on expand or hide, so it is true only when the sheet is
     * hidden after a drag.
     */
    private var expanded = false

    /**
     * Only set through create; a fragment built any other way never reports heights.
     */
    private var onHeightChange: ((height: Int, top: Int) -> Unit)? = null

    override fun setupContent(savedInstanceState: Bundle?) {
        // Hidden before attaching, so the sheet stays closed until the presenter asks for it; the
        // first-binding flag is true only when there is no saved state.
        hideSheet()
        presenter.attachView(this, savedInstanceState == null)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PoiSheetBinding =
        PoiSheetBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.button.setThrottledClickListener(presenter::onButtonClicked)
        // Sends whether the details are visible right now, so the presenter can choose between
        // showing and hiding them.
        binding.additionalDetailsClickable.setThrottledClickListener { presenter.onAdditionalDetailsClicked(binding.additionalDetails.visibility == View.VISIBLE) }
        bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                reportHeight()
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> expanded = true
                    BottomSheetBehavior.STATE_EXPANDED -> expanded = false
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // A hidden sheet takes no space, so zero height is reported on every hide,
                        // whatever caused it.
                        onHeightChange?.invoke(0, 0)
                        if (expanded) {
                            expanded = false
                            presenter.onSheetHidden()
                        }
                    }

                    else -> this@PoiSheetFragment.ignoreState()
                }
            }
        })
    }

    override fun showPoi(poi: Poi) {
        binding.name.text = poi.name
        binding.address.text = poi.address
        // A null or blank moreDetails hides both the details text and its toggle.
        if (poi.moreDetails.isNullOrBlank()) {
            binding.additionalDetailsClickable.hide()
            binding.additionalDetails.hide()
        } else {
            binding.additionalDetailsClickable.show()
            binding.additionalDetails.show()
            binding.additionalDetails.text = poi.moreDetails
        }
        // The button shows only when a URL exists, and its text comes from label rather than from
        // the URL.
        if (poi.url.isNullOrBlank()) binding.button.hide() else {
            binding.button.show()
            binding.button.text = poi.label
        }

        binding.picture.loadImage(poi.imageURL, 8)
    }

    override fun collapseSheet() {
        // collapseSheet sets the expanded state; the callback then clears the drag flag.
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun closeSheet() {
        bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun hideSheet() {
        closeSheet()
    }

    override fun hideDetails() {
        binding.additionalDetails.hide()
        binding.additionalDetailsClickable.setCompoundDrawablesWithIntrinsicBounds(null,null,
        ResourcesCompat.getDrawable(resources, ResourceIds.detailsHiddenIconId, null), null)
    }

    override fun showDetails() {
        binding.additionalDetails.show()
        binding.additionalDetailsClickable.setCompoundDrawablesWithIntrinsicBounds(null,null,
        ResourcesCompat.getDrawable(resources, ResourceIds.detailsShownIconId, null), null)
    }

    private fun reportHeight() {
        kotlin.runCatching {
            // Height is measured height minus top offset, so a container measuring 600 with top
            // 200 reports 400.
            val height = binding.container.measuredHeight - binding.container.top
            onHeightChange?.invoke(height, 0)
        }.onFailure {
            Logger.debug(it.toString())
            exceptionReport.recordException(it)
        }
    }

    override fun runCommand(command: (String) -> NavigationRoute) {
        navigate(context, command)
    }

    companion object Factory {

        /**
         * The height callback is set as a field after construction rather than passed in
         * arguments, so it is lost if the system recreates the fragment.
         */
        fun create(onHeightChange: (height: Int, top: Int) -> Unit): PoiSheetFragment {
            val fragment = PoiSheetFragment()
            fragment.onHeightChange = onHeightChange
            return fragment
        }
    }
}
