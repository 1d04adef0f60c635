/*
 * Declares session refresh and email/password login, each returning either a typed error or a
 * result.
 */
package app.repository

import app.error.LoginError
import app.error.SessionError
import app.model.Session
import arrow.core.Either

interface AuthRepository {
  fun refreshSession(): Either<SessionError, Unit>

  fun login(email: String, password: String): Either<LoginError, Session>
}
