package app.network

/**
 * The phases of a speed test, in order. [error] is set when the phase failed in the running test.
 */
enum class TestPhase {
    PING_RUNNING, DL_PREPARING, DL_STARTED, DL_RUNNING, UL_PREPARING, UL_STARTED, JUST_COMPLETED;

    @Volatile
    var error = false
}
