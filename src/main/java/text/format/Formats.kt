/*
 * Empty class whose only member is an empty companion object.
 */
package text.format

internal class Formats {
    companion object
}
