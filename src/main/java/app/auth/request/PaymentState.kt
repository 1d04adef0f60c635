package app.auth.request

/**
 * State of a payment
 */
 sealed class PaymentState {
    /**
     * This is the only state, so `when` over PaymentState needs just this branch.
     */
    object Unpaid : PaymentState()
}
