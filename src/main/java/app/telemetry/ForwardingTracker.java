/*
 * Wraps a TrackSource in BaseTrackSource and answers getDuration by asking the AnalyticsSink on
 * each call.
 */
package app.telemetry;

import metrics.TrackSource;
import tracking.BaseTrackSource;

public class ForwardingTracker extends BaseTrackSource {
    public final AnalyticsSink sink;

    public ForwardingTracker(AnalyticsSink analyticsSink, TrackSource trackSource) {
        super(trackSource);
        this.sink = analyticsSink;
    }

    @Override // tracking.BaseTrackSource
    public long getDuration() {
        return this.sink.getDuration();
    }
}
