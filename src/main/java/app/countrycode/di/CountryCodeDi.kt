/*
 * Builds the country-code DI container on top of diModule. Every request shares one
 * RawCountryCodeRepository, and each request for a CountryCodesPresenter gets a new one.
 */
package app.countrycode.di

import app.countrycode.CountryCodeRepository
import app.countrycode.RawCountryCodeRepository
import app.countrycode.presentation.CountryCodesPresenter
import app.di.diModule
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

val countryCodeDi = DI {
    extend(diModule)
    bindSingleton<CountryCodeRepository> { RawCountryCodeRepository(instance(), instance()) }
    bindProvider { CountryCodesPresenter(instance()) }
}
