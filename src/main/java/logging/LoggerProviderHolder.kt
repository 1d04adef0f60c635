package logging

/**
 * Holds the logger providers of the app.
 */
interface LoggerProviderHolder
