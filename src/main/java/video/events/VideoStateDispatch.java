/*
 * Runnable that reports decoder counters to the dispatcher's listener as video disabled or
 * enabled, depending on the kind given at construction.
 */
package video.events;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.Objects;

public final class VideoStateDispatch implements Runnable {
  public final VideoRendererEventListener.EventDispatcher dispatcher;
  public final DecoderCounters counters;
  public final int kind;

  public VideoStateDispatch(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int kind) {
    this.kind = kind;
    this.dispatcher = dispatcher;
    this.counters = counters;
  }

  @Override
  public final void run() {
    switch (kind) {
      // Kind 0 is the disabled event, and the dispatcher is checked for null first.
      case 0:
        Objects.requireNonNull(dispatcher);
        synchronized (counters) {
        }
        dispatcher.listener.onVideoDisabled(counters);
        return;
      // Any kind other than 0, such as 1, reports enabled.
      default:
        dispatcher.listener.onVideoEnabled(counters);
        return;
    }
  }
}
