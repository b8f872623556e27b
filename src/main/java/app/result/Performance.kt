package app.result

/**
 * How a result rates.
 */
enum class Performance {
    ROCKET
}
