package formatting

object Formatter {
    /**
     * The text without leading or trailing blanks.
     */
    fun format(text: String): String = text.trim()
}
