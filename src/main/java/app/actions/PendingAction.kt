package app.actions

/**
 * A piece of work held until its flow finishes; ActionRunner runs it once, whatever its kind.
 */
interface PendingAction {
    fun run()
}
