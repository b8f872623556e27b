// Stand-in for the servers the app talks to (the speed-test server and the video host): one small HTTP
// server on this machine's loopback address, for the start and the tests. See README.
package loopback;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LoopbackServer implements Closeable {
    private final HttpServer server;
    private final Map<String, Video> videos = new LinkedHashMap<>();

    /** A hosted video. */
    private static final class Video {
        final String title;
        final byte[] media;
        final JSONObject metadata;

        Video(String title, byte[] media, JSONObject metadata) {
            this.title = title;
            this.media = media;
            this.metadata = metadata;
        }
    }

    public LoopbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        // Video host: addVideo hosts a video's media under /video/<name>; /info and /metadata answer for
        // the video URL given in ?url=, and a video it does not host is not found. load_ms=N in a video
        // URL delays its media by N ms, info_ms=N its info and metadata.
        for (String path : new String[] {"/video/", "/info", "/metadata"}) {
            boolean media = path.equals("/video/");
            server.createContext(path, exchange -> {
                String videoUrl = media ? exchange.getRequestURI().toString()
                        : URLDecoder.decode(String.valueOf(exchange.getRequestURI().getRawQuery()).replaceFirst("^url=", ""), "UTF-8");
                Matcher delay = Pattern.compile(media ? "load_ms=(\\d+)" : "info_ms=(\\d+)").matcher(videoUrl);
                try {
                    Thread.sleep(delay.find() ? Long.parseLong(delay.group(1)) : 0);
                } catch (InterruptedException e) {
                    return;
                }
                byte[] body = about(URI.create(videoUrl).getPath(), path);
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body == null ? new byte[0] : body);
                }
            });
        }
        // Speed-test server: /ping answers at once, /download?bytes=N sends N bytes, /upload reads the body
        // and answers with the number of bytes it got.
        server.createContext("/ping", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.createContext("/download", exchange -> {
            Matcher bytes = Pattern.compile("bytes=(\\d+)").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
            long left = bytes.find() ? Long.parseLong(bytes.group(1)) : 0;
            exchange.sendResponseHeaders(200, left);
            byte[] buffer = new byte[64 * 1024];
            try (OutputStream out = exchange.getResponseBody()) {
                for (; left > 0; left -= buffer.length) {
                    out.write(buffer, 0, (int) Math.min(buffer.length, left));
                }
            }
        });
        server.createContext("/upload", exchange -> {
            long got = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = exchange.getRequestBody()) {
                for (int read; (read = in.read(buffer)) != -1; ) {
                    got += read;
                }
            }
            byte[] body = Long.toString(got).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /**
     * Hosts a video: its media, its title, and the metadata /metadata gives with the bitrate worked out
     * from the media's size and "duration_ms". Gives the video's URL.
     */
    public synchronized String addVideo(String name, String title, byte[] media, JSONObject metadata) throws JSONException {
        String path = "/video/" + name;
        videos.put(path, new Video(title, media,
                new JSONObject(metadata.toString()).put("bitrate", media.length * 8000L / metadata.getLong("duration_ms"))));
        return url() + path;
    }

    /** The media, info or metadata of the video at the path, or null for a video not hosted here. */
    private synchronized byte[] about(String videoPath, String what) {
        Video video = videos.get(videoPath);
        if (video == null) {
            return null;
        }
        if (what.equals("/video/")) {
            return video.media;
        }
        if (what.equals("/metadata")) {
            return video.metadata.toString().getBytes();
        }
        List<String> paths = new ArrayList<>(videos.keySet());
        int next = paths.indexOf(videoPath) + 1;
        return ("{\"title\":" + JSONObject.quote(video.title) + ",\"thumbnail\":\"" + url() + videoPath
                + "/thumbnail\",\"next\":\"" + (next < paths.size() ? url() + paths.get(next) : "") + "\"}").getBytes();
    }

    /** The base URL the app's settings point at. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
