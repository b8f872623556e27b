/*
 * Builds CrossTaskDelayExecutionChecker from a list of DelayRules and asks decideState what a
 * scheduled task should do, given an incoming state. A delay-respecting task runs, ignoring delay,
 * when a rule naming it has a delay already passed, and does nothing otherwise. A task that
 * ignores delays, an incoming DO_NOTHING, or an empty rule list each keep the incoming state.
 */
package com.raltatia.sdk.domain.task

import com.raltatia.sdk.common.TriggerChecker
import datetime.DateTimeSource
import factory.TriggerFactory
import model.DelayRule
import org.junit.Assert.assertEquals
import org.junit.Test
import repository.SdkConfig
import repository.TaskRepository
import scheduling.ScheduledTask

class CrossTaskDelayExecutionCheckerTest {
    /**
     * One minute before now, so a 30 s or zero delay has passed and a one-hour delay has not.
     */
    private val installedAt = System.currentTimeMillis() - 60_000

    private fun checker(vararg rules: DelayRule) = CrossTaskDelayExecutionChecker(
        SdkConfig(SdkConfig.Config(SdkConfig.DelaysConfig(rules.toList()))), TriggerChecker(), TriggerFactory(),
        TaskRepository(installedAt), DateTimeSource())

    @Test
    fun immediateStatesOfDelayRespectingTasksFollowTheFirstMatchingRuleWhoseDelayPassed() {
        val rules = checker(DelayRule(3_600_000, listOf("upload", "speed")), DelayRule(30_000, listOf("video")), DelayRule(0, listOf("ping")))
        val speed = ScheduledTask("speed")
        assertEquals(TaskState.DO_NOTHING, rules.decideState(speed, TaskState.EXECUTE_IMMEDIATELY))
        assertEquals(TaskState.EXECUTE_IMMEDIATELY_IGNORE_DELAY, rules.decideState(ScheduledTask("video"), TaskState.EXECUTE_IMMEDIATELY))
        assertEquals(TaskState.EXECUTE_IMMEDIATELY_IGNORE_DELAY, rules.decideState(ScheduledTask("ping"), TaskState.EXECUTE_IMMEDIATELY_IGNORE_DELAY))
        // A task named by no rule does nothing while rules exist, unlike the no-rules case below.
        assertEquals(TaskState.DO_NOTHING, rules.decideState(ScheduledTask("other"), TaskState.EXECUTE_IMMEDIATELY))

        assertEquals(TaskState.EXECUTE_IMMEDIATELY, rules.decideState(ScheduledTask("speed", shouldRespectDelay = false), TaskState.EXECUTE_IMMEDIATELY))
        assertEquals(TaskState.DO_NOTHING, rules.decideState(ScheduledTask("video"), TaskState.DO_NOTHING))
        // A matching rule whose delay has passed decides, before or after one whose delay has not.
        val both = listOf(DelayRule(30_000, listOf("speed")), DelayRule(3_600_000, listOf("speed")))
        for (order in listOf(both, both.reversed())) {
            assertEquals(TaskState.EXECUTE_IMMEDIATELY_IGNORE_DELAY, checker(*order.toTypedArray()).decideState(speed, TaskState.EXECUTE_IMMEDIATELY))
        }
    }

    @Test
    fun noRulesKeepTheState() {
        assertEquals(TaskState.EXECUTE_IMMEDIATELY, checker().decideState(ScheduledTask("speed"), TaskState.EXECUTE_IMMEDIATELY))
    }
}
