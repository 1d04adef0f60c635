package profile.datasource

import profile.domain.DeleteCardError
import profile.domain.GetCardsError
import result.Result

/**
 * The user's cards at the backend.
 */
interface CardsDataSource {

    fun delete(): Result<DeleteCardError, Unit>

    fun getCards(): Result<GetCardsError, List<String>>
}
