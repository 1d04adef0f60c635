package seat.code.emobility.motorcycle.pairing.codeverification.view

import dialog.ErrorDialogFragment

/**
 * The dialogs of the pairing screens (code verification), on the app's error dialog. That dialog
 * has no background colour behind its icon and always shows its button, so backgroundColor and
 * isError change nothing.
 */
fun ErrorDialogFragment.Companion.newInstance(
    backgroundColor: Int? = null,
    iconTint: Int,
    icon: Int,
    title: String,
    message: String,
    buttonText: String,
    isError: Boolean = false,
) = newInstance(icon = icon, iconTint = iconTint, title = title, subtitle = message, primaryActionText = buttonText)
