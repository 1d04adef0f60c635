package profile.domain

/**
 * Why reading the profile failed.
 */
sealed class ProfileError {
    object GenericError : ProfileError()
    object GenericNetworkError : ProfileError()
}

/**
 * Why updating the profile failed.
 */
sealed class ProfileUpdateError {
    object GenericError : ProfileUpdateError()
    object GenericNetworkError : ProfileUpdateError()
}

/**
 * Why deleting the user's card failed.
 */
sealed class DeleteCardError {
    object CardNotFound : DeleteCardError()
    object GenericError : DeleteCardError()
    object GenericNetworkError : DeleteCardError()
}

/**
 * Why the user's cards could not be read.
 */
sealed class GetCardsError {
    object GenericError : GetCardsError()
    object GenericNetworkError : GetCardsError()
}
