package provider

/**
 * Supplies an instance of [T] on each call.
 */
interface Provider<T> {
    fun get(): T
}
