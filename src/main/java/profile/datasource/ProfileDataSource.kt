/*
 * Reads the signed-in user's profile and sends edited fields back. Each call returns a Result with
 * its own error type.
 */
package profile.datasource

import profile.domain.Profile
import profile.domain.ProfileError
import profile.domain.ProfileUpdateError
import profile.domain.UpdateProfileParams
import result.Result

/**
 * The user's profile at the backend.
 */
interface ProfileDataSource {

    fun updateProfile(updateProfileParams: UpdateProfileParams): Result<ProfileUpdateError, Unit>

    fun get(): Result<ProfileError, Profile>
}
