/*
 * Forwards profile update and read to the data source; the inferred return types must match the
 * interface.
 */
package profile.repository

import profile.datasource.ProfileDataSource
import profile.domain.UpdateProfileParams

class ProfileRepositoryImpl(private val dataSource: ProfileDataSource) : ProfileRepository {

    override fun updateProfile(updateProfileParams: UpdateProfileParams) = dataSource.updateProfile(updateProfileParams)

    override fun get() = dataSource.get()
}
