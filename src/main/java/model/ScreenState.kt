package model

/**
 * Whether the screen is on and locked; SCREEN_STATUS in a snapshot.
 */
data class ScreenState(
    val isScreenOn: Boolean?,
    val isScreenLocked: Boolean?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "is_screen_on" to isScreenOn,
        "is_screen_locked" to isScreenLocked
    )
}
