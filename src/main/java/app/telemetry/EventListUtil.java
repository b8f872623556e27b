/*
 * Appends the given key-value, then the runner's events for the event time, to the target list in
 * that order.
 */
package app.telemetry;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import metrics.Metrics.KeyValue;

import java.util.ArrayList;

public final class EventListUtil {

	public static void addEvents(ArrayList<KeyValue> targetList, KeyValue initialKeyValue, SpeedTestRunner controller, AnalyticsListener.EventTime eventTime) {
		targetList.add(initialKeyValue);
		targetList.addAll(controller.eventsFor(eventTime));
	}
}
