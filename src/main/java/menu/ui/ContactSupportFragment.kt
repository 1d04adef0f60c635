/*
 * Shows the contact-support entry in the menu and turns a click on it into a presenter call. The
 * presenter then drives this fragment through its view methods: it navigates to a support message,
 * opens an email app, or closes the menu. Attaching the presenter in setupContent links the two.
 * The navigate function comes from the DI container, and the close callback comes only from
 * Factory.create.
 */
package menu.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.eager.DiHolder
import app.errorreport.exceptionReport
import app.ui.base.BindingFragment
import logging.Logger
import menu.R
import menu.databinding.ContactSupportBinding
import menu.ContactSupportPresenter
import menu.ContactSupportPresenter.ContactSupportView
import navigation.NavigationRoute
import org.kodein.di.instance

class ContactSupportFragment :
    BindingFragment<ContactSupportBinding>(R.layout.d_rv_contact_support),
    ContactSupportView {

    /**
     * Set only by Factory.create; while it is null, dismiss does nothing.
     */
    private var closeCallback: (() -> Unit)? = null
    private val presenter: ContactSupportPresenter by DiHolder.di.instance()
    private val navigate: NavigateAction by DiHolder.di.instance()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ContactSupportBinding.inflate(inflater, container, false)

    override fun showSupportMessage(command: (String) -> NavigationRoute) {
        navigate(context, command)
    }

    override fun dismiss() {
        closeCallback?.invoke()
    }

    override fun openEmail(email: String) {
        // Any failure in starting the mailto intent, such as no installed app accepting it, is
        // logged and reported instead of thrown.
        runCatching {
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$email")
                startActivity(this)
            }
        }.onFailure { e ->
            Logger.debug(e.toString())
            exceptionReport.recordException(e)
        }
    }

    override fun setupViews() {
        var lastClick = 0L

        binding.contactSupport.setOnClickListener {
            // Ignores repeated clicks within the threshold
            val threshold = 1000L

            val elapsedRealtime = SystemClock.elapsedRealtime()

            // lastClick lives in this listener's closure, so only accepted clicks move it; for
            // example, clicks at 5000 and 5600 ms run the action once, and a click at 6001 runs it
            // again because 1001 > 1000.
            if (elapsedRealtime - lastClick > threshold) {
                lastClick = SystemClock.elapsedRealtime()
                presenter.onContactSupportClicked()
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // The flag is true only on a fresh start, not when the fragment is restored from saved
        // state.
        presenter.attachView(this, savedInstanceState == null)
    }

    companion object Factory {
        fun create(closeMenu: (() -> Unit)?) = ContactSupportFragment().also {
            it.closeCallback = closeMenu
        }
    }
}

/**
 * The navigate function as the menu's fragments read it from the container.
 */
internal typealias NavigateAction =
    Function2<Context?, (String) -> NavigationRoute, Unit>
