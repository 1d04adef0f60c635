/*
 * Holds the options for a log line, and a Builder to set them one at a time.
 */
package logconfig

/**
 * What a log line carries besides its message, and the tag it is written under.
 */
class LogConfig(
    val showThreadInfo: Boolean,
    val showTimestamp: Boolean,
    val showMethodInfo: Boolean,
    val showLineNumbers: Boolean,
    val tag: String,
) {
    /**
     * Every flag starts false and the tag starts empty. For example,
     * Builder().showTimestamp(true).build() gives showTimestamp true and the other three flags
     * false.
     */
    class Builder {
        private var showThreadInfo = false
        private var showTimestamp = false
        private var showMethodInfo = false
        private var showLineNumbers = false
        private var tag = ""

        /**
         * Each setter returns the builder through apply, so calls can be chained.
         */
        fun showThreadInfo(show: Boolean) = apply { showThreadInfo = show }
        fun showTimestamp(show: Boolean) = apply { showTimestamp = show }
        fun showMethodInfo(show: Boolean) = apply { showMethodInfo = show }
        fun showLineNumbers(show: Boolean) = apply { showLineNumbers = show }
        fun tag(tag: String) = apply { this.tag = tag }

        /**
         * build copies the current values, so the builder can be changed and built again.
         */
        fun build() = LogConfig(showThreadInfo, showTimestamp, showMethodInfo, showLineNumbers, tag)
    }
}
