package seat.code.emobility.api.notifications

import seat.code.emobility.api.notifications.model.NotificationApiModel

interface NotificationApi {
    /**
     * One page of the user's notifications, newest first; pages count from 1.
     */
    fun getUserNotifications(pageNumber: Int, pageSize: Int): List<NotificationApiModel>
}
