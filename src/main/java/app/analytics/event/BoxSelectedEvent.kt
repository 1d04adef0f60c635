/*
 * Reports that a box was selected on a screen, as analytics parameters, with caller extras that
 * must always be passed.
 */
package app.analytics.event

import app.analytics.core.AnalyticsEvent
import app.analytics.tracking.UserPropertiesProvider

class BoxSelectedEvent(
  private val screen: String,
  private val box: String,
  private val extraParams: Map<String, String>,
) : AnalyticsEvent, UserPropertiesProvider {

  /**
   * The extras are added last and win on duplicate keys: screen "A" with extras {"Screen":"B"}
   * yields Screen=B.
   */
  override val params: Map<String, String>
    get() = mapOf(
      "Screen" to screen,
      "Box" to box
    ) + extraParams

  companion object
}
