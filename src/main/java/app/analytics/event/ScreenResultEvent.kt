/*
 * Reports a screen's success or failure, sending the outcome's constant name and passing through
 * optional user properties.
 */
package app.analytics.event

import app.analytics.core.AnalyticsEvent
import app.analytics.tracking.UserPropertiesProvider

class ScreenResultEvent(
  private val screen: String,
  private val result: Outcome,
  private val _userProperties: Map<String, String> = mapOf(),
) : AnalyticsEvent, UserPropertiesProvider {

  override val userProperties: Map<String, String>
    get() = _userProperties

  /**
   * result.name yields "Success" or "Fail": screen "Login" with Outcome.Fail gives Screen=Login,
   * Result=Fail.
   */
  override val params: Map<String, String>
    get() = mapOf("Screen" to screen, "Result" to result.name)

  companion object
}
