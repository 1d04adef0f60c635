package seat.code.emobility.card.view

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.base.BindingFragment
import databinding.FragmentScanBikeBinding
import di.injectFeature
import dialog.ErrorDialogFragment
import fragments.FragmentTags
import navigation.BackPressHandler
import resources.R
import navigation.NavigationRoute
import scanning.QrScanRequest
import seat.code.emobility.card.presentation.LinkQRCardPresenter
import progress.LoadingController as Loading
import seat.code.emobility.scanner.QrScanner

/**
 * Screen that starts a QR scan through the presenter and hands the scanned action id to its parent
 * as the fragment result [SCANNED] (under [ACTION_ID]), which a rebuilt fragment delivers too.
 */
class ScanBikeFragment : BindingFragment<FragmentScanBikeBinding>(R.layout.fragment_scan_bike), LinkQRCardPresenter.ScanBikeView, BackPressHandler {

    /**
     * @see BindingFragment#createBinding
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentScanBikeBinding {
        return FragmentScanBikeBinding.inflate(inflater, container, false)
    }

    private val loading: Loading by injectFeature()


    /**
     * Declared before scannerLauncher on purpose: property initializers run in declaration order,
     * so moving this below the launcher would make scanner.register read a delegate that is not
     * yet set.
     */
    private val scanner: QrScanner by injectFeature()


    private val navigator: (
        context: Context,
        onActivated: (String) -> NavigationRoute
    ) -> Unit by injectFeature()


    private val presenter: LinkQRCardPresenter by injectFeature()

    /**
     * Launcher registered with the [QrScanner]; the scan result, or its absence,
     * is passed on to the presenter.
     */
    private val scannerLauncher: ActivityResultLauncher<QrScanRequest> = scanner.register(
        fragment = this,
        onScanned = { action ->
            if (action != null) {
                // A null action means the scan ended without a result and is reported as a cancel,
                // not a scan.
                presenter.onQrScanned(action)
            }else {
                presenter.onQrCancelled()
            }
        }
    )

    companion object {
        const val SCANNED = "scan_bike:scanned"
        const val ACTION_ID = "actionId"

        fun newInstance(): ScanBikeFragment {
            return ScanBikeFragment()
        }
    }

    /**
     * Lets the user click [FragmentScanBikeBinding.scanBikeButton] to start scanning
     * a QR code.
     */
    override fun setupViews() {
        // A click counts only if more than 1000 ms of elapsedRealtime passed since the last
        // counted one. For example, if a click counted at 5000 ms, a click at 5800 is dropped and
        // one at 6001 counts. elapsedRealtime ignores wall-clock changes, and starting from 0 lets
        // the first click through.
        binding.scanBikeButton.setOnClickListener(object : View.OnClickListener {
            //keep track of time when the listener is handled
            private var lastClickTime: Long = 0

            override fun onClick(view: View) {
                //this listener won't be called again immediately or within a second
                // after the last time the click was handled
                if ((SystemClock.elapsedRealtime() - lastClickTime) > 1000 /*1 sec*/) {
                    //update lastClickTime with current time
                    lastClickTime = SystemClock.elapsedRealtime()
                    //perform the wanted click handler code
                    presenter.onScanClick()
                }
            }
        })
    }

    override fun startScanning() {
        scanner.start(scannerLauncher)
    }

    override fun attachLoadingView() {
        loading.show(this)
    }

    override fun detachLoadingView() {
        loading.hide(this)
    }

    /**
     * @see BindingFragment#setupContent
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        // True only on first creation, false when restored from saved state.
        presenter.attachView(this, savedInstanceState == null)
    }

    override fun showBikeError() {
        // getString and childFragmentManager need the fragment attached. When it is not, the error
        // is dropped without a dialog. Both error dialogs use the same ErrorDialogFragment tag.
        if (isAdded) {
            val tag = FragmentTags.tagFor(ErrorDialogFragment::class)
             childFragmentManager.beginTransaction().apply {
                add(
                    ErrorDialogFragment.newInstance(
                        icon = R.drawable.ic_accesscard_error,
                        iconTint = R.color.accesscard_scan_error_background,
                        title = getString(R.string.accesscard_add_error_bike_title),
                        subtitle = getString(R.string.accesscard_add_error_bike_subtitle),
                        primaryActionText = getString(R.string.accesscard_add_confirm_button)
                    ),
                     tag
                )
            }.commit()

        }
    }

    override fun showConnectionError() {
        if(isAdded){
            val tag = FragmentTags.tagFor(ErrorDialogFragment::class)
            childFragmentManager.beginTransaction().apply {
               add(
                   ErrorDialogFragment.newInstance(
                       icon = R.drawable.ic_accesscard_error,
                       iconTint = R.color.accesscard_scan_error_background,
                       title = getString(R.string.accesscard_add_error_connection_title),
                       subtitle = getString(R.string.accesscard_add_error_connection_subtitle),
                       primaryActionText = getString(R.string.accesscard_add_confirm_button),

                   ),
                   tag
               )
           }.commit()
        }
    }

    /**
     * @see BackPressHandler#onBackPressed
     */
    override fun onBackPressed(): Boolean {
        presenter.onCancel()
        return false
    }

    override fun onScanned(actionId: String) {
        setFragmentResult(SCANNED, bundleOf(ACTION_ID to actionId))
    }


}
