package repository

import model.DelayRule

/**
 * Holds the SDK configuration currently in force.
 */
open class SdkConfig(private val config: Config) {
    open fun getConfig(): Config = config

    data class Config(val delaysConfig: DelaysConfig = DelaysConfig())

    /** The cross-execution rules, checked in list order. */
    data class DelaysConfig(val crossExecutionDelaysMap: List<DelayRule> = emptyList())
}
