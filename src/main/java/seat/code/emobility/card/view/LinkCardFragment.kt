package seat.code.emobility.card.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BindingFragment
import app.ui.base.setThrottledClickListener
import databinding.FragmentLinkCardBinding
import di.injectFeature
import dialog.ErrorDialogFragment
import fragments.FragmentTags
import fragments.replace
import resources.R
import seat.code.emobility.card.presentation.LinkCardNumberPresenter

/**
 * Linking a card when none is linked: scan the bike's QR code and hold the card to it (the scan
 * screen, then the polling screen), or type the card's number.
 */
class LinkCardFragment : BindingFragment<FragmentLinkCardBinding>(R.layout.fragment_link_card),
    LinkCardNumberPresenter.LinkCardNumberView {

    companion object {
        fun newInstance() = LinkCardFragment()
    }

    private val presenter: LinkCardNumberPresenter by injectFeature()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLinkCardBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.linkCardNumberButton.setThrottledClickListener {
            presenter.onLinkCardNumber(binding.linkCardNumberInput.text.toString().trim())
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        presenter.attachView(this, savedInstanceState == null)
        // Listens anew on every creation, so the scan reaches this screen after a rebuild too.
        childFragmentManager.setFragmentResultListener(ScanBikeFragment.SCANNED, viewLifecycleOwner) { _, result ->
            showPolling(result.getString(ScanBikeFragment.ACTION_ID)!!)
        }
        if (savedInstanceState == null) {
            childFragmentManager.replace(R.id.link_card_scan_container, ScanBikeFragment.newInstance())
        }
    }

    /**
     * The bike took the scan: the whole screen waits for the card.
     */
    private fun showPolling(actionId: String) {
        parentFragmentManager.replace(id, QRCardPollingFragment.newInstance(actionId))
    }

    override fun showLinkedCard(cardNumber: String) {
        parentFragmentManager.replace(id, CardNumberFragment.newInstance(cardNumber))
    }

    override fun showCardExistsError() = showError(
        R.string.accesscard_add_error_cardexists_title, R.string.accesscard_add_error_cardexists_subtitle
    )

    override fun showConnectionError() = showError(
        R.string.accesscard_add_error_connection_title, R.string.accesscard_add_error_connection_subtitle
    )

    private fun showError(title: Int, subtitle: Int) {
        if (!isAdded) return
        ErrorDialogFragment.newInstance(
            icon = R.drawable.ic_accesscard_error,
            iconTint = R.color.accesscard_scan_error_background,
            title = getString(title),
            subtitle = getString(subtitle),
            primaryActionText = getString(R.string.accesscard_add_confirm_button)
        ).show(childFragmentManager, FragmentTags.tagFor(ErrorDialogFragment::class))
    }
}
