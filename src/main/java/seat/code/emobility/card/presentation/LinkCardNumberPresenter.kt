/*
 * Checks a typed card number through the use case and tells the view one of three outcomes:
 * linked, already linked, or a connection error. Each outcome goes through the nullable view, so
 * nothing is shown if the view has gone before the result arrives.
 */
package seat.code.emobility.card.presentation

import app.card.domain.CardLinkError
import app.ui.LifecycleOwner
import app.user.CheckCardNumberUseCase
import lifecycle.LifecyclePresenter
import result.fold

/**
 * Links the card whose number the user typed.
 */
class LinkCardNumberPresenter(
    private val checkCardNumberUseCase: CheckCardNumberUseCase
) : LifecyclePresenter<LinkCardNumberPresenter.LinkCardNumberView>() {

    interface LinkCardNumberView : LifecycleOwner {
        fun showLinkedCard(cardNumber: String)
        fun showCardExistsError()
        fun showConnectionError()
    }

    fun onLinkCardNumber(cardNumber: String) {
        // Blank input, such as "   ", never reaches the use case and gets no feedback.
        if (cardNumber.isBlank()) return
        perform {
            await { checkCardNumberUseCase.checkCardNumber(cardNumber) }.fold(
                success = { view?.showLinkedCard(cardNumber) },
                failure = { error ->
                    when (error) {
                        // Every failure other than CardAlreadyLinked, whatever its cause, is shown
                        // as a connection error.
                        CardLinkError.CardAlreadyLinked -> view?.showCardExistsError()
                        else -> view?.showConnectionError()
                    }
                }
            )
        }
    }
}
