package m5

/**
 * Maps any value to another; each implementer decides by its own mode what it accepts.
 */
interface Converter {
    fun convert(input: Any?): Any?
}
