// Stand-in for the servers the app talks to (the speed-test server and the video host): one small HTTP
// server on this machine's loopback address, for the start and the tests. See README.
package loopback;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LoopbackServer implements Closeable {
    private final HttpServer server;

    public LoopbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        // Video host: /video is a media file, /info and /metadata answer for the video URL in ?url=;
        // load_ms=N in the video URL delays the media by N ms, info_ms=N the info and metadata.
        for (String path : new String[] {"/video", "/info", "/metadata"}) {
            boolean media = path.equals("/video");
            server.createContext(path, exchange -> {
                Matcher delay = Pattern.compile(media ? "load_ms=(\\d+)" : "info_ms=(\\d+)").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
                try {
                    Thread.sleep(delay.find() ? Long.parseLong(delay.group(1)) : 0);
                } catch (InterruptedException e) {
                    return;
                }
                byte[] body = media ? new byte[200_000] : (path.equals("/info")
                        ? "{\"title\":\"Loopback clip\",\"thumbnail\":\"" + url() + "/thumb.jpg\",\"next\":\"\"}"
                        : "{\"buffer_ms\":1500,\"width\":1280,\"height\":720,\"bitrate\":2500000,"
                                + "\"duration_ms\":10000,\"fps\":30,\"codec\":\"avc1.64001f\"}").getBytes();
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
        }
        server.start();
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
