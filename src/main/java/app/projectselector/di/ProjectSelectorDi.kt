package app.projectselector.di

import app.di.eager.DiHolder
import app.projectselector.data.AnonymousTokenRetrofitService
import app.projectselector.usecase.GetRemoteAnonymousTokenUseCase
import app.projectselector.viewmodel.ProjectInputViewModel
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance
import retrofit2.Retrofit

/**
 * The project selector. It extends the eager container, so the token it stores is the one the
 * menu reads.
 */
val projectSelectorDi = DI {
    extend(DiHolder.di)
    bindProvider { GetRemoteAnonymousTokenUseCase(instance<Retrofit>().create(AnonymousTokenRetrofitService::class.java)) }
    bindProvider { ProjectInputViewModel(instance(), instance(), instance()) }
}
