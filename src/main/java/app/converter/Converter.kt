package app.converter

/**
 * Converts a [S] source into a [T].
 */
interface Converter<S, T> {
    fun convert(source: S): T
}
