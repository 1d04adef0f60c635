/*
 * Implements UserDataRepository by passing each loadUserData call to the injected UserDataSource
 * and returning its Result unchanged.
 */
package user.data

import result.Result
import datasource.UserDataSource
import domain.UserData
import domain.UserDataKey

class UserDataRepositoryImpl(
    private val dataSource: UserDataSource
) : UserDataRepository {

    override fun loadUserData(userData: UserData): Result<UserDataKey, Unit> {
        return dataSource.loadUserData(userData)
    }
}
