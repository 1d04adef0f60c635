/*
 * Card deletion and listing, each returning a Result with its own error type.
 */
package profile.repository

import result.Result
import profile.domain.DeleteCardError
import profile.domain.GetCardsError

interface CardsRepository {

	fun delete(): Result<DeleteCardError, Unit>

	fun getCards(): Result<GetCardsError, List<String>>
}
