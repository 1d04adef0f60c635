/*
 * Reports a screen view with a Screen parameter; the user properties given at construction are
 * exposed as they are and default to empty.
 */
package app.analytics.event

import app.analytics.core.AnalyticsEvent
import app.analytics.tracking.UserPropertiesProvider

class ScreenViewedEvent(
  private val screen: String,
  private val _userProperties: Map<String, String> = mapOf(),
) : AnalyticsEvent, UserPropertiesProvider {

  override val userProperties: Map<String, String>
    get() = _userProperties

  override val params: Map<String, String>
    get() = mapOf("Screen" to screen)

  companion object
}
