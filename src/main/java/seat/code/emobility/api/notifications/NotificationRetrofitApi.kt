/*
 * Runs the notifications call synchronously on the caller's thread and turns a body that Moshi
 * can't bind into the app's ParseError.
 */
package seat.code.emobility.api.notifications

import app.errors.ParseError
import com.squareup.moshi.JsonDataException
import seat.code.emobility.api.ErrorCodes
import seat.code.emobility.api.notifications.model.NotificationApiModel

internal class NotificationRetrofitApi(private val service: NotificationRetrofitService) : NotificationApi {
    override fun getUserNotifications(pageNumber: Int, pageSize: Int): List<NotificationApiModel> = try {
        // A null body, such as from a 204 response, becomes an empty list rather than an error.
        service.getUserNotifications(pageNumber, pageSize).execute().body().orEmpty()
    } catch (e: JsonDataException) {
        throw ParseError(ErrorCodes.UNPROCESSABLE_ENTITY, e.message.orEmpty())
    }
}
