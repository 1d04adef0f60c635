/*
 * Wraps a Timer in a private field and exposes no members.
 */
package timer

class CountDownTimerHolder(private val countDownTimer: Timer)
