/*
 * Contract for loading one page of user notifications as either an error or a list.
 */
package app.notifications

import arrow.core.Either
import notificationmodel.Notification
import notificationmodel.NotificationError

interface NotificationRepository {
    fun fetchUserNotifications(
        pageNumber: Int,
        pageSize: Int
    ): Either<NotificationError, List<Notification>>
}
