/*
 * Maps an API service to UserService; the type must equal an enum name exactly, otherwise it
 * becomes UNKNOWN.
 */
package app.datasource

import app.model.UserService
import app.model.UserServiceType

internal fun UserServiceApiModel.toUserService() = UserService(
    id = id,
    name = name.orEmpty(),
    type = UserServiceType.values().firstOrNull { it.name == bookingType } ?: UserServiceType.UNKNOWN,
)
