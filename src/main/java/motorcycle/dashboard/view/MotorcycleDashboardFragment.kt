/*
 * Renders a motorcycle dashboard as the passive view of two presenters.
 * MotorcycleDashboardPresenter pushes telemetry (battery, fuel, engine temperature, range,
 * distance, CO2, picture, timestamps) and the pairing and network states.
 * MotorcycleCommandsPresenter drives lock, unlock and open-seat commands and their confirmation
 * and error dialogs. User clicks go back to the presenters through throttled listeners set up in
 * setupViews. Location updates and map clicks are only passed on to the callbacks a host supplies
 * through create.
 */
package motorcycle.dashboard.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.base.BindingFragment
import navigation.NavigationRoute
import databinding.MotorcycleDashboardBinding
import databinding.MotorcycleDashboardCtasBinding
import databinding.MotorcycleDashboardDataBinding
import ui.dialog.OpenSeatDialog
import ui.dialog.UnlockDialog
import dialog.ErrorDialogFragment
import extensions.loadImage
import injection.AppInjector
import progress.LoadingController
import motorcycle.R
import org.kodein.di.instance
import dashboard.presenter.MotorcycleCommandsPresenter
import dashboard.presenter.MotorcycleDashboardPresenter
import fragments.FragmentTags
import views.gone
import views.invisible
import views.show
import views.visible

