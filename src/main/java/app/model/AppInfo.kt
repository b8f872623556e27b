package app.model

import app.result.Performance

/**
 * Simple app info class
 */
data class AppInfo(
    val name: String,
    val icon: String,
    val performance: Performance,
)
