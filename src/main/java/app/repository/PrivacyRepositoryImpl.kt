/*
 * Serves privacy settings by returning the data source's get() result unchanged.
 */
package app.repository

import app.datasource.PrivacyDataSource

class PrivacyRepositoryImpl(
  private val dataSource: PrivacyDataSource
) : PrivacyRepository {

  override fun get() = dataSource.get()
}
