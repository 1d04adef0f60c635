package app.basemodule

import app.auth.persistence.GetAnonymousTokenUseCase
import app.auth.persistence.ResetPersistedAppDataUseCase
import app.auth.persistence.ValidateAnonymousTokenUseCase
import app.datasource.AnonymousTokenDataSource
import app.datasource.AnonymousTokenDataSourceImpl
import app.state.AnonymousTokenRepository
import app.state.AnonymousTokenRepositoryImpl
import app.state.ResetRepository
import app.state.ResetRepositoryImpl
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindProvider
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * The project's anonymous token, and the reset of everything persisted. The token repository is
 * one instance, so a reset also empties the cache that the menu reads.
 */
val baseModule = DI.Module("base") {
    bind<AnonymousTokenDataSource>() with provider { AnonymousTokenDataSourceImpl(instance()) }
    bind<AnonymousTokenRepository>() with singleton { AnonymousTokenRepositoryImpl(instance()) }
    bindProvider { GetAnonymousTokenUseCase(instance()) }
    bindProvider { ValidateAnonymousTokenUseCase(instance()) }
    bind<ResetRepository>() with provider { ResetRepositoryImpl(instance(), instance(), instance(), instance()) }
    bindProvider { ResetPersistedAppDataUseCase(instance(), instance()) }
}
