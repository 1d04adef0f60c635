/*
 * Implements the Timer interface with no members beyond an empty companion object.
 */
package timer

class TimerImpl : Timer {
    companion object
}
