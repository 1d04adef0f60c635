/*
 * Keeps the loaded country list in the presenter so that search filters it in memory. The view
 * reports the shown list back through getCountryCodes, which decides the empty state.
 */
package app.countrycode.presentation

import app.countrycode.CountryCode
import app.countrycode.CountryCodeRepository
import app.ui.LifecycleOwner
import lifecycle.LifecyclePresenter
import result.Result
import result.onSuccess

/**
 * Loads the country list and the configured country into the sheet, and filters the list by the
 * search text (name, dial code or ISO code).
 */
class CountryCodesPresenter(
    private val repository: CountryCodeRepository
) : LifecyclePresenter<CountryCodesPresenter.View>() {

    private var countryCodes: List<CountryCode> = emptyList()

    override fun onViewBound(firstTime: Boolean) {
        // Runs on every bind, whether first or not. The list loads first, then the current
        // country, so the default row is shown or hidden after the list is set.
        perform {
            await { repository.getCountryCodes() }.onSuccess {
                countryCodes = it
                view?.setCountryCodes(it)
            }
            when (val current = await { repository.getCurrentCountry() }) {
                is Result.Success -> {
                    view?.bindCountryCode(current.value)
                    view?.showDefaultCountryCode()
                }
                is Result.Failure -> view?.hideDefaultCountryCode()
            }
        }
    }

    fun onQueryChanged(query: CharSequence?) {
        // A null query becomes empty, and every name contains the empty string, so clearing the
        // search restores the full list.
        val text = query?.trim() ?: ""
        view?.setCountryCodes(countryCodes.filter {
            // Name matches ignore case, and the dial code is a plain substring match ("34" matches
            // "+34"). The ISO code must equal the whole query, so "es" matches ES but "e" does
            // not.
            it.name.contains(text, ignoreCase = true) || it.phoneCode.contains(text) ||
                it.iso.equals(text.toString(), ignoreCase = true)
        })
    }

    fun onAdapterChanged() {
        if (view?.getCountryCodes().isNullOrEmpty()) view?.showEmptyState() else view?.hideEmptyState()
    }

    interface View : LifecycleOwner {
        fun hideDefaultCountryCode()
        fun showDefaultCountryCode()
        fun hideEmptyState()
        fun showEmptyState()
        fun bindCountryCode(countryCode: CountryCode)
        fun getCountryCodes(): List<CountryCode>
        fun setCountryCodes(countryCodes: List<CountryCode>)
    }
}
