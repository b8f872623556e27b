/*
 * Runnable that replays one of two frame events on the dispatcher's listener; the constructor used
 * sets kind, and run() switches on it.
 */
package video.events;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class FrameEventDispatch implements Runnable {
  public final VideoRendererEventListener.EventDispatcher dispatcher;
  public final long elapsedMs;
  public final int frameCount;
  public final int kind;

  public FrameEventDispatch(VideoRendererEventListener.EventDispatcher dispatcher, long elapsedMs, int frameCount) {
    // The parameter order (elapsed, count) selects kind 0, the frame-processing-offset event.
    this.kind = 0;
    this.dispatcher = dispatcher;
    this.elapsedMs = elapsedMs;
    this.frameCount = frameCount;
  }

  public FrameEventDispatch(VideoRendererEventListener.EventDispatcher dispatcher, int frameCount, long elapsedMs) {
    // The parameter order (count, elapsed) selects kind 1, reported as dropped frames; run()
    // treats any non-zero kind this way.
    this.kind = 1;
    this.dispatcher = dispatcher;
    this.frameCount = frameCount;
    this.elapsedMs = elapsedMs;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        dispatcher.listener.onVideoFrameProcessingOffset(elapsedMs, frameCount);
        return;
      default:
        dispatcher.listener.onDroppedFrames(frameCount, elapsedMs);
        return;
    }
  }
}
