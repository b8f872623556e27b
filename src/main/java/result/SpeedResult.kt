package result

/**
 * The outcome of a speed job. SpeedMapper reports the same entry for every result.
 */
class SpeedResult
