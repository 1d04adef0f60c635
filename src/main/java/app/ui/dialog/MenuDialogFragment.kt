/*
 * The dialog's icon, colors, texts and button layout travel in the arguments Bundle that
 * newInstance fills, and onViewCreated reads them back into the views, so they survive recreation.
 * The button actions are plain fields, and only newInstance sets them.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import menu.R

/**
 * A confirmation dialog with an icon, a title, a subtitle and two buttons. Each button runs its
 * action, then closes the dialog. The actions are kept only in memory, so a dialog recreated by
 * the system only closes when a button is tapped.
 */
class MenuDialogFragment : DialogFragment() {

    enum class Orientation { HORIZONTAL, VERTICAL }

    /**
     * Set only in newInstance. The negative action may stay null, and a null action leaves its
     * button doing nothing but dismissing.
     */
    private var positiveButtonAction: (() -> Unit)? = null
    private var negativeButtonAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if no arguments Bundle was set, and newInstance is what sets it
        // here.
        val arguments = requireArguments()
        view.requireViewById<ImageView>(R.id.menuDialogIcon).apply {
            setImageResource(arguments.getInt(ICON))
            // ICON_COLOR holds a color resource id, not a color value, so it is resolved through
            // the context before it tints the icon.
            setColorFilter(ContextCompat.getColor(requireContext(), arguments.getInt(ICON_COLOR)))
        }
        view.requireViewById<TextView>(R.id.menuDialogTitle).text = arguments.getString(TITLE)
        view.requireViewById<TextView>(R.id.menuDialogSubtitle).text = arguments.getString(SUBTITLE)
        // Any stored name other than VERTICAL lays the buttons out side by side, and so does a
        // missing one.
        view.requireViewById<LinearLayout>(R.id.menuDialogButtons).orientation =
            if (arguments.getString(ORIENTATION) == Orientation.VERTICAL.name) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        view.requireViewById<Button>(R.id.menuDialogPositive).apply {
            text = arguments.getString(POSITIVE)
            setOnClickListener {
                // The action runs first and dismiss follows, so an action that throws leaves the
                // dialog open.
                positiveButtonAction?.invoke()
                dismiss()
            }
        }
        view.requireViewById<Button>(R.id.menuDialogNegative).apply {
            text = arguments.getString(NEGATIVE)
            setOnClickListener {
                negativeButtonAction?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Keys of the arguments Bundle, shared by newInstance, which writes them, and onViewCreated,
     * which reads them.
     */
    companion object {
        private const val ICON = "icon"
        private const val ICON_COLOR = "iconColor"
        private const val TITLE = "title"
        private const val SUBTITLE = "subtitle"
        private const val POSITIVE = "positive"
        private const val NEGATIVE = "negative"
        private const val ORIENTATION = "orientation"

        /**
         * The orientation is stored as its enum name and compared by name on reading. cancellable
         * becomes isCancelable, which decides whether back or a tap outside can close the dialog.
         */
        fun newInstance(
            @DrawableRes icon: Int,
            @ColorRes iconColor: Int,
            titleString: String,
            subtitleString: String,
            positiveButtonString: String,
            negativeButtonString: String,
            positiveButtonAction: () -> Unit,
            negativeButtonAction: (() -> Unit)? = null,
            orientation: Orientation = Orientation.HORIZONTAL,
            cancellable: Boolean = true,
        ) = MenuDialogFragment().also {
            it.arguments = Bundle().apply {
                putInt(ICON, icon)
                putInt(ICON_COLOR, iconColor)
                putString(TITLE, titleString)
                putString(SUBTITLE, subtitleString)
                putString(POSITIVE, positiveButtonString)
                putString(NEGATIVE, negativeButtonString)
                putString(ORIENTATION, orientation.name)
            }
            it.isCancelable = cancellable
            it.positiveButtonAction = positiveButtonAction
            it.negativeButtonAction = negativeButtonAction
        }
    }
}
