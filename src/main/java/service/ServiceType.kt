package service

import app.model.UserService

/**
 * The kind of a service, as its booking type names it.
 */
enum class ServiceType {
    REALTIME,
    SCHEDULED,
    RIDE_HAILING,
    UNKNOWN
}

val UserService.serviceType: ServiceType
    get() = ServiceType.values().firstOrNull { it.name == type.name } ?: ServiceType.UNKNOWN
