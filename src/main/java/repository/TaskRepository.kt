package repository

/**
 * What the SDK knows about its tasks' timing.
 */
open class TaskRepository(private val installTimeMs: Long) {
    /** The time the app was installed, in ms since the epoch. */
    open fun getTimeFromInstall(): Long = installTimeMs
}