@SuppressLint("SetTextI18n")
class MotorcycleDashboardFragment :
    BindingFragment<MotorcycleDashboardBinding>(R.layout.motorcycle_dashboard),
    MotorcycleDashboardPresenter.View,
    MotorcycleCommandsPresenter.MotorcycleCommandsView {

    /**
     * The override navigate(command) calls this injected function with the fragment's current
     * context, which is null while the fragment is detached.
     */
    private val navigate: (Context?, (String) -> NavigationRoute) -> Unit by AppInjector.di().instance()
    private val presenter: MotorcycleDashboardPresenter by AppInjector.di().instance()
    private val commandsPresenter: MotorcycleCommandsPresenter by AppInjector.di().instance()
    private val loading: LoadingController by AppInjector.di().instance()

    /**
     * Both listeners are set only by create and are invoked with ?., so while they are null,
     * setLocation and map clicks do nothing.
     */
    private var locationChangeListener: ((Double, Double) -> Unit)? = null
    private var mapSelectedListener: (() -> Unit)? = null

    /**
     * Upper bounds are inclusive: 0 or less gives fill_none, 0.2 gives fill_low, 0.25 gives
     * fill_medium, and 0.31 gives fill_full.
     */
    private val fillColorSelector: (percentage: Float) -> Int = { percentage ->
        when {
            percentage <= 0.0f -> R.color.fill_none
            percentage <= 0.2f -> R.color.fill_low
            percentage <= 0.3f -> R.color.fill_medium
            else -> R.color.fill_full
        }
    }

    private lateinit var motorcycleDashboardCtasBinding: MotorcycleDashboardCtasBinding
    private lateinit var motorcycleDashboardDataBinding: MotorcycleDashboardDataBinding

    /**
     * Both extra bindings are bound to the same root as the main binding, so their views must be
     * inside this layout. Every method that touches them needs createBinding to have run first,
     * because the lateinit fields are assigned only here.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MotorcycleDashboardBinding {
        val binding = MotorcycleDashboardBinding.inflate(inflater, container, false)
        motorcycleDashboardCtasBinding = MotorcycleDashboardCtasBinding.bind(binding.getRoot())
        motorcycleDashboardDataBinding = MotorcycleDashboardDataBinding.bind(binding.getRoot())
        return binding
    }

    /**
     * A value of 80 is shown as "80%".
     */
    override fun setBatteryPercent(percent: Int) {
        motorcycleDashboardDataBinding.batteryPercent.text = "$percent%"
    }

    /**
     * Command buttons show with a paired motorcycle, and showPairingPrompt makes them invisible.
     */
    override fun showContent() {
        motorcycleDashboardCtasBinding.openSeatCommand.visible()
        motorcycleDashboardCtasBinding.lockCommand.visible()
        motorcycleDashboardCtasBinding.unlockCommand.visible()
    }

    /**
     * This and showOutdatedTimestamp switch between the offline marker and the last-update text,
     * so only one of them is visible.
     */
    override fun showFreshTimestamp() {
        binding.offline.gone()
        binding.lastUpdate.show()
    }

    override fun showUnpaired() {
        // Uses the temperature mask with the colour for 0 (fill_none) and an empty fill, and shows
        // the placeholder icon instead of a gauge icon.
        val color: Int = fillColorSelector(0f)
        ContextCompat.getDrawable(motorcycleDashboardDataBinding.indicator.context, R.drawable.placeholder)?.let { motorcycleDashboardDataBinding.indicator.setImageDrawable(it) }
        motorcycleDashboardDataBinding.gauge.setDrawableMaskResource(R.drawable.gauge_track_temperature)
        motorcycleDashboardDataBinding.gauge.setMaskColorResource(color)
        motorcycleDashboardDataBinding.gauge.fillPercentage = 0f
    }

    override fun hideError() {
        binding.picture.alpha = 1f
    }

    override fun setPicture(imageUrl: String?) {
        binding.picture.loadImage(imageUrl, 0)
    }

    override fun setCo2Saved(value: String) {
        // Joins the value and the localized unit with one space, so "12" becomes "12 " followed by
        // the unit.
        val unit = getString(R.string.emissions_unit)
        motorcycleDashboardDataBinding.co2Saved.text = "$value $unit"
    }

    override fun refreshData() {
        // hideRefreshing reverses this with invisible rather than gone, so the button keeps its
        // layout space.
        binding.refresh.visible()
    }

    override fun setFuelLevel(percentage: Float) {
        // Fuel and engine temperature share the same indicator and gauge, so whichever setter runs
        // last decides what is shown. Fuel always uses fill_full, whatever the level.
        ContextCompat.getDrawable(motorcycleDashboardDataBinding.indicator.context, R.drawable.gauge_track_fuel)?.let { motorcycleDashboardDataBinding.indicator.setImageDrawable(it) }
        motorcycleDashboardDataBinding.gauge.setDrawableMaskResource(R.drawable.gauge_track_fuel)
        motorcycleDashboardDataBinding.gauge.setMaskColorResource(R.color.fill_full)
        motorcycleDashboardDataBinding.gauge.fillPercentage = percentage
    }

    override fun setDistance(value: String) {
        // A value of "12 km" is shown as "~12 km".
        motorcycleDashboardDataBinding.distanceText.text = "~$value"
    }

    override fun setEngineTemperature(percentage: Float) {
        // The colour follows fillColorSelector, so 0.25 gives a fill_medium mask with the gauge
        // fill set to 0.25.
        val color: Int = fillColorSelector(percentage)
        ContextCompat.getDrawable(motorcycleDashboardDataBinding.indicator.context, R.drawable.gauge_track_temperature)
            ?.let { motorcycleDashboardDataBinding.indicator.setImageDrawable(it) }
        motorcycleDashboardDataBinding.gauge.setDrawableMaskResource(R.drawable.gauge_track_temperature)
        motorcycleDashboardDataBinding.gauge.setMaskColorResource(color)
        motorcycleDashboardDataBinding.gauge.fillPercentage = percentage
    }

    override fun showConnectionError() {
        // childFragmentManager can't be used before the fragment is attached, so a call made while
        // it is not added is dropped without showing a dialog.
        if (isAdded) {
            childFragmentManager.beginTransaction()
                .add(ErrorDialogFragment.newInstance(
                    icon = R.drawable.connection_error_icon,
                    iconTint = R.color.error_tint,
                    title = getString(R.string.connection_error_title),
                    subtitle = getString(R.string.connection_error_text),
                    primaryActionText = getString(R.string.connection_error_continue)
                ), FragmentTags.tagFor(ErrorDialogFragment::class)).commit()
        }
    }

    override fun setRange(value: String) {
        motorcycleDashboardDataBinding.rangeText.text = value
    }

    override fun setLastUpdated(value: String) {
        // The text is the localized last-update label, a space, and then the value.
        binding.lastUpdate.text = "${getString(R.string.last_update)} $value"
    }

    override fun navigate(command: (String) -> NavigationRoute) {
        // Two arguments are passed here, so this resolves to the injected function property and
        // not back to this one-argument override.
        navigate(context, command)
    }

    override fun showLoading() {
        loading.show(this)
    }

    override fun hideLoading() {
        loading.hide(this)
    }

    // Each listener ignores clicks that come within one second of its previous accepted click.
    override fun setupViews() {
        // Each listener keeps its own timestamp in a local var captured by its lambda. Starting at
        // 0 lets the first click pass, because elapsedRealtime counts milliseconds since boot.
        // Only accepted clicks update the timestamp, and the comparison is strict. For example, a
        // click at 5000 is accepted, one at 5800 is ignored because 800 is at most 1000, and one
        // at 6001 is accepted.
        var lastRefreshClick: Long = 0
        binding.refresh.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastRefreshClick > 1000) {
                lastRefreshClick = SystemClock.elapsedRealtime()
                presenter.onRefresh()
            }
        }

        var lastPairVehicleClick: Long = 0
        binding.pairVehicle.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastPairVehicleClick > 1000) {
                lastPairVehicleClick = SystemClock.elapsedRealtime()
                // The pair-vehicle button hands routing to the presenter instead of navigating
                // directly.
                presenter.openRoute()
            }
        }

        var lastMapButtonClick: Long = 0
        binding.mapButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastMapButtonClick > 1000) {
                lastMapButtonClick = SystemClock.elapsedRealtime()
                // Map clicks go to the host callback only. No presenter is involved.
                mapSelectedListener?.invoke()
            }
        }

        var lastLockDoorsClick: Long = 0
        motorcycleDashboardCtasBinding.lockCommand.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastLockDoorsClick > 1000) {
                lastLockDoorsClick = SystemClock.elapsedRealtime()
                commandsPresenter.onLock()
            }
        }

        var lastUnlockDoorsClick: Long = 0
        motorcycleDashboardCtasBinding.unlockCommand.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastUnlockDoorsClick > 1000) {
                lastUnlockDoorsClick = SystemClock.elapsedRealtime()
                commandsPresenter.onUnlock()
            }
        }

        var lastOpenSeatClick: Long = 0
        motorcycleDashboardCtasBinding.openSeatCommand.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastOpenSeatClick > 1000) {
                lastOpenSeatClick = SystemClock.elapsedRealtime()
                commandsPresenter.onOpenSeat()
            }
        }
    }

    override fun hideRefreshing() {
        binding.refresh.invisible()
    }

    /**
     * This dims the picture to 0.2 alpha, hides refresh and makes the command buttons invisible. The
     * alpha stays dimmed until hideError sets it back to 1.
     */
    override fun showNoNetwork() {
        // noNetwork stays visible until showDetails or hidePairingPrompt hides it again.
        binding.pairVehicleGroup.gone()
        binding.offline.gone()
        binding.lastUpdate.gone()
        binding.noNetwork.show()
        showPairingProgress()
        hideRefreshing()
        showPairingPrompt()
    }

    override fun showDetails() {
        // Leaves offline untouched, so whichever timestamp method ran last still decides between
        // the offline marker and lastUpdate.
        binding.pairVehicleGroup.gone()
        binding.lastUpdate.show()
        binding.noNetwork.gone()
    }

    override fun showUnlockRequired() {
        if (isAdded) {
            // Confirming the dialog calls onUnlockConfirmed on the commands presenter.
            childFragmentManager.beginTransaction()
                .add(UnlockDialog.newInstance { commandsPresenter.onUnlockConfirmed() }, FragmentTags.tagFor(UnlockDialog::class))
                .commit()
        }
    }

    override fun showError() {
        if (isAdded) {
            childFragmentManager.beginTransaction()
                .add(ErrorDialogFragment.newInstance(
                    icon = R.drawable.command_error_icon,
                    iconTint = R.color.error_tint,
                    title = getString(R.string.command_error_title),
                    subtitle = getString(R.string.command_error_text),
                    primaryActionText = getString(R.string.command_error_continue)
                ), FragmentTags.tagFor(ErrorDialogFragment::class)).commit()
        }
    }

    override fun showPairingPrompt() {
        // Only hides the three command buttons. pairVehicleGroup is shown by hidePairingPrompt,
        // which also hides offline, lastUpdate and noNetwork.
        motorcycleDashboardCtasBinding.openSeatCommand.invisible()
        motorcycleDashboardCtasBinding.lockCommand.invisible()
        motorcycleDashboardCtasBinding.unlockCommand.invisible()
    }

    override fun hidePairingPrompt() {
        binding.pairVehicleGroup.show()
        binding.offline.gone()
        binding.lastUpdate.gone()
        binding.noNetwork.gone()
    }

    override fun setLocation(latitude: Double, longitude: Double) {
        locationChangeListener?.invoke(latitude, longitude)
    }

    override fun showLockRequired() {
        if (isAdded) {
            childFragmentManager.beginTransaction()
                .add(OpenSeatDialog.newInstance { commandsPresenter.onOpenSeatConfirmed() }, FragmentTags.tagFor(OpenSeatDialog::class))
                .commit()
        }
    }

    override fun showPairingProgress() {
        // Dims the picture without hiding it. hideError restores full opacity.
        binding.picture.alpha = 0.2f
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // The second argument is true only on a fresh start with no saved state, and false when
        // the fragment is restored.
        presenter.attachView(this, savedInstanceState == null)
        commandsPresenter.attachView(this, savedInstanceState == null)
    }

    override fun showOutdatedTimestamp() {
        binding.offline.show()
        binding.lastUpdate.gone()
    }

    companion object {

        fun create(
            onLocationChange: (Double, Double) -> Unit,
            onMapSelected: () -> Unit
        ) = MotorcycleDashboardFragment().apply {
            this.locationChangeListener = onLocationChange
            this.mapSelectedListener = onMapSelected
        }
    }
}
