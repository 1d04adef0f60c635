package di

import app.account.GetUserIdUseCase
import app.card.presentation.CardNumberPresenter
import app.card.presentation.QRCardPollingPresenter
import app.card.presentation.UnlinkCardPresenter
import app.cardlink.CardLinkRepository
import app.cardlink.CardLinkRepositoryImpl
import app.di.diModule
import app.user.CheckCardNumberUseCase
import app.user.CheckRfidCardUseCase
import app.user.LinkCardUseCase
import app.user.UnlinkCardUseCase
import carddata.CardLinkDataSource
import core.threading.bgDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.new
import progress.LoadingController
import seat.code.emobility.card.presentation.LinkCardNumberPresenter
import seat.code.emobility.card.presentation.LinkQRCardPresenter
import seat.code.emobility.scanner.QrScanner

/**
 * The card screens' container: card data, use cases and presenters over the app container.
 */
val cardDi = DI {
    extend(diModule)
    bindSingleton { CardLinkDataSource(instance()) }
    bindSingleton<CardLinkRepository> { new(::CardLinkRepositoryImpl) }
    bindProvider { new(::GetUserIdUseCase) }
    bindProvider { new(::LinkCardUseCase) }
    bindProvider { new(::CheckCardNumberUseCase) }
    bindProvider { new(::CheckRfidCardUseCase) }
    bindProvider { new(::UnlinkCardUseCase) }
    bindProvider { CardNumberPresenter() }
    bindProvider { new(::UnlinkCardPresenter) }
    bindProvider { new(::LinkQRCardPresenter) }
    bindProvider { new(::LinkCardNumberPresenter) }
    // Each presenter gets its own scope: LifecyclePresenter cancels it with the view.
    bindProvider { QRCardPollingPresenter(CoroutineScope(bgDispatcher + SupervisorJob()), instance()) }
    bindProvider { LoadingController() }
    bindSingleton { QrScanner() }
}

/**
 * A card screen's dependency, taken from the card container when first read (no context needed).
 */
inline fun <reified T : Any> injectFeature(): Lazy<T> = lazy { cardDi.direct.instance<T>() }
