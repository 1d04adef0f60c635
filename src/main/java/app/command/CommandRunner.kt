/*
 * Runs every command in its list once, in list order.
 */
package app.command

class CommandRunner(private val commands: List<Command>) {
    fun runAll() {
        commands.forEach { it.execute() }
    }
}
