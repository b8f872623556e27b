// Stand-in for the analytics service behind app.util.Analytics: it keeps the tracked event names; see README.
package app.util

object Analytics {
    val events = mutableListOf<String>()

    fun trackEvent(name: String) {
        events += name
    }
}
