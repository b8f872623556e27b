package app.model

/**
 * Statistics shown in the header
 */
data class HeaderStats(
    val totalTestsCount: Long = 0,
    val totalDistinctLocationsCount: Long = 0,
    val testsOnCellPercentage: Float = 1f,
)
