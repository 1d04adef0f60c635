/*
 * Lists the documents that can be opened, each with the display label that UrlOpenedEvent sends as
 * its parameter value.
 */
package app.analytics.event

enum class LegalDocument(val value: String) {
  TERMS_AND_CONDITIONS("Terms & Conditions"),
  PRIVACY_POLICY("Privacy Policy"),
  LEGAL_NOTICE("Legal Notice"),
  SUBSCRIPTION("Subscripcion"),
  ONBOARDING("Onboarding")
}
