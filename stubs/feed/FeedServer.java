// Stand-in for the cricket score API (mapps.cricbuzz.com) and the prediction feed (match-feed.example):
// a small HTTP server that answers each GET with the file data/<host><path>[?<query>] of its data folder,
// 404 when there is none. The app reaches it through the JVM proxy setting (http.proxyHost/http.proxyPort),
// so it receives the app's own absolute URLs.
package feed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FeedServer {

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
            Path file = data.resolve(host + uri.getRawPath() + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : ""));
            boolean found = file.normalize().startsWith(data) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "not found".getBytes();
            exchange.getResponseHeaders().set("Content-Type", found ? "application/json" : "text/plain");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    // java stubs/feed/FeedServer.java <port>: serves stubs/feed/data until stopped
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get("stubs/feed/data").toAbsolutePath());
        System.out.println("feed stand-in on port " + server.getAddress().getPort());
    }
}
