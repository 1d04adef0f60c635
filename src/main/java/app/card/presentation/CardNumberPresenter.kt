/*
 * Forwards an entered card number to the bound view for display and turns cancellation into a card
 * error. Both calls do nothing while no view is bound.
 */
package app.card.presentation

import app.ui.LifecycleOwner
import lifecycle.LifecyclePresenter

class CardNumberPresenter : LifecyclePresenter<CardNumberPresenter.CardNumberView>() {

    fun onCardNumberEntered(cardNumber: String) {
        view?.showCardNumber(cardNumber)
    }

    fun onCancel() {
        view?.showCardError()
    }

    interface CardNumberView : LifecycleOwner {
        fun showCardNumber(cardNumber: String)
        fun showCardError()
    }
}
