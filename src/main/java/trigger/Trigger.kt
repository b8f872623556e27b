package trigger

/**
 * One condition of a delay rule: it names the task the rule applies to.
 */
data class Trigger(val taskName: String)
