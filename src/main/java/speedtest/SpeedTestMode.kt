package speedtest

/**
 * Which level of the speed test runs.
 */
enum class SpeedTestMode {
    BASIC,
    EXTRA,
    ADVANCED
}
