package timer

/**
 * A count-down timer.
 */
interface Timer
