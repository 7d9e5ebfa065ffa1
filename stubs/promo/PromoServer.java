/*
 * Stand-in for the cross-promotion server promo.example (it can't be had here): a tiny HTTP server
 * on this machine that serves the files under a folder by the request's path, whatever the host,
 * so that it can stand in as the HTTP proxy for promo.example (http.proxyHost / http.proxyPort).
 * Its data lies beside it: content/apps/lava/apps.xml and the icons in content/apps/icons.
 */
package promo;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class PromoServer {
    private PromoServer() {
    }

    /** Starts serving root on a free port of 127.0.0.1; getAddress().getPort() tells which. */
    public static HttpServer start(File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
