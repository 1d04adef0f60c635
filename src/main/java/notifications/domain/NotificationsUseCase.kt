/*
 * Maps the repository's either-style answer into the app's Result: a left error becomes failure
 * and a right list becomes success.
 */
package notifications.domain

import app.notifications.NotificationRepository
import notificationmodel.Notification
import notificationmodel.NotificationError
import result.Result
import result.failure
import result.success

/**
 * One page of the user's notifications, from the repository.
 */
class NotificationsUseCase(private val repository: NotificationRepository) {

    /**
     * page and pageSize go through unchanged, so their numbering is the repository's.
     */
    operator fun invoke(page: Int, pageSize: Int): Result<NotificationError, List<Notification>> =
        repository.fetchUserNotifications(pageNumber = page, pageSize = pageSize)
            .fold(ifLeft = { failure(it) }, ifRight = { success(it) })
}
