/*
 * Looks up every view of the country-code sheet once, from a root inflated from
 * sheet_country_code. The sheet's default row reuses the country row binding by calling bind on
 * its included view.
 */
package app.countrycode.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.countrycode.R
import binding.Binding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class CountryCodeSheetBinding private constructor(private val root: View) : Binding {
    /**
     * The default row is a view inside this sheet, so it is wrapped with bind rather than
     * inflated.
     */
    val defaultCountryCode = CountryCodeItemBinding.bind(root.requireViewById(R.id.country_code_default))
    val defaultCountryCodeSeparator: View = root.requireViewById(R.id.country_code_default_separator)
    val sheetEmpty: View = root.requireViewById(R.id.country_code_sheet_empty)
    val sheetEditSearch: TextInputEditText = root.requireViewById(R.id.country_code_search)
    val searchLayout: TextInputLayout = root.requireViewById(R.id.country_code_search_layout)
    val recyclerView: RecyclerView = root.requireViewById(R.id.country_code_list)

    /**
     * Exposes the root for the Binding interface.
     */
    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CountryCodeSheetBinding(inflater.inflate(R.layout.sheet_country_code, parent, attachToParent))
    }
}
