package com.raltatia.sdk.domain.task

/**
 * What the scheduler does with a task now.
 */
enum class TaskState {
    EXECUTE_IMMEDIATELY,
    EXECUTE_IMMEDIATELY_IGNORE_DELAY,
    DO_NOTHING
}
