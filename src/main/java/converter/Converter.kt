package converter

/**
 * Maps one value of type [I] to a value of type [O].
 */
interface Converter<I, O> {
    fun apply(input: I): O
}
