/*
 * Holds the three text views of one country row. bind wraps an existing row view; inflate creates
 * a new row from item_country_code.
 */
package app.countrycode.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.countrycode.R

/**
 * The views of one country row, in the list and as the sheet's default row.
 */
class CountryCodeItemBinding private constructor(val root: View) {
    /**
     * requireViewById throws if the layout lacks the id, so a missing view fails here, when the
     * binding is built.
     */
    val code: TextView = root.requireViewById(R.id.country_code_iso)
    val name: TextView = root.requireViewById(R.id.country_code_name)
    val dialCode: TextView = root.requireViewById(R.id.country_code_dial_code)

    companion object {
        fun bind(view: View) = CountryCodeItemBinding(view)

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CountryCodeItemBinding(inflater.inflate(R.layout.item_country_code, parent, attachToParent))
    }
}
