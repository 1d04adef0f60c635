package app.repository

import app.error.PrivacyError
import app.model.PrivacySettings
import arrow.core.Either

/**
 * Read access to privacy settings. Failures come back as PrivacyError.
 */
interface PrivacyRepository {
  /**
   * Fetches and returns current info of current privacy.
   */
  fun get(): Either<PrivacyError, PrivacySettings>
}
