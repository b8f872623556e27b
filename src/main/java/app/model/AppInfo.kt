package app.model

import app.performance.Performance

/**
 * Simple app info class
 */
data class AppInfo(
    val name: String,
    val icon: String,
    val performance: Performance,
)
