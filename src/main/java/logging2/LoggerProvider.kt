/*
 * Holds a private logger built to show thread, timestamp, method and line-number info under one
 * fixed tag.
 */
package logging2

import logconfig.LogConfig

class LoggerProvider : LogProvider4Lib {

    private val logger = LogConfig.Builder().
        showThreadInfo(true).
        showTimestamp(true)
        .showMethodInfo(true)
        .showLineNumbers(true)
        .tag("Android logger")
        .build()

}
