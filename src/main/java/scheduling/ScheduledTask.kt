package scheduling

/**
 * A task the SDK schedules; [shouldRespectDelay] is false for tasks that run regardless of delays.
 */
data class ScheduledTask(val name: String, val shouldRespectDelay: Boolean = true)
