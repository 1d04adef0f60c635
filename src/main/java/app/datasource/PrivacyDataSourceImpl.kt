/*
 * Reads the privacy settings from the current user. Any failure becomes Unavailable, and a null
 * body or a null flag counts as the policy not accepted.
 */
package app.datasource

import app.error.PrivacyError
import app.model.PrivacySettings
import arrow.core.Either
import retrofit2.Retrofit

/**
 * The privacy settings are part of the signed-in user.
 */
class PrivacyDataSourceImpl(
    retrofit: Retrofit,
) : PrivacyDataSource {

    private val service = retrofit.create(AuthRetrofitService::class.java)

    override fun get(): Either<PrivacyError, PrivacySettings> =
        Either.catch { service.getUser().execute().body() }
            .mapLeft { PrivacyError.Unavailable }
            .map { PrivacySettings(privacyPolicyAccepted = it?.privacyPolicyAccepted == true) }
}
