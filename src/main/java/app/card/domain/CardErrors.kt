package app.card.domain

/**
 * Why linking a card failed.
 */
sealed class CardLinkError {
    object Unknown : CardLinkError()
    object VehicleNotFound : CardLinkError()
    object CardAlreadyLinked : CardLinkError()
    object NetworkError : CardLinkError()
}

/**
 * Why the check of a card held to the bike gave no card. WaitingForCard: no card was held yet.
 */
sealed class GetRfidCardScannedError {
    object WaitingForCard : GetRfidCardScannedError()
    object CardNotFound : GetRfidCardScannedError()
    object GenericError : GetRfidCardScannedError()
    object GenericNetworkError : GetRfidCardScannedError()
    object UserNotAuthenticated : GetRfidCardScannedError()
}

/**
 * Why unlinking the card failed; the name is the message shown.
 */
sealed class UnlinkCardError {
    object CardNotFound : UnlinkCardError()
    object GenericError : UnlinkCardError()
    object GenericNetworkError : UnlinkCardError()

    override fun toString(): String = this::class.java.simpleName
}
