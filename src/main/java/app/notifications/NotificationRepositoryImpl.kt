/*
 * Fetches a page of notifications from the API, drops entries of unknown type, maps the rest to
 * domain models and wraps the list as Right. Any non-fatal failure is logged and becomes a generic
 * Left.
 */
package app.notifications

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import logging.Logger
import notificationmodel.Notification
import notificationmodel.NotificationError
import notifications.toNotification
import seat.code.emobility.api.notifications.NotificationApi
import seat.code.emobility.api.notifications.model.NotificationTypeApiModel

class NotificationRepositoryImpl(
    private val api: NotificationApi
) : NotificationRepository {
    override fun fetchUserNotifications(
        pageNumber: Int,
        pageSize: Int
    ): Either<NotificationError, List<Notification>> = runCatching {
        val result = api.getUserNotifications(
            pageNumber = pageNumber,
            pageSize = pageSize,
        ).filter {
            // Filtering runs before mapping, so a returned page can hold fewer items than
            // pageSize.
            it.notificationType != NotificationTypeApiModel.UNKNOWN
        }

        result.map { it.toNotification() }.right()
    }.getOrElse {
        // Fatal errors are rethrown instead of being mapped to an error result
        it.nonFatalOrThrow()
        Logger.error("Error getting user notifications")
        // The returned error and the log message do not carry the caught exception.
        NotificationError.Generic.left()
    }
}
