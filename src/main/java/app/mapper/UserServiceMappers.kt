package app.mapper

import app.model.UserService
import app.model.UserServiceType
import seat.code.emobility.storage.model.UserServiceStorage

/**
 * A user service as SessionStore keeps it, and back; a stored type the app no longer knows reads
 * as UNKNOWN.
 */
fun UserService.toStorage() = UserServiceStorage(id = id, name = name, type = type.name)

fun List<UserService>.toStorageList() = map { it.toStorage() }

fun UserServiceStorage.toUserService() = UserService(
    id = id,
    name = name,
    type = UserServiceType.values().firstOrNull { it.name == type } ?: UserServiceType.UNKNOWN,
)

fun List<UserServiceStorage>.toUserServices() = map { it.toUserService() }
