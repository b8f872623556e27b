package videolistener

import com.google.android.exoplayer2.Player

/**
 * Makes the listener a video player source attaches to its player.
 */
class PlayerVideoEventListenerFactory {
    /** A Player.Listener (so also a VideoListener) that runs the callback on each first rendered frame. */
    fun create(onRenderedFirstFrameCallback: () -> Unit): Any = object : Player.Listener {
        override fun onRenderedFirstFrame() = onRenderedFirstFrameCallback()
    }
}
