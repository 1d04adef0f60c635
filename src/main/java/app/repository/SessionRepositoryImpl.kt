/*
 * Keeps the session values in a SessionStore and the session type in an OfflinePreferencesStore,
 * and mirrors sign-in status into a shared StateFlow. The constructor seeds that flow from whether
 * a refresh token is stored. saveSession sets it to SignedIn after all values are written, and
 * clearSession sets it to SignedOut after wiping both stores. Reads catch a SecurityException from
 * the store, log and report it, and then treat it like a missing value. Session-type reads and
 * writes convert through persisted-form mappers and turn any thrown error into a
 * SessionStoreError.
 */
package app.repository

import app.crash.CrashReporter
import app.error.SessionStoreError
import logging.Logger
import app.model.Session
import app.model.SessionType
import app.model.SignedInState
import app.session.OfflinePreferencesStore
import app.session.SessionStore
import app.session.mapper.sessionTypeFromPersisted
import app.session.mapper.sessionTypeToPersisted
import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SessionRepositoryImpl(
  private val exceptionReport: CrashReporter,
  private val sessionPreferences: SessionStore,
  private val offlinePreferences: OfflinePreferencesStore,
  _isSignedInMutableStateFlow: MutableStateFlow<SignedInState>
) : SessionRepository {

  /**
   * Runs before isSignedInFlow is assigned, so it must write through the constructor parameter;
   * getRefreshToken only uses the store and reporter, which are already set.
   */
  init {
    _isSignedInMutableStateFlow.value =
      if (getRefreshToken().isRight()) SignedInState.SignedIn
      else SignedInState.SignedOut
  }

  /**
   * Same instance as the injected flow, so anyone else holding it sees every state change made
   * here.
   */
  private val isSignedInFlow = _isSignedInMutableStateFlow

  /**
   * A null or empty id gives NotFound, and so does a SecurityException, which is logged and
   * reported first.
   */
  override fun getUserId(): Either<SessionStoreError, String> =
    try {
      sessionPreferences.userId
    } catch (e: SecurityException) {
      Logger.error("Error getting userId from SessionPreference: $e")
      exceptionReport.recordException(e)
      null
    }.let { if (it.isNullOrEmpty()) SessionStoreError.NotFound.left() else it.right() }

  /**
   * Follows the getUserId rule: a null, empty or unreadable email hash gives NotFound.
   */
  override fun getUserEmailHash(): Either<SessionStoreError, String> =
    try {
      sessionPreferences.userEmail
    } catch (e: SecurityException) {
      Logger.error("Error getting userEmailHash from SessionPreferences: $e")
      exceptionReport.recordException(e)
      null
    }.let { if (it.isNullOrEmpty()) SessionStoreError.NotFound.left() else it.right() }

  /**
   * Only presence matters: a non-empty token gives Unit, while null, empty or an unreadable store
   * gives NotFound; the init block depends on this.
   */
  override fun getRefreshToken(): Either<SessionStoreError, Unit> =
    try {
      sessionPreferences.refreshToken
    } catch (e: SecurityException) {
      Logger.error("Error getting refreshToken from SessionPreferences to know if user is authorized: $e")
      exceptionReport.recordException(e)
      null
    }.let { if (it.isNullOrEmpty()) SessionStoreError.NotFound.left() else Unit.right() }

  /**
   * Writes run in this order and the chain stops at the first rejected value, and earlier writes
   * are not undone. The state turns SignedIn only once every value is stored; for example, an empty
   * refresh token leaves the new access token stored and the state as it was.
   */
  override fun saveSession(session: Session): Either<SessionStoreError, Unit> =
    saveAccessToken(session.accessToken)
      .flatMap { saveRefreshToken(session.refreshToken) }
      .flatMap { saveUserId(session.userId) }
      .flatMap { saveEmail(session.email) }
      .onRight { isSignedInFlow.value = SignedInState.SignedIn }

  override fun observeSignedIn(): StateFlow<SignedInState> = isSignedInFlow

  /**
   * Any exception from the mapper or the store is logged and returned as WriteFailed; the
   * exception itself is dropped.
   */
  override fun saveSessionType(sessionType: SessionType): Either<SessionStoreError, Unit> =
    Either.catch {
      offlinePreferences.saveSessionType(sessionTypeToPersisted(sessionType))
    }
      .mapLeft {
        Logger.error("Session type NOT saved")
        SessionStoreError.WriteFailed
      }

  /**
   * Any exception from reading or mapping the stored type becomes NotFound.
   */
  override fun getSessionType(): Either<SessionStoreError, SessionType> = Either.catch {
    sessionTypeFromPersisted(offlinePreferences.getSessionType())
  }.mapLeft {
    Logger.error("Could not get session type")
    SessionStoreError.NotFound
  }

  /**
   * All steps share one catch: if a store call throws, later steps are skipped and earlier clears
   * stay done, and the state becomes SignedOut only after all three clears succeed.
   */
  override fun clearSession(): Either<SessionStoreError, Unit> = Either.catch {
    sessionPreferences.clear()
    offlinePreferences.clearMainStateTrip()
    offlinePreferences.clearSessionType()
    isSignedInFlow.value = SignedInState.SignedOut
    Unit
  }.mapLeft {
    Logger.error("Session NOT removed")
    SessionStoreError.WriteFailed
  }

  /**
   * Rejects only an empty string, so a whitespace-only token such as " " is still stored.
   */
  private fun saveAccessToken(accessToken: String): Either<SessionStoreError, Unit> =
    if (accessToken.isEmpty()) {
      SessionStoreError.EmptyValue.left()
    } else {
      sessionPreferences
        .apply { this.accessToken = accessToken }
        .let { Unit.right() }
    }

  private fun saveRefreshToken(refreshToken: String): Either<SessionStoreError, Unit> =
    if (refreshToken.isEmpty()) {
      SessionStoreError.EmptyValue.left()
    } else {
      sessionPreferences
        .apply { this.refreshToken = refreshToken }
        .let { Unit.right() }
    }

  /**
   * Uses isBlank, so unlike the two tokens, a whitespace-only id is rejected.
   */
  private fun saveUserId(userId: String): Either<SessionStoreError, Unit> =
    if (userId.isBlank()) {
      SessionStoreError.EmptyValue.left()
    } else {
      sessionPreferences.apply { this.userId = userId }
        .let { Unit.right() }
    }

  /**
   * Stores the email without any check, so an empty email never stops saveSession.
   */
  private fun saveEmail(email: String): Either<SessionStoreError, Unit> =
    sessionPreferences
      .apply { this.userEmail = email }
      .let { Unit.right() }
}
