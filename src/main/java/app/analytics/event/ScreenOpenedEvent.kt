/*
 * Reports that a screen opened; params holds only Screen, and this class supplies no user
 * properties of its own.
 */
package app.analytics.event

import app.analytics.core.AnalyticsEvent
import app.analytics.tracking.UserPropertiesProvider

class ScreenOpenedEvent(
  private val screen: String,
) : AnalyticsEvent, UserPropertiesProvider {

  override val params: Map<String, String>
    get() = mapOf("Screen" to screen)

  companion object
}
