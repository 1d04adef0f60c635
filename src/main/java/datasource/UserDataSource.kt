package datasource

import domain.UserData
import domain.UserDataKey
import result.Result

/**
 * Loads the data of a user.
 */
interface UserDataSource {
    fun loadUserData(userData: UserData): Result<UserDataKey, Unit>
}
