package app.util

object ColorTheme {
    /** The text colour of a rocket result. */
    val colorRocketText: Int = 0xFFFF6D00.toInt()
}
