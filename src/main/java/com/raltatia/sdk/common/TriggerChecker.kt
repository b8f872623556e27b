package com.raltatia.sdk.common

import trigger.Trigger

/**
 * Checks tasks against the triggers of delay rules.
 */
open class TriggerChecker {
    /** A task meets the triggers when one of them names it; no triggers are never met. */
    open fun checkTriggers(taskName: String, triggers: List<Trigger>): Boolean =
        triggers.any { it.taskName == taskName }
}
