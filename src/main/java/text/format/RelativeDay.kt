/*
 * The buckets relativeDay returns: zero days, one day, or any other count.
 */
package text.format

enum class RelativeDay {
    TODAY,
    YESTERDAY,
    OTHER
}
