/*
 * Reports that a legal document was opened from a screen, together with the caller's user
 * properties.
 */
package app.analytics.event

import app.analytics.core.AnalyticsEvent
import app.analytics.tracking.UserPropertiesProvider

class UrlOpenedEvent(
  private val screen: String,
  private val urlOpened: LegalDocument,
  private val _userProperties: Map<String, String> = mapOf(),
) : AnalyticsEvent, UserPropertiesProvider {

  override val userProperties: Map<String, String>
    get() = _userProperties

  /**
   * Sends the document's label, not its enum name: PRIVACY_POLICY becomes "Privacy Policy".
   */
  override val params: Map<String, String>
    get() = mapOf(
      "Screen" to screen,
      "URL Opened" to urlOpened.value
    )

  companion object
}
