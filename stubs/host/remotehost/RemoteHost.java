/*
 * Stand-in for the remote hosts that the app calls: the config host, and the playlist and logo
 * host. A small HTTP server on 127.0.0.1 that serves the files of stubs/host/files. A request in
 * proxy form that names another host is the app's config request and gets config.json; a request
 * addressed to this server gets the file that it names, or 404.
 */
package remotehost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class RemoteHost {
    public static final int PORT = 18765;
    private static final Path FILES = Paths.get("stubs/host/files").toAbsolutePath();

    private RemoteHost() {
    }

    /**
     * Starts the server, once in this JVM, and points the JVM's HTTP proxy settings at it, so
     * that the app's config request reaches it as it is.
     */
    public static synchronized void start() throws IOException {
        if (System.getProperty("http.proxyPort") != null) {
            return;
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", RemoteHost::serve);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(PORT));
    }

    private static void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost();
        boolean otherHost = host != null
                && !(uri.getPort() == PORT && InetAddress.getByName(host).isLoopbackAddress());
        Path file = FILES.resolve(otherHost ? "config.json" : uri.getPath().substring(1)).normalize();
        if (file.startsWith(FILES) && Files.isRegularFile(file)) {
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }
}
