// Stand-in for the more-apps feed server (moreapps.example), which can't be had here. It serves the
// two app lists and their icons from this folder: /list/apps1.php is list/apps1.xml, /icons/x.png
// is icons/x.png. The app's JVM reaches it as its HTTP proxy (-Dhttp.proxyHost/-Dhttp.proxyPort),
// so the app's URLs stay as written.
// Run: java stubs/moreapps/MoreAppsServer.java [port]   (default 8765)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class MoreAppsServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path root = Path.of(System.getProperty("moreapps.root", "stubs/moreapps"));
        // Listens on loopback only.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> serve(exchange, root));
        server.start();
        System.out.println("more-apps stand-in serving " + root + " on 127.0.0.1:" + port);
    }

    private static void serve(HttpExchange exchange, Path root) throws IOException {
        // A proxied request names the whole URL; only its path picks the file.
        String path = exchange.getRequestURI().getPath();
        // Drops the leading slash so the path resolves under root. Any ".php" becomes ".xml", e.g.
        // /list/apps1.php gives list/apps1.xml.
        Path file = root.resolve(path.substring(1).replace(".php", ".xml")).normalize();
        if (!Files.isRegularFile(file)) {
            // Missing files and directories get 404; -1 means the reply has no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        // Only two types are served: PNG for icons and XML for everything else.
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "text/xml");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
