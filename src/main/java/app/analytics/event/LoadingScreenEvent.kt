/*
 * Reports a loading state on a screen as two analytics parameters, Screen and Loading, both taken
 * unchanged from the constructor.
 */
package app.analytics.event

import app.analytics.core.AnalyticsEvent
import app.analytics.tracking.UserPropertiesProvider

class LoadingScreenEvent(
  private val screen: String,
  private val loading: String,
) : AnalyticsEvent, UserPropertiesProvider {

  override val params: Map<String, String>
    get() = mapOf("Screen" to screen, "Loading" to loading)

  companion object
}
