/*
 * Reports that a screen appeared, as a single Screen parameter; this class does not override the
 * user properties.
 */
package app.analytics.event

import app.analytics.core.AnalyticsEvent
import app.analytics.tracking.UserPropertiesProvider

class ScreenAppearedEvent(
  private val screen: String,
) : AnalyticsEvent, UserPropertiesProvider {

  override val params: Map<String, String>
    get() = mapOf("Screen" to screen)

  companion object
}
