package seat.code.emobility.card.view

import app.ui.base.SingleFragmentActivity

/**
 * Host of the card route (emobility://card?cardNumber=…); the route sends an empty number when
 * there is none.
 */
class CardActivity : SingleFragmentActivity() {
    override fun createContentFragment() =
        CardComposerFragment.newInstance(intent.data?.getQueryParameter("cardNumber")?.takeIf { it.isNotBlank() })
}
