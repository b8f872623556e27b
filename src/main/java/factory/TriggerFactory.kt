package factory

import trigger.Trigger

/**
 * Builds a rule's triggers from their configured strings.
 */
open class TriggerFactory {
    /** One trigger per string, in order. */
    open fun build(triggers: List<String>): List<Trigger> = triggers.map(::Trigger)
}
