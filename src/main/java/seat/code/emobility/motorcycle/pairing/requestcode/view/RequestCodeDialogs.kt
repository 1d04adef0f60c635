package seat.code.emobility.motorcycle.pairing.requestcode.view

import dialog.ErrorDialogFragment

/**
 * The dialogs of the pairing screens (code request), on the app's error dialog. That dialog has no
 * badge and always shows its button, so badgeRes and showButton change nothing.
 */
fun ErrorDialogFragment.Companion.newInstance(
    badgeRes: Int? = null,
    iconRes: Int,
    iconTint: Int,
    title: String,
    message: String,
    buttonText: String,
    showButton: Boolean = false,
) = newInstance(icon = iconRes, iconTint = iconTint, title = title, subtitle = message, primaryActionText = buttonText)
