/*
 * Implements AuthRepository by forwarding both calls unchanged to the injected AuthDataSource, so
 * its errors and results pass straight through.
 */
package app.repository

import app.datasource.AuthDataSource
import app.error.LoginError
import app.model.Session
import arrow.core.Either

class AuthRepositoryImpl(
  private val dataSource: AuthDataSource
) : AuthRepository {

  override fun refreshSession() = dataSource.refreshSession()

  override fun login(email: String, password: String): Either<LoginError, Session> =
    dataSource.login(email, password)
}
