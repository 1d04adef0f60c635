/*
 * Names match exactly as written in @Json, so "battery-low" reads as BATTERY_LOW. The fallback
 * comes from the adapter added by addEnumJsonAdapters.
 */
package seat.code.emobility.api.notifications.model

import com.squareup.moshi.Json

/**
 * Any other value reads as UNKNOWN.
 */
enum class NotificationTypeApiModel {
    @Json(name = "maintenance") MAINTENANCE,
    @Json(name = "unexpected-movement") UNEXPECTED_MOVEMENT,
    @Json(name = "impact") IMPACT,
    @Json(name = "battery-full") BATTERY_FULL,
    @Json(name = "battery-low") BATTERY_LOW,
    @Json(name = "battery-out") BATTERY_OUT,
    @Json(name = "battery-charging") BATTERY_CHARGING,
    @Json(name = "battery-warning") BATTERY_WARNING,
    UNKNOWN
}
