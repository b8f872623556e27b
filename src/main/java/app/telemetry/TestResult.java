package app.telemetry;

/** What a video test delivers: the video's metadata as the runner held it at the end. */
public class TestResult {
    public long bufferMs;
    public int width;
    public int height;
    public long bitrate;
    public long duration;
    public float fps;
    public String codec;
}
