/*
 * Loads notifications page by page through the use case and hands each result to the view when one
 * is bound. Binding shows loading and fetches page 1; later pages come from onNextPage, and every
 * fetch ends by hiding loading. Tracker events go out on the first bind, on later pages and on
 * close.
 */
package notifications.presentation

import tracking.Tracker
import app.analytics.event.ScreenDismissedEvent
import app.analytics.event.ScreenViewedEvent
import app.ui.LifecycleOwner
import logging.Logger
import result.Result
import lifecycle.LifecyclePresenter
import notificationmodel.Notification
import notificationmodel.NotificationError
import notifications.domain.NotificationsUseCase

class NotificationsPresenter(
	private val getNotificationsUseCase: NotificationsUseCase,
	private val tracker: Tracker
) : LifecyclePresenter<NotificationsPresenter.NotificationsView>() {

	fun onCloseClicked() {
		trackScreenEvent()
		view?.close()
	}

	override fun onViewBound(firstTime: Boolean) {
		// Tracked only on the first bind, but every bind still reloads page 1.
		if (firstTime) trackScreenView()
		view?.showLoading()
		onNextPage(currentPage = 1)
	}

	private suspend fun getNotifications(currentPage: Int, pageSize: Int): Result<NotificationError, List<Notification>> {
		return await {
			getNotificationsUseCase.invoke(currentPage, pageSize)
		}
	}

	fun onNextPage(currentPage: Int) {
		perform {
			getNotifications(currentPage, PAGE_SIZE).run {
				when (this) {
					is Result.Success -> {
						val notifications = value
						// Page 1 is loaded by onViewBound, which does its own tracking, so only
						// later pages, e.g. onNextPage(2), send an event here.
						if (currentPage > 1) {
							trackScreenView()
						}
						view?.showNotifications(notifications)
					}
					is Result.Failure -> {
						// Every error takes the same path: log the page number and show the error
						// view.
						when (error) {
							else -> {
								Logger.error("Error getting Notifications on page: $currentPage")
								view?.showError()
							}
						}
					}
				}
			}
			// Runs after both success and failure, so the loading state set in onViewBound is
			// cleared either way.
			view?.hideLoading()
		}
	}

	private fun trackScreenEvent() {
		tracker.track(ScreenViewedEvent(NOTIFICATIONS_SCREEN_NAME))
	}

	private fun trackScreenView() {
		tracker.track(ScreenDismissedEvent(NOTIFICATIONS_SCREEN_NAME))
	}

    interface NotificationsView : LifecycleOwner {
        fun showNotifications(list: List<Notification>)
        fun showLoading()
        fun hideLoading()
        fun close()
		fun showError()
    }

    companion object {
        private const val NOTIFICATIONS_SCREEN_NAME = "Notifications"
        const val PAGE_SIZE: Int = 10
    }

}
