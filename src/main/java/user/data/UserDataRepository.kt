/*
 * Contract for loading user data, yielding a Result of UserDataKey or Unit.
 */
package user.data

import result.Result
import domain.UserData
import domain.UserDataKey

interface UserDataRepository {
    fun loadUserData(userData: UserData): Result<UserDataKey, Unit>
}
