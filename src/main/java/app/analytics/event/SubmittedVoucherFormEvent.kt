/*
 * Reports a voucher form submission with its outcome, the entered code and an optional reason.
 */
package app.analytics.event

import app.analytics.core.AnalyticsEvent
import app.analytics.tracking.UserPropertiesProvider

/**
 * Because reason has a default and comes before voucherCode, a caller that skips reason must pass
 * voucherCode by name.
 */
data class SubmittedVoucherFormEvent(
  private val screen: String,
  private val result: Outcome,
  private val reason: String? = null,
  private val voucherCode: String
) : AnalyticsEvent, UserPropertiesProvider {

  override val params: Map<String, String>
    get() {
      // A null reason leaves out the Reason key entirely, so the map has three entries without a
      // reason and four with one.
      return if (reason == null) {
        mapOf(
          "Screen" to screen,
          "Result" to result.name,
          "Voucher Entered" to voucherCode,
        )
      } else {
        mapOf(
          "Screen" to screen,
          "Result" to result.name,
          "Reason" to reason,
          "Voucher Entered" to voucherCode,
        )
      }
    }

  companion object
}
