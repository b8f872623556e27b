/*
 * Decides whether a scheduled task may run now under cross-task delay rules, and also works as a
 * provider that assembles a TransportRuntime. decideState sends delay-respecting tasks in an
 * execute state to checkForCrossTaskDelay, which walks the configured rules in order. That check
 * builds the triggers of each rule and releases the task at the first rule that both matches and
 * has passed its delay.
 */
package com.raltatia.sdk.domain.task

import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.scheduling.Scheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.time.Clock
import com.raltatia.sdk.common.TriggerChecker
import datetime.DateTimeSource
import factory.TriggerFactory
import model.DelayRule
import provider.Provider
import repository.SdkConfig
import repository.TaskRepository
import scheduling.ScheduledTask
import trigger.Trigger

/**
 * The fields are typed Any so that both constructors can fill them. decideState casts them to
 * SdkConfig, TriggerChecker, TriggerFactory and TaskRepository, and get() casts them to Provider,
 * so a field of the other kind throws ClassCastException.
 */
class CrossTaskDelayExecutionChecker : Provider<Any> {
    @JvmField
    val configRepository: Any
    @JvmField
    val triggerChecker: Any
    @JvmField
    val triggerFactory: Any
    @JvmField
    val taskRepository: Any
    @JvmField
    val dateTimeRepository: Any

    constructor(
        configRepository: SdkConfig,
        triggerChecker: TriggerChecker,
        triggerFactory: TriggerFactory,
        taskRepository: TaskRepository,
        dateTimeRepository: DateTimeSource
    ) {
        this.configRepository = configRepository
        this.triggerChecker = triggerChecker
        this.triggerFactory = triggerFactory
        this.taskRepository = taskRepository
        this.dateTimeRepository = dateTimeRepository
    }

    // Factory form: each argument provides one dependency of the TransportRuntime built in get()
    constructor(
        configRepository: Provider<*>,
        triggerChecker: Provider<*>,
        triggerFactory: Provider<*>,
        taskRepository: Provider<*>,
        dateTimeRepository: Provider<*>
    ) {
        this.configRepository = configRepository
        this.triggerChecker = triggerChecker
        this.triggerFactory = triggerFactory
        this.taskRepository = taskRepository
        this.dateTimeRepository = dateTimeRepository
    }

    fun decideState(task: ScheduledTask, state: TaskState): TaskState {
        return if (
            task.shouldRespectDelay &&
            (state == TaskState.EXECUTE_IMMEDIATELY || state == TaskState.EXECUTE_IMMEDIATELY_IGNORE_DELAY)
        ) {
            checkForCrossTaskDelay(task, state)
        } else state
    }

    private fun checkForCrossTaskDelay(task: ScheduledTask, state: TaskState): TaskState {
        val timeFromInstall = (taskRepository as TaskRepository).getTimeFromInstall()
        // With no rules, the incoming state is kept. With rules, if none matches or each is still
        // within its delay, the result is DO_NOTHING.
        if ((configRepository as SdkConfig).getConfig().delaysConfig.crossExecutionDelaysMap.isEmpty()) {
            return state
        }
        for (rule: DelayRule in configRepository.getConfig().delaysConfig.crossExecutionDelaysMap) {
            //check if delay should be applied
            val contextTriggers: List<Trigger> = (triggerFactory as TriggerFactory).build(rule.triggers)
            if ((triggerChecker as TriggerChecker).checkTriggers(task.name, contextTriggers)) {
                //check if delay is over for this rule
                val delayThreshold = rule.delayInMs + timeFromInstall
                if (System.currentTimeMillis() >= delayThreshold) {
                    return TaskState.EXECUTE_IMMEDIATELY_IGNORE_DELAY
                }
            }
        }
        return TaskState.DO_NOTHING
    }

    override fun get(): Any {
        // Each get call reads fresh values from the five providers and builds a new
        // TransportRuntime. The field order maps to event clock, uptime clock, scheduler, uploader
        // and work initializer.
        val eventClock = (configRepository as Provider<*>).get() as Clock
        val uptimeClock = (triggerChecker as Provider<*>).get() as Clock
        val scheduler = (triggerFactory as Provider<*>).get() as Scheduler
        val uploader = (taskRepository as Provider<*>).get() as Uploader
        val initializer = (dateTimeRepository as Provider<*>).get() as WorkInitializer
        return TransportRuntime(eventClock, uptimeClock, scheduler, uploader, initializer)
    }
}
