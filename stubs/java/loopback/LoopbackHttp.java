package loopback;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.StandardSocketOptions;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

/**
 * The HTTPS layer of the loopback stand-ins ({@link LoopbackServer}, loopback.appservers.AppServersStub): it
 * listens on an address with a key of its own, reads each request and writes the answer its handler gives.
 * The port is bound with SO_REUSEPORT, so several instances may serve on it. One request per connection
 * (HTTP/1.1, Connection: close).
 */
public final class LoopbackHttp {

    private static final String KEYSTORE_PASSWORD = "loopback";

    private LoopbackHttp() {
    }

    /** Answers one request. */
    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    public static final class Request {
        public String method;
        public String host;
        public String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        public byte[] body = new byte[0];

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    public static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, Object json) {
            return json(status, new Gson().toJson(json));
        }

        public static Response json(int status, String json) {
            return new Response(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Response text(int status, String text) {
            return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /**
     * Serves HTTPS on the address and port with the key in the PKCS12 file, each connection on a daemon
     * thread of its own; a handler's failure is answered with 500.
     */
    public static void listen(InetAddress address, int port, File keystoreFile, String name, Handler handler) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystoreFile)) {
            keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagerFactory.getKeyManagers(), null, null);
        SSLServerSocket serverSocket = (SSLServerSocket) sslContext.getServerSocketFactory().createServerSocket();
        serverSocket.setReuseAddress(true);
        if (serverSocket.supportedOptions().contains(StandardSocketOptions.SO_REUSEPORT)) {
            serverSocket.setOption(StandardSocketOptions.SO_REUSEPORT, true);
        }
        serverSocket.bind(new InetSocketAddress(address, port), 50);
        ExecutorService workers = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, name + "-worker");
            thread.setDaemon(true);
            return thread;
        });
        Thread acceptor = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    workers.execute(() -> serve(socket, handler));
                } catch (IOException e) {
                    if (!serverSocket.isClosed()) {
                        System.err.println(name + ": " + e);
                    }
                }
            }
        }, name);
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private static void serve(Socket socket, Handler handler) {
        try (Socket s = socket) {
            s.setSoTimeout(30000);
            Request request = read(s.getInputStream());
            Response response;
            try {
                response = handler.handle(request);
            } catch (RuntimeException | IOException e) {
                Map<String, String> error = new LinkedHashMap<>();
                error.put("message", e.toString());
                response = Response.json(500, error);
            }
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(response.status).append(' ')
                    .append(reason(response.status)).append("\r\n")
                    .append("Content-Type: ").append(response.contentType).append("\r\n")
                    .append("Content-Length: ").append(response.body.length).append("\r\n");
            for (Map.Entry<String, String> header : response.headers.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
            // Every answer closes the connection, so a client that expects keep-alive must
            // reconnect for its next request.
            head.append("Connection: close\r\n\r\n");
            OutputStream out = s.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(response.body);
            out.flush();
        } catch (IOException e) {
            // the client went away, or spoke no TLS
        }
    }

    /**
     * Any status not listed gets the phrase "Error". For example, a handler failure is written as
     * "HTTP/1.1 500 Error", and clients go by the number.
     */
    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 201: return "Created";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            default: return "Error";
        }
    }

    private static Request read(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("request ended in its head");
            }
            head.write(b);
            // matched counts how far the head has got through CRLF CRLF. Even steps expect '\r'
            // and odd steps expect '\n'. A mismatching '\r' restarts the count at 1 and any other
            // byte restarts it at 0. For example, "\r\n\rX" falls back to 0, while "\r\n\r\r"
            // falls back to 1.
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        String[] lines = head.toString(StandardCharsets.ISO_8859_1).split("\r\n");
        Request request = new Request();
        String[] requestLine = lines[0].split(" ");
        request.method = requestLine[0];
        String target = requestLine[1];
        int question = target.indexOf('?');
        request.path = question < 0 ? target : target.substring(0, question);
        if (question >= 0) {
            request.query.putAll(parseForm(target.substring(question + 1)));
        }
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                request.headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
            }
        }
        String host = request.header("host");
        request.host = host == null ? "" : host.split(":")[0].toLowerCase(Locale.ROOT);
        String length = request.header("content-length");
        if ("chunked".equalsIgnoreCase(request.header("transfer-encoding"))) {
            request.body = readChunked(in);
        } else if (length != null) {
            request.body = in.readNBytes(Integer.parseInt(length));
        }
        return request;
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        while (true) {
            StringBuilder sizeLine = new StringBuilder();
            int b;
            while ((b = in.read()) >= 0 && b != '\n') {
                if (b != '\r') {
                    sizeLine.append((char) b);
                }
            }
            int size = Integer.parseInt(sizeLine.toString().split(";")[0].trim(), 16);
            if (size == 0) {
                // After the zero-size chunk only the two bytes of the closing CRLF are read.
                // Trailer fields are not parsed, which costs nothing here because one request is
                // served per connection.
                in.read();
                in.read();
                return body.toByteArray();
            }
            body.write(in.readNBytes(size));
            in.read();
            in.read();
        }
    }

    /** The fields of a form or query string, decoded; a field without '=' has an empty value. */
    public static Map<String, String> parseForm(String form) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            values.put(name, value);
        }
        return values;
    }
}
