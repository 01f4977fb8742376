package media;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.net.ssl.SSLContext;

/**
 * Stand-in for the media server on 127.0.0.1:443, from stubs/articles.tsv (id, section, title,
 * src, date, image, address); anything else, pictures too, is 404.
 */
public class MediaServer {
    private static HttpsServer server;

    public static void start() throws Exception {
        List<String> articles = Files.readAllLines(Paths.get("stubs/articles.tsv"));
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/jbnews/", exchange -> {
            String ask = exchange.getRequestURI().toString().substring(8), out = "";
            for (String line : articles) {
                String[] a = line.split("\t");
                // a section's products, every one for tab1
                if (ask.equals("list.php?sec=tab1") || ask.equals("list.php?sec=" + a[1])) {
                    out += String.join("####", a[0], a[2], a[3], a[4], a[5]) + "\n";
                }
                if (ask.equals("c.php?offset=" + a[0] + "&sen=" + a[5])) out = a[6] + "####" + a[0];
            }
            if (ask.startsWith("browse.php?u=")) out = "<html><title>" + ask + "</title></html>";
            byte[] body = out.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, 0);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public static void stop() {
        server.stop(0);
    }
}
