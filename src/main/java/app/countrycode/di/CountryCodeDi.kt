package app.countrycode.di

import app.countrycode.CountryCodeRepository
import app.countrycode.RawCountryCodeRepository
import app.countrycode.presentation.CountryCodesPresenter
import app.di.CoreDiModule
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

val countryCodeDi = DI {
    import(CoreDiModule.module())
    bindSingleton<CountryCodeRepository> {
        RawCountryCodeRepository(instance(), Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
    }
    bindProvider { CountryCodesPresenter(instance()) }
}
