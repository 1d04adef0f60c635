/*
 * A screen for entering a phone verification code, acting as the view for an injected presenter.
 * Email, password, phone number and a send-on-launch flag come from the fragment arguments and are
 * handed to the presenter as properties. Clicks and edits of the code field go to the presenter.
 * The presenter, attached in setupContent, drives the screen back through the view methods:
 * loading, error dialogs, snackbar, navigation and closing. Error dialogs are added as child
 * fragments only while the fragment is added.
 */
package seat.code.emobility.phoneverification.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.base.BindingFragment

import screen.closeScreen
import dialog.showErrorDialog

import org.kodein.di.instance

import dialog.ErrorDialogFragment

import fragments.FragmentTags
import fragments.withArguments

import navigation.BackPressHandler

import navigation.NavigationRoute

import progress.LoadingController

import seat.code.emobility.phoneverification.resources.Colors
import seat.code.emobility.phoneverification.resources.Icons
import seat.code.emobility.phoneverification.resources.Strings
import seat.code.emobility.phonetools.R

import com.google.android.material.snackbar.Snackbar

import seat.code.emobility.phoneverification.databinding.PhoneVerificationBinding

import seat.code.emobility.phoneverification.di.Injector

import seat.code.emobility.phoneverification.presentation.PhoneVerificationPresenter
import seat.code.emobility.phoneverification.presentation.PhoneVerificationPresenter.PhoneVerificationView

