// Stand-in for the exam papers web server: serves the folder of listings under /PastPapers/ on
// 127.0.0.1 and makes the PDFs that the listings' Location fields name.
// Usage: java papersserver.PapersServer PORT DATA_DIR   (port 0 picks a free port)
//   DATA_DIR/CIE/info.json, DATA_DIR/CIE/<programme>/info.json, DATA_DIR/CIE/<programme>/<code>.json
//   are served as /PastPapers/...; in .json files {{SERVER}} becomes http://127.0.0.1:PORT.
//   A .pdf path named by a Location is made with PDFBox (real file in DATA_DIR wins if present).
//   /PastPapers/moved/<path> answers 302 to /PastPapers/<path>; anything else missing answers 404.
package papersserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

public class PapersServer {
    static final String BASE = "/PastPapers/";
    static final String MOVED = BASE + "moved/";
    static final String PLACEHOLDER = "{{SERVER}}";
    private static final Pattern LOCATION = Pattern.compile("\"Location\"\\s*:\\s*\"\\{\\{SERVER\\}\\}([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Papers server: " + baseUrl(server));
    }

    /** The address to give the app as -Dpapers.baseUrl. */
    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public static HttpServer start(int port, File dataDir) throws IOException {
        Set<String> pdfs = namedPdfs(dataDir.toPath());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String origin = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext(BASE, exchange -> {
            try {
                serve(exchange, dataDir.toPath(), origin, pdfs);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void serve(HttpExchange exchange, Path dataDir, String origin, Set<String> pdfs) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(MOVED)) {
            exchange.getResponseHeaders().set("Location", origin + BASE + path.substring(MOVED.length()));
            exchange.sendResponseHeaders(302, -1);
            return;
        }
        Path file = dataDir.resolve(path.substring(BASE.length())).normalize();
        byte[] body;
        String type;
        if (file.startsWith(dataDir) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
            if (path.endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace(PLACEHOLDER, origin).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else {
                type = path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
            }
        } else if (pdfs.contains(path)) {
            body = makePdf(file.getFileName().toString());
            type = "application/pdf";
        } else {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The PDF paths the listings name; a moved path also names the PDF it redirects to. */
    private static Set<String> namedPdfs(Path dataDir) throws IOException {
        Set<String> pdfs = new HashSet<>();
        try (Stream<Path> files = Files.walk(dataDir)) {
            for (Path json : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json"))::iterator) {
                Matcher m = LOCATION.matcher(new String(Files.readAllBytes(json), StandardCharsets.UTF_8));
                while (m.find()) {
                    String path = m.group(1);
                    if (path.startsWith(MOVED)) path = BASE + path.substring(MOVED.length());
                    if (path.endsWith(".pdf")) pdfs.add(path);
                }
            }
        }
        return pdfs;
    }

    /** A small PDF naming the file on each page: question papers have three pages, the rest two. */
    static byte[] makePdf(String name) throws IOException {
        int pages = name.contains("_qp") ? 3 : 2;
        try (PDDocument document = new PDDocument()) {
            for (int i = 1; i <= pages; i++) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 18);
                    content.newLineAtOffset(72, 700);
                    content.showText(name + "  page " + i + " of " + pages);
                    content.endText();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }
}
