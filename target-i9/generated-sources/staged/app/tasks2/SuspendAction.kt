package app.tasks2

/**
 * A fun interface, so a suspending lambda can be passed as the action.
 */
fun interface SuspendAction {

    suspend fun execute()
}
