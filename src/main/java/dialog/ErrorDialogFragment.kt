/*
 * Shows an error dialog built from a Bundle: newInstance stores the icon, tint, texts and blocking
 * flag as arguments, and onViewCreated reads them back to fill the dialog_error views. The click
 * callback does not go in the Bundle; it sits in a field set right after construction.
 */
package dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import fragments.withArguments
import resources.R

/**
 * A dialog with an icon, a title, a text and one button. The button runs the action and closes
 * the dialog; a blocking dialog can be closed only by its button.
 */
class ErrorDialogFragment : DialogFragment() {
    /**
     * Null when no action was given; then the button only dismisses.
     */
    private var onPrimaryAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the fragment was made without arguments, so it must come from newInstance.
        val arguments = requireArguments()
        view.requireViewById<ImageView>(R.id.error_dialog_icon).apply {
            setImageResource(arguments.getInt(ICON))
            // ICON_TINT holds a colour resource id, resolved to a colour against the icon's
            // context before it becomes the tint list.
            imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, arguments.getInt(ICON_TINT)))
        }
        view.requireViewById<TextView>(R.id.error_dialog_title).text = arguments.getString(TITLE)
        view.requireViewById<TextView>(R.id.error_dialog_subtitle).text = arguments.getString(SUBTITLE)
        view.requireViewById<Button>(R.id.error_dialog_action).apply {
            text = arguments.getString(PRIMARY_ACTION_TEXT)
            setOnClickListener {
                // The action runs first, then the dialog closes, whatever the action did.
                onPrimaryAction?.invoke()
                dismiss()
            }
        }
        // Blocking dialogs set isCancelable to false, so back presses and outside taps do nothing;
        // for example, isBlocking = true gives false here.
        isCancelable = !arguments.getBoolean(IS_BLOCKING)
    }

    companion object {
        private const val ICON = "extra:icon"
        private const val ICON_TINT = "extra:iconTint"
        private const val TITLE = "extra:title"
        private const val SUBTITLE = "extra:subtitle"
        private const val PRIMARY_ACTION_TEXT = "extra:primaryActionText"
        private const val IS_BLOCKING = "extra:isBlocking"

        fun newInstance(
            @DrawableRes icon: Int,
            @ColorRes iconTint: Int,
            title: String,
            subtitle: String,
            primaryActionText: String,
            isBlocking: Boolean = false,
            onPrimaryAction: (() -> Unit)? = null
        ) = ErrorDialogFragment().withArguments(
            ICON to icon,
            ICON_TINT to iconTint,
            TITLE to title,
            SUBTITLE to subtitle,
            PRIMARY_ACTION_TEXT to primaryActionText,
            IS_BLOCKING to isBlocking
        ).also { it.onPrimaryAction = onPrimaryAction }
    }
}
