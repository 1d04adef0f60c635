/*
 * Declares reading the user's privacy settings, with a PrivacyError on failure.
 */
package app.datasource

import app.error.PrivacyError
import app.model.PrivacySettings
import arrow.core.Either

interface PrivacyDataSource {
    fun get(): Either<PrivacyError, PrivacySettings>
}
