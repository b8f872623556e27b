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
    // Kind 0 reports video disabled; any other value reports video enabled.
    switch (kind) {
      case 0:
        VideoStateDispatch disabled = this;
        Objects.requireNonNull(disabled.dispatcher);
        // Taking and releasing the counters' lock waits out any thread holding it and makes its
        // earlier writes visible to the listener.
        synchronized (disabled.counters) {
        }
        disabled.dispatcher.listener.onVideoDisabled(disabled.counters);
        return;
      default:
        VideoStateDispatch enabled = this;
        enabled.dispatcher.listener.onVideoEnabled(enabled.counters);
        return;
    }
  }
}
