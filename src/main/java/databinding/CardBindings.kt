/*
 * View bindings for the card screens. Each class inflates one layout through its companion
 * inflate, looks up its child views by id once in the constructor, and exposes the inflated view
 * through Binding. requireViewById throws when an id is absent, so a layout that lacks a view
 * fails while the binding is being built, rather than leaving a null property. The constructors
 * are private, so inflate is the only way to create a binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import binding.Binding
import resources.R

/**
 * Exposes only the root; none of the layout's children are looked up.
 */
class FragmentCardComposerBinding private constructor(private val root: View) : Binding {
    override fun getRoot() = root

    companion object {
        /**
         * The arguments go straight to LayoutInflater.inflate. With attachToParent true, inflate
         * returns the parent instead of the layout's root, so getRoot would then give the parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentCardComposerBinding(inflater.inflate(R.layout.fragment_card_composer, parent, attachToParent))
    }
}

class FragmentQrCardPollingBinding private constructor(private val root: View) : Binding {
    val loadingIcon: ImageView = root.requireViewById(R.id.loading_icon)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentQrCardPollingBinding(inflater.inflate(R.layout.fragment_qr_card_polling, parent, attachToParent))
    }
}

class FragmentScanBikeBinding private constructor(private val root: View) : Binding {
    val scanBikeButton: Button = root.requireViewById(R.id.scan_bike_button)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentScanBikeBinding(inflater.inflate(R.layout.fragment_scan_bike, parent, attachToParent))
    }
}

/**
 * Both views are looked up eagerly, so they are ready for use as soon as inflate returns.
 */
class FragmentLinkCardBinding private constructor(private val root: View) : Binding {
    val linkCardNumberInput: EditText = root.requireViewById(R.id.link_card_number_input)
    val linkCardNumberButton: Button = root.requireViewById(R.id.link_card_number_button)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentLinkCardBinding(inflater.inflate(R.layout.fragment_link_card, parent, attachToParent))
    }
}

/**
 * cardLoading and cardProgress are separate progress bars with their own ids.
 */
class FragmentCardNumberBinding private constructor(private val root: View) : Binding {
    val cardLoading: ProgressBar = root.requireViewById(R.id.card_loading)
    val cardDetails: View = root.requireViewById(R.id.card_details)
    val cardNumber: TextView = root.requireViewById(R.id.card_number)
    val cardLinkedBadge: TextView = root.requireViewById(R.id.card_linked_badge)
    val cardUnlinkConfirmation: TextView = root.requireViewById(R.id.card_unlink_confirmation)
    val cardError: TextView = root.requireViewById(R.id.card_error)
    val unlinkCardButton: Button = root.requireViewById(R.id.unlink_card_button)
    val cardProgress: ProgressBar = root.requireViewById(R.id.card_progress)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentCardNumberBinding(inflater.inflate(R.layout.fragment_card_number, parent, attachToParent))
    }
}
