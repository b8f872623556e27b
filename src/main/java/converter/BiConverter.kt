package converter

/**
 * Maps a value of type [I] to [O] and back.
 */
interface BiConverter<I, O> {
    fun apply(input: I): O

    fun toRequest(output: O): I
}
