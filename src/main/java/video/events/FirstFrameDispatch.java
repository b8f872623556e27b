/*
 * Runnable that carries a surface and a timestamp and, when run, forwards them to the dispatcher's
 * listener as a rendered-first-frame event.
 */
package video.events;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class FirstFrameDispatch implements Runnable {
  public final VideoRendererEventListener.EventDispatcher dispatcher;
  public final Object surface;
  public final long timestampMs;

  public FirstFrameDispatch(VideoRendererEventListener.EventDispatcher dispatcher, Object surface, long timestampMs) {
    this.dispatcher = dispatcher;
    this.surface = surface;
    this.timestampMs = timestampMs;
  }

  @Override
  public final void run() {
    dispatcher.listener.onRenderedFirstFrame(surface, timestampMs);
  }
}
