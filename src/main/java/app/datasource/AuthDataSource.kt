/*
 * Declares sign-in by email and password and session refresh, each returning either a typed error
 * or the result.
 */
package app.datasource

import app.error.LoginError
import app.error.SessionError
import app.model.Session
import arrow.core.Either

/**
 * The backend's sign-in and session refresh.
 */
interface AuthDataSource {
    fun refreshSession(): Either<SessionError, Unit>

    fun login(email: String, password: String): Either<LoginError, Session>
}
