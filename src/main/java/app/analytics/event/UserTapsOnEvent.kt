/*
 * Reports a tap on a named view within a screen and passes through optional user properties.
 */
package app.analytics.event

import app.analytics.core.AnalyticsEvent
import app.analytics.tracking.UserPropertiesProvider

data class UserTapsOnEvent(
  private val screen: String,
  private val view: String,
  private val _userProperties: Map<String, String> = mapOf()
) : AnalyticsEvent, UserPropertiesProvider {

  override val userProperties: Map<String, String>
    get() = _userProperties

  /**
   * The view argument is always sent under the key Button, whatever kind of view it names.
   */
  override val params: Map<String, String>
    get() = mapOf(
      "Screen" to screen,
      "Button" to view
    )

  companion object
}
