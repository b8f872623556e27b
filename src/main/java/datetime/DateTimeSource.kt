package datetime

/**
 * The SDK's source of the current date and time.
 */
open class DateTimeSource {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
