/*
 * Forwards both card calls to the data source and returns its Result as is.
 */
package profile.repository

import profile.datasource.CardsDataSource

class CardsRepositoryImpl(private val dataSource: CardsDataSource) : CardsRepository {

	override fun delete() = dataSource.delete()

	override fun getCards() = dataSource.getCards()
}
