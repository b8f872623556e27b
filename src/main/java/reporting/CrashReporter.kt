package reporting

/**
 * Collects the errors the SDK catches, in order, each with its message (null for a bare exception).
 */
open class CrashReporter {
    val errors = mutableListOf<Pair<String?, Exception>>()

    open fun logError(message: String, e: Exception) {
        errors += message to e
    }

    open fun logException(e: Exception) {
        errors += null to e
    }
}
