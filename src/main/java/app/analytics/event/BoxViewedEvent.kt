/*
 * Reports that a box was shown on a screen, as analytics parameters; the extras default to empty,
 * which leaves only Screen and Box.
 */
package app.analytics.event

import app.analytics.core.AnalyticsEvent
import app.analytics.tracking.UserPropertiesProvider

class BoxViewedEvent(
  private val screen: String,
  private val box: String,
  private val extraParams: Map<String, String> = mapOf(),
) : AnalyticsEvent, UserPropertiesProvider {

  /**
   * The map is rebuilt on every read, and any extras key that matches Screen or Box replaces the
   * fixed value.
   */
  override val params: Map<String, String>
    get() = mapOf(
      "Screen" to screen,
      "Box" to box
    ) + extraParams

  companion object
}
