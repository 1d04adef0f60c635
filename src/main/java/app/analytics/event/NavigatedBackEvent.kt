/*
 * Reports a back navigation from a screen, with one Screen parameter and the caller's user
 * properties passed through unchanged.
 */
package app.analytics.event

import app.analytics.core.AnalyticsEvent
import app.analytics.tracking.UserPropertiesProvider

/**
 * As a data class, its equality and hashing compare both the screen and the user properties map.
 */
data class NavigatedBackEvent(
  private val screen: String,
  private val _userProperties: Map<String, String> = mapOf(),
) : AnalyticsEvent, UserPropertiesProvider {

  override val userProperties: Map<String, String>
    get() = _userProperties

  override val params: Map<String, String>
    get() = mapOf("Screen" to screen)

  companion object
}
