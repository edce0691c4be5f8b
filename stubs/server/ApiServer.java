/*
 * ApiServer: the stand-in for the app's backend, for runs and tests on this machine only.
 * It holds no logic and no data of its own: for a request to path P it answers the file DATA_DIR/P.json
 * (or DATA_DIR/P for any other file, e.g. pictures), else 404 with {"code":"1","msg":"no answer for P"}.
 * It prints one line per request: method, path, token header and the body in clear
 * (RSA bodies are opened with stubs/server/private_key.txt, the pair of the public key in utils/RSA.java).
 *
 * Run: java stubs/server/ApiServer.java PORT DATA_DIR   (listens on 127.0.0.1 only)
 * Key: stubs/server/private_key.txt under the working directory.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

public class ApiServer {

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/server/ApiServer.java PORT DATA_DIR");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("listening on http://127.0.0.1:" + server.getAddress().getPort());
        System.out.flush();
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port; read it back with getAddress().getPort()). */
    public static HttpServer start(int port, Path dataDir) throws IOException {
        Path root = dataDir.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", exchange -> {
            try {
                handle(exchange, root);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange ex, Path root) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        byte[] body = ex.getRequestBody().readAllBytes();
        String token = ex.getRequestHeaders().getFirst("token");
        System.out.println(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query)
                + " token=" + (token == null ? "-" : token) + " " + describe(ex.getRequestHeaders().getFirst("Content-Type"), body));
        System.out.flush();

        String p = path.startsWith("/") ? path.substring(1) : path;
        Path json = root.resolve(p + ".json");
        Path other = root.resolve(p);
        if (Files.isRegularFile(json)) {
            send(ex, 200, "application/json; charset=utf-8", Files.readAllBytes(json));
        } else if (Files.isRegularFile(other)) {
            String type = Files.probeContentType(other);
            send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(other));
        } else {
            String msg = "{\"code\":\"1\",\"msg\":\"no answer for " + path.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
            send(ex, 404, "application/json; charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** The body in clear, on one line: multipart as field sizes, RSA text opened, anything else as is. */
    static String describe(String contentType, byte[] body) {
        if (body.length == 0) {
            return "-";
        }
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            return multipart(contentType, body);
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (!type.startsWith("application/x-www-form-urlencoded") && !text.startsWith("{") && !text.startsWith("[")) {
            String clear = rsaDecrypt(text);
            if (clear != null) {
                text = "rsa:" + clear;
            }
        }
        return text.replace("\r\n", " ").replace('\n', ' ').replace('\r', ' ');
    }

    private static String multipart(String contentType, byte[] body) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            return "multipart without boundary, " + body.length + "B";
        }
        // ISO-8859-1 keeps one char per byte, so string lengths are byte counts.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder();
        for (String part : all.split(Pattern.quote("--" + m.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue; // preamble or the closing "--"
            }
            Matcher name = NAME.matcher(part.substring(0, split));
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            sb.append(sb.length() == 0 ? "" : " ").append(name.find() ? name.group(1) : "?").append('=')
                    .append(content.length()).append('B');
        }
        return sb.toString();
    }

    /** RSA/ECB/PKCS1Padding with the private key, 128-byte blocks; null when text is no RSA text. */
    static String rsaDecrypt(String text) {
        byte[] data;
        try {
            data = Base64.getDecoder().decode(text.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (data.length == 0 || data.length % 128 != 0) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += 128) {
                out.write(cipher.doFinal(data, i, 128));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static PrivateKey privateKey() throws Exception {
        byte[] der = Base64.getDecoder().decode(Files.readString(Paths.get("stubs/server/private_key.txt")).trim());
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }
}
