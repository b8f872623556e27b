/*
 * Checks under Robolectric that clicking an ActionClickableSpan makes its host's node perform the
 * span's action, with the span's id in the arguments.
 */
package ui.accessibility

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionClickableSpanTest {

    @Test
    fun clickPerformsOwnersNodeActionWithSpanId() {
        val node = AccessibilityNodeInfo.obtain()

        ActionClickableSpan(5, AccessibilityNodeHost(node), 7).onClick(View(RuntimeEnvironment.getApplication()))

        // single() fails unless exactly one action ran; the pair holds the action 7 and the bundle
        // carrying id 5.
        val performed = shadowOf(node).performedActionsWithArgs.single()
        assertEquals(7, performed.first)
        assertEquals(5, performed.second.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"))
    }
}
