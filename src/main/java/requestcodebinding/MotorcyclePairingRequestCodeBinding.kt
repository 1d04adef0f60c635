/*
 * Binds the pairing request-code layout: inflate builds the view, and the private constructor
 * resolves the close button, VIN field, request button and where-is-VIN text.
 */
package requestcodebinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import binding.Binding
import requestcoderesources.R

class MotorcyclePairingRequestCodeBinding private constructor(private val root: View) : Binding {
    /**
     * Each lookup uses requireViewById, which throws at construction when an id is absent from the
     * inflated layout.
     */
    val close: Button = root.requireViewById(R.id.close)
    val vinView: EditText = root.requireViewById(R.id.vin_view)
    val requestCode: Button = root.requireViewById(R.id.request_code)
    val whereIsVin: TextView = root.requireViewById(R.id.where_is_vin)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            MotorcyclePairingRequestCodeBinding(
                inflater.inflate(R.layout.motorcycle_pairing_request_code, parent, attachToParent)
            )
    }
}
