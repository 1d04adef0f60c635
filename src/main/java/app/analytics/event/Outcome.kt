/*
 * The two results an event can report; each constant's name is sent as its string value.
 */
package app.analytics.event

enum class Outcome {
  Success,
  Fail
}
