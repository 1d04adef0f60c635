/*
 * Fetches the session by delegating to the suspending data source and returns its Either
 * unchanged.
 */
package app.repository

import app.datasource.SuspendSessionDataSource

class SuspendSessionRepositoryImpl(
  private val dataSource: SuspendSessionDataSource
) : SuspendSessionRepository {

  override suspend fun fetchSession() = dataSource.fetchSession()
}