class PhoneVerificationFragment : BindingFragment<PhoneVerificationBinding>(R.layout.fragment_phone_verification),
    PhoneVerificationView, BackPressHandler {
    /**
     * The three dependencies are property delegates on the Kodein container from Injector, so each
     * is looked up on first use, not when the fragment is constructed.
     */
    private val presenter by Injector.di().instance<PhoneVerificationPresenter>()
    /**
     * A navigation function that takes a context and a builder from a string to a route;
     * runNavigate passes the fragment's current context.
     */
    private val navigate by Injector.di().instance<(Context?, (String) -> NavigationRoute) -> Unit>()
    private val loading by Injector.di().instance<LoadingController>()

    /**
     * Read again from the arguments on every access; throws IllegalArgumentException when no
     * string is stored under the key, which newInstance sets.
     */
    private val phoneNumber: String
        get() = requireNotNull(arguments?.getString(extraTagPhoneNumber)) { "The phone number argument must not be null." }

    private fun setPhoneNumberText() {
        // A blank number such as "" or "  " shows the placeholder string. Any other value is
        // inserted into PHONE_NUMBER_FORMAT.
        binding.phoneNumberView.text = phoneNumber.takeIf { it.isNotBlank() }?.let { getString(Strings.PHONE_NUMBER_FORMAT, phoneNumber) } ?: getString(Strings.PHONE_NUMBER_PLACEHOLDER)
    }

    override val shouldSendCodeOnLaunch: Boolean
        get() = requireNotNull(arguments?.getBoolean(extraTagSendCodeOnLaunch)) { "The sendCodeOnLaunch argument must not be null." }

    /**
     * Returning true marks the system back press as handled here; whether the screen actually
     * leaves is up to the presenter, the same as the on-screen back button.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackClicked()
        return true
    }

    /**
     * Read live from the input field each time, so it reflects whatever is typed at that moment.
     */
    override val code: String
        get() = binding.codeView.text.toString()

    override fun clearCodeInput() {
        // Focus moves first so the user can retype straight away. The setText call then fires the
        // text watcher from setupViews, so onCodeChanged runs too.
        binding.codeView.requestFocus()
        binding.codeView.setText("")
    }

    override fun setupViews() {
        // Clicks within one second of the last handled one are ignored
        var lastBackClickTime = 0L
        binding.back.setOnClickListener {
            // Example: the last accepted click was at 5000 ms and a new one comes at 5800 ms; 800
            // is not over 1000, so it is dropped. A click at 6001 ms passes. Each listener keeps
            // its own timestamp in a captured local, so back and resend are throttled separately.
            if (SystemClock.elapsedRealtime() - lastBackClickTime > 1000L) {
                lastBackClickTime = SystemClock.elapsedRealtime()
                presenter.onBackClicked()
            }
        }
        var lastResendClickTime = 0L
        binding.resendCode.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastResendClickTime > 1000L) {
                lastResendClickTime = SystemClock.elapsedRealtime()
                presenter.resendCode()
            }
        }
        binding.codeView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Fires for typing, pasting and programmatic changes alike; the arguments are ignored
            // because the presenter reads code itself.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onCodeChanged()
            }
        })
    }

    override fun setupContent(savedState: Bundle?) {
        // savedState is null only on a fresh creation, not when the fragment is restored from
        // saved state, and that difference is passed to the presenter as a flag.
        presenter.attachView(this, savedState == null)
        setPhoneNumberText()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PhoneVerificationBinding =
        PhoneVerificationBinding.inflate(inflater, container, false)

    override fun showLoginError(error: String) {
        // childFragmentManager cannot be used before the fragment is attached. When it is not
        // added, the dialog is simply not shown.
        if(isAdded) {
            val fragmentTag = FragmentTags.tagFor(ErrorDialogFragment::class)
            val transaction = childFragmentManager.beginTransaction()
            // The only dialog here whose action calls onLoginErrorRetry rather than
            // onErrorDismissed; it is explicitly non-blocking.
            transaction.add(
                ErrorDialogFragment.newInstance(
                    icon = Icons.ERROR,
                    iconTint = Colors.ERROR,
                    title = getString(Strings.LOGIN_ERROR_TITLE),
                    subtitle = getString(Strings.LOGIN_ERROR_SUBTITLE),
                    primaryActionText = getString(Strings.LOGIN_ERROR_ACTION),
                    isBlocking = false,
                    onPrimaryAction = { presenter.onLoginErrorRetry() }
                ),
                fragmentTag
            )
            transaction.commit()
        }
    }

    override fun showResendCodeSnackbar() {
        // Shown on the binding root for the long duration; the presenter decides when a resend
        // succeeded enough to call this.
        Snackbar.make(binding.getRoot(), getString(Strings.RESEND_CODE_SNACKBAR), Snackbar.LENGTH_LONG).show()
    }

    override fun runNavigate(command: (String) -> NavigationRoute) {
        // context is null when the fragment is detached; the injected function receives it as is.
        navigate(context, command)
    }

    override fun showLoading() {
        // The fragment itself is passed as owner to both show and hide.
        loading.show(this)
    }

    override fun hideLoading() {
        loading.hide(this)
    }

    override fun close() {
        closeScreen()
    }

    override fun showError(error: String) {
        // A plain message dialog from the shared helper; dismissing it reports back through
        // onErrorDismissed.
        showErrorDialog(message = error) { presenter.onErrorDismissed() }
    }

    override fun showCodeExpiredError() {
        if(isAdded) {
            val fragmentTag = FragmentTags.tagFor(ErrorDialogFragment::class)
            val transaction = childFragmentManager.beginTransaction()
            // isBlocking is left out here and in showCodeMismatchError, so those dialogs use
            // ErrorDialogFragment's default.
            transaction.add(
                ErrorDialogFragment.newInstance(
                    icon = Icons.ERROR,
                    iconTint = Colors.ERROR,
                    title = getString(Strings.CODE_EXPIRED_ERROR_TITLE),
                    subtitle = getString(Strings.CODE_EXPIRED_ERROR_SUBTITLE),
                    primaryActionText = getString(Strings.CODE_EXPIRED_ERROR_ACTION),
                    onPrimaryAction = { presenter.onErrorDismissed() }
                ),
                fragmentTag
            )
            transaction.commit()
        }
    }

    override fun showAttemptsExceededError() {
        if(isAdded) {
            val fragmentTag = FragmentTags.tagFor(ErrorDialogFragment::class)
            val transaction = childFragmentManager.beginTransaction()
            // Attempts-exceeded and attempts-locked dialogs set isBlocking to true.
            transaction.add(
                ErrorDialogFragment.newInstance(
                    icon = Icons.ERROR,
                    iconTint = Colors.ERROR,
                    title = getString(Strings.ATTEMPTS_EXCEEDED_ERROR_TITLE),
                    subtitle = getString(Strings.ATTEMPTS_EXCEEDED_ERROR_SUBTITLE),
                    primaryActionText = getString(Strings.ATTEMPTS_EXCEEDED_ERROR_ACTION),
                    isBlocking = true,
                    onPrimaryAction = { presenter.onErrorDismissed() }
                ),
                fragmentTag
            )
            transaction.commit()
        }
    }

    override fun showAttemptsLockedError() {
        if(isAdded) {
            val fragmentTag = FragmentTags.tagFor(ErrorDialogFragment::class)
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(
                ErrorDialogFragment.newInstance(
                    icon = Icons.ERROR,
                    iconTint = Colors.ERROR,
                    title = getString(Strings.ATTEMPTS_LOCKED_ERROR_TITLE),
                    subtitle = getString(Strings.ATTEMPTS_LOCKED_ERROR_SUBTITLE),
                    primaryActionText = getString(Strings.ATTEMPTS_LOCKED_ERROR_ACTION),
                    isBlocking = true,
                    onPrimaryAction = { presenter.onErrorDismissed() }
                ),
                fragmentTag
            )
            transaction.commit()
        }
    }

    override fun showCodeMismatchError() {
        if(isAdded) {
            val fragmentTag = FragmentTags.tagFor(ErrorDialogFragment::class)
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(
                ErrorDialogFragment.newInstance(
                    icon = Icons.ERROR,
                    iconTint = Colors.ERROR,
                    title = getString(Strings.CODE_MISMATCH_ERROR_TITLE),
                    subtitle = getString(Strings.CODE_MISMATCH_ERROR_SUBTITLE),
                    primaryActionText = getString(Strings.CODE_MISMATCH_ERROR_ACTION),
                    onPrimaryAction = { presenter.onErrorDismissed() }
                ),
                fragmentTag
            )
            transaction.commit()
        }
    }

    override val email: String
        get() = requireNotNull(arguments?.getString(emailExtraTag)) { "The email argument must not be null." }

    override val password: String
        get() = requireNotNull(arguments?.getString(passwordExtraTag)) { "The password argument must not be null." }

    companion object {
        /**
         * The phone number key reuses the platform's EXTRA_PHONE_NUMBER constant; the other keys
         * are local strings.
         */
        private const val extraTagPhoneNumber = Intent.EXTRA_PHONE_NUMBER
        private const val extraTagSendCodeOnLaunch = "extra:sendCodeOnLaunch"
        private const val emailExtraTag = "extra:email"
        private const val passwordExtraTag = "extra:password"

        /**
         * The getters above require the keys stored here, so the screen must be created through
         * this factory and not the bare constructor.
         */
        fun newInstance(email: String, password: String, phoneNumber: String, sendCodeOnLaunch: Boolean) =
            PhoneVerificationFragment().withArguments(
                emailExtraTag to email,
                passwordExtraTag to password,
                extraTagPhoneNumber to phoneNumber,
                extraTagSendCodeOnLaunch to sendCodeOnLaunch
            )
    }
}
