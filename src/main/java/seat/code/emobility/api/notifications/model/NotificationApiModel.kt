/*
 * JSON:API resource of type user-notification. Each attribute has a default for when it is absent:
 * UNKNOWN, an empty vehicle id, or the epoch Date(0).
 */
package seat.code.emobility.api.notifications.model

import com.squareup.moshi.Json
import jsonapi.Resource
import jsonapi.Type
import java.util.Date

@Type(type = "user-notification")
class NotificationApiModel(
    @field:Json(name = "notificationType") val notificationType: NotificationTypeApiModel = NotificationTypeApiModel.UNKNOWN,
    @field:Json(name = "vehicleId") val vehicleId: String = "",
    @field:Json(name = "notifiedOn") val notifiedOn: Date = Date(0),
) : Resource()
