/*
 * Defines a unit of work that is run by calling its execute method.
 */
package app.command

interface Command {
    fun execute()
}
