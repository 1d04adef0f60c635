package dialog

import androidx.fragment.app.Fragment
import fragments.FragmentTags
import resources.R

/**
 * Shows the message in an error dialog over the fragment; closing it runs onDismiss.
 */
fun Fragment.showErrorDialog(message: String, onDismiss: () -> Unit) {
    if (!isAdded) return
    ErrorDialogFragment.newInstance(
        icon = R.drawable.ic_phone_verification_error,
        iconTint = R.color.phone_verification_error,
        title = getString(R.string.error_dialog_generic_title),
        subtitle = message,
        primaryActionText = getString(R.string.error_dialog_generic_action),
        onPrimaryAction = onDismiss
    ).show(childFragmentManager, FragmentTags.tagFor(ErrorDialogFragment::class))
}
