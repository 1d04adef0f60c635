package logging2

/**
 * A provider of the logger a library writes to.
 */
interface LogProvider4Lib
