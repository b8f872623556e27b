/*
 * Builds VideoPlayerSourceFactory from a themed context and checks the fields it fills. Seven hold
 * calendar item styles, compared by the default text colour each resolves from the theme, and one
 * holds a Paint whose colour is compared to a fixed value. A theme without a material calendar
 * style makes the constructor throw IllegalArgumentException.
 */
package com.raltatia.sdk.data.video

import android.graphics.Paint
import android.view.ContextThemeWrapper
import com.google.android.material.datepicker.CalendarItemStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoPlayerSourceFactoryTest {

    @Test
    fun calendarConstructorReadsItemStylesAndRangeColourFromTheAppTheme() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest's application theme, as an activity of the app gets it.
        val factory = VideoPlayerSourceFactory(ContextThemeWrapper(app, app.applicationInfo.theme))

        // Casts a field to CalendarItemStyle and takes its text colour list's default colour.
        fun text(slot: Any) = (slot as CalendarItemStyle).textColor.defaultColor
        // Text colours of Calendar.Day, .Day.Invalid, .Day.Selected, .Day.Today, .Year, .Year.Selected, .Year.Today
        assertEquals(
            listOf(0xDE000000, 0x61000000, 0xFFFFFFFF, 0xFF6200EE, 0x99000000, 0xFFFFFFFE, 0xFF3700B3).map { it.toInt() },
            listOf(factory.context, factory.playerVideoEventListenerFactory, factory.dateTimeRepository,
                factory.eventRecorderFactory, factory.handlerFactory, factory.ipHostDetector, factory.executor).map(::text)
        )
        assertEquals(0x336200EE, (factory.exoPlayerVersionChecker as Paint).color)
    }

    @Test
    fun calendarConstructorThrowsForAThemeWithoutMaterialCalendarStyle() {
        // The platform's plain Theme defines no material calendar style.
        val plain = ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme)

        val error = assertThrows(IllegalArgumentException::class.java) { VideoPlayerSourceFactory(plain) }
        assertTrue(error.message!!.startsWith("com.google.android.material.datepicker.MaterialCalendar requires"))
    }
}
