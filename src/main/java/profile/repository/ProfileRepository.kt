/*
 * Profile read and update, each returning a Result with its own error type; a successful update
 * carries no profile back.
 */
package profile.repository

import result.Result
import profile.domain.Profile
import profile.domain.ProfileError
import profile.domain.ProfileUpdateError
import profile.domain.UpdateProfileParams

interface ProfileRepository {

    fun updateProfile(updateProfileParams: UpdateProfileParams): Result<ProfileUpdateError, Unit>

    fun get(): Result<ProfileError, Profile>
}
