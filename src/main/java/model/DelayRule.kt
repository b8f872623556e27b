package model

/**
 * A cross-task delay: tasks named by [triggers] wait [delayInMs] after install. The default rule
 * has no delay and no triggers, so it applies to no task.
 */
data class DelayRule(
    val delayInMs: Long = 0,
    val triggers: List<String> = emptyList()
)
