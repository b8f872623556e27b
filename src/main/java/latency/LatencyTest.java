package latency;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A TCP latency test against one endpoint; its {@link Result} keeps the round-trip times measured.
 */
public class LatencyTest {

    /**
     * The value below which the given percent of the values fall, interpolated linearly between
     * the two nearest ranks. For example, the 50th percentile of [10, 20, 30, 40] is 25.
     */
    public static float percentile(List<Float> values, int percent) {
        List<Float> sorted = new ArrayList<>(values);
        Collections.sort(sorted);
        float rank = percent / 100.0f * (sorted.size() - 1);
        int lower = (int) Math.floor(rank);
        int upper = (int) Math.ceil(rank);
        return sorted.get(lower) + (rank - lower) * (sorted.get(upper) - sorted.get(lower));
    }

    /** The server a latency test measures. */
    public static class Endpoint {
        public final String name;
        public final String path;

        public Endpoint(String name, String path) {
            this.name = name;
            this.path = path;
        }
    }

    public static class Result {
        public final Endpoint endpoint;
        public final Integer distanceToServer;
        public final Float lossRatio;
        /** Round-trip times in ms, in measuring order; a negative value is a failed measurement. */
        public final List<Float> results = new ArrayList<>();

        /** Rebuilds a result from the endpoint's name and path and the results as JSON array text. */
        public Result(String endpoint, String path, Integer distanceToServer, Float lossRatio, String resultsJson)
                throws JSONException {
            this.endpoint = new Endpoint(endpoint, path);
            this.distanceToServer = distanceToServer;
            this.lossRatio = lossRatio;
            JSONArray array = new JSONArray(resultsJson);
            for (int i = 0; i < array.length(); i++) {
                results.add((float) array.getDouble(i));
            }
        }

        /** The mean of the successful (positive) round-trip times, or -1 when there is none. */
        public float avgTcpRtt() {
            float sum = 0.0f;
            int count = 0;
            for (float value : results) {
                if (value > 0.0f) {
                    sum += value;
                    count++;
                }
            }
            return count == 0 ? -1.0f : sum / count;
        }
    }
}
