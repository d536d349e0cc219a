/*
 * Backend.java - a local STAND-IN for the app's own backend (its settings and video list).
 * It is used by the tests and by the README's start command; it is NOT the real service and
 * never contacts any other host. Every answer comes from the data next to this file:
 *   settings.json  an object keyed by app package name; a POST whose form field app_package
 *                  names a package gets {"result":[<that object>]}, anything else {"result":[]}
 *   videos/        GET .../getVideo.json lists these files (sorted, ids from 1);
 *                  GET .../allvideos/NAME returns that file's bytes. Everything else is 404.
 *
 * It works as an HTTP proxy on 127.0.0.1, so the JVM under test only needs the standard
 * proxy properties; it answers every host alike. Plain http requests are answered directly;
 * for https (CONNECT) it terminates TLS itself with a per-host certificate signed by a CA it
 * creates at start with the JDK's keytool. The CA certificate is written as a PKCS12 trust
 * store (password changeit) to <outDir>/truststore.p12; all key material stays in <outDir>.
 *
 * Start (from the repository root, Java 17, no build step):
 *   java stubs/backend/Backend.java <port> <outDir> [dataDir]
 * dataDir (the folder holding settings.json and videos/) defaults to stubs/backend relative
 * to the working directory. Prints "backend ready on 127.0.0.1:<port>" once it listens and
 * the trust store is written, then one line per request (host names are not logged).
 * Client JVM: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port> -Dhttps.proxyHost=127.0.0.1
 *   -Dhttps.proxyPort=<port> -Djavax.net.ssl.trustStore=<outDir>/truststore.p12
 *   -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12
 */
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.security.cert.*;
import java.util.*;
import java.util.stream.*;
import javax.net.ssl.*;
import static java.nio.charset.StandardCharsets.*;

public class Backend {
    static final char[] PW = "changeit".toCharArray();
    static final Map<String, SSLSocketFactory> TLS = new HashMap<>();
    static Path data, out, caStore, csr;
    static X509Certificate caCert;
    static PrivateKey leafKey;

    public static void main(String[] args) throws Exception {
        if (args.length < 2) { System.err.println("usage: java Backend.java <port> <outDir> [dataDir]"); System.exit(2); }
        int port = Integer.parseInt(args[0]);
        out = Files.createDirectories(Path.of(args[1])).toAbsolutePath();
        data = Path.of(args.length > 2 ? args[2] : "stubs/backend").toAbsolutePath();
        makeCa();
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("backend ready on 127.0.0.1:" + port);
        System.out.flush();
        while (true) {
            Socket s = server.accept();
            new Thread(() -> serve(s)).start();
        }
    }

    // ---- certificates -------------------------------------------------------------------

    /** Creates the CA and one server key pair (with its CSR), and writes the trust store. */
    static void makeCa() throws Exception {
        caStore = out.resolve("ca.p12");
        Path leafStore = out.resolve("server.p12");
        csr = out.resolve("server.csr");
        for (Path p : List.of(caStore, leafStore, csr)) Files.deleteIfExists(p);
        keytool("-genkeypair", "-alias", "ca", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=Backend stand-in CA", "-ext", "bc:c", "-keystore", caStore.toString());
        keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=Backend stand-in", "-keystore", leafStore.toString());
        keytool("-certreq", "-alias", "server", "-keystore", leafStore.toString(), "-file", csr.toString());
        caCert = (X509Certificate) load(caStore).getCertificate("ca");
        leafKey = (PrivateKey) load(leafStore).getKey("server", PW);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("backend-stand-in-ca", caCert);
        Path tmp = out.resolve("truststore.p12.tmp");
        try (OutputStream o = Files.newOutputStream(tmp)) { trust.store(o, PW); }
        Files.move(tmp, out.resolve("truststore.p12"), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    static KeyStore load(Path p) throws Exception {
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(p)) { k.load(in, PW); }
        return k;
    }

    /** Runs keytool from this JDK on the PKCS12 stores; returns its standard output. */
    static byte[] keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
        cmd.addAll(List.of(args));
        cmd.addAll(List.of("-storetype", "PKCS12", "-storepass", "changeit"));
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.appendTo(out.resolve("keytool.log").toFile())).start();
        byte[] stdout = p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + " failed, see " + out.resolve("keytool.log"));
        return stdout;
    }

    /** TLS server socket factory with a certificate for this host (made on first use, cached). */
    static synchronized SSLSocketFactory tlsFor(String host) throws Exception {
        SSLSocketFactory f = TLS.get(host);
        if (f != null) return f;
        boolean ip = host.matches("[0-9.]+") || host.contains(":");
        byte[] pem = keytool("-gencert", "-alias", "ca", "-keystore", caStore.toString(), "-infile", csr.toString(),
                "-validity", "825", "-ext", "san=" + (ip ? "ip:" : "dns:") + host, "-ext", "eku=serverAuth", "-rfc");
        java.security.cert.Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(pem));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setKeyEntry("server", leafKey, PW, new java.security.cert.Certificate[] {cert, caCert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PW);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        TLS.put(host, f = ctx.getSocketFactory());
        return f;
    }

    // ---- proxy / HTTP ---------------------------------------------------------------------

    record Request(String method, String target, Map<String, String> headers, byte[] body) {}

    static void serve(Socket s) {
        try (s) {
            s.setSoTimeout(30_000);
            Request r = read(s.getInputStream());
            if (r == null) return;
            if (!r.method().equals("CONNECT")) { answer(r, s.getOutputStream(), "http"); return; }
            String host = r.target().replaceFirst(":\\d+$", "").replaceAll("^\\[|\\]$", "");
            if (!host.matches("[A-Za-z0-9.:-]+")) { send(s.getOutputStream(), 400, "text/plain", new byte[0]); return; }
            SSLSocketFactory f = tlsFor(host);
            s.getOutputStream().write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(ISO_8859_1));
            s.getOutputStream().flush();
            try (SSLSocket t = (SSLSocket) f.createSocket(s, host, s.getPort(), true)) {
                t.setUseClientMode(false);
                Request inner = read(new BufferedInputStream(t.getInputStream()));
                if (inner != null) answer(inner, t.getOutputStream(), "https");
            }
        } catch (Exception e) {
            System.out.println("connection error: " + e);
        }
    }

    /** Reads one request head (byte by byte, so nothing past it is consumed) and its body. */
    static Request read(InputStream in) throws IOException {
        String first = line(in);
        if (first == null || first.isBlank()) return null;
        String[] parts = first.split(" ");
        if (parts.length < 2) return null;
        Map<String, String> headers = new HashMap<>();
        for (String l; (l = line(in)) != null && !l.isEmpty(); ) {
            int i = l.indexOf(':');
            if (i > 0) headers.put(l.substring(0, i).trim().toLowerCase(Locale.ROOT), l.substring(i + 1).trim());
        }
        int length = Integer.parseInt(headers.getOrDefault("content-length", "0"));
        return new Request(parts[0], parts[1], headers, in.readNBytes(length));
    }

    static String line(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') b.append((char) c);
        return c == -1 && b.length() == 0 ? null : b.toString();
    }

    static void answer(Request r, OutputStream o, String scheme) throws IOException {
        String path = r.target().replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/]*", "").replaceFirst("[?#].*$", "");
        String what = r.method() + " (" + scheme + ") ";
        if (r.method().equals("POST")) {
            String pkg = form(new String(r.body(), UTF_8)).get("app_package");
            String obj = pkg == null ? null : member(Files.readString(data.resolve("settings.json")), pkg);
            log(what + "settings app_package=" + pkg + (obj == null ? " (unknown)" : ""), 200);
            send(o, 200, "application/json", ("{\"result\":[" + (obj == null ? "" : obj) + "]}").getBytes(UTF_8));
        } else if (r.method().equals("GET") && path.endsWith("getVideo.json")) {
            List<String> names = videos();
            String items = IntStream.range(0, names.size())
                    .mapToObj(i -> "{\"id\":\"" + (i + 1) + "\",\"name\":" + quote(names.get(i)) + "}")
                    .collect(Collectors.joining(","));
            log(what + "video list (" + names.size() + " videos)", 200);
            send(o, 200, "application/json", ("{\"status\":true,\"data\":{\"videocall\":[" + items + "]}}").getBytes(UTF_8));
        } else if (r.method().equals("GET") && path.contains("/allvideos/")) {
            String name = URLDecoder.decode(path.substring(path.indexOf("/allvideos/") + 11), UTF_8);
            Path file = data.resolve("videos").resolve(name);
            int code = name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..") ? 400
                    : Files.isRegularFile(file) ? 200 : 404;
            log(what + "video " + name, code);
            send(o, code, code == 200 ? "video/mp4" : "text/plain", code == 200 ? Files.readAllBytes(file) : new byte[0]);
        } else {
            log(what + "no route", 404);
            send(o, 404, "text/plain", new byte[0]);
        }
    }

    static void send(OutputStream o, int code, String type, byte[] body) throws IOException {
        String reason = code == 200 ? "OK" : code == 400 ? "Bad Request" : "Not Found";
        o.write(("HTTP/1.1 " + code + " " + reason + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
        o.write(body);
        o.flush();
    }

    static void log(String what, int code) { System.out.println(what + " -> " + code); }

    // ---- data -----------------------------------------------------------------------------

    static List<String> videos() throws IOException {
        try (Stream<Path> files = Files.list(data.resolve("videos"))) {
            return files.filter(Files::isRegularFile).map(p -> p.getFileName().toString()).sorted().toList();
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return m;
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Text of the value stored under key in the top-level JSON object json, or null if absent. */
    static String member(String json, String key) {
        int[] i = {0};
        ws(json, i);
        if (json.charAt(i[0]++) != '{') throw new IllegalArgumentException("settings.json must hold an object");
        while (true) {
            ws(json, i);
            if (json.charAt(i[0]) == '}') return null;
            int k = i[0];
            skipValue(json, i);
            String name = json.substring(k + 1, i[0] - 1); // keys are package names: no escapes
            ws(json, i);
            i[0]++; // ':'
            ws(json, i);
            int v = i[0];
            skipValue(json, i);
            if (name.equals(key)) return json.substring(v, i[0]);
            ws(json, i);
            if (json.charAt(i[0]++) == '}') return null; // otherwise it was ','
        }
    }

    /** Moves i past one JSON value (string, object, array or literal). */
    static void skipValue(String s, int[] i) {
        char c = s.charAt(i[0]);
        if (c == '"') {
            for (i[0]++; s.charAt(i[0]) != '"'; i[0]++) if (s.charAt(i[0]) == '\\') i[0]++;
            i[0]++;
        } else if (c == '{' || c == '[') {
            i[0]++;
            ws(s, i);
            while (s.charAt(i[0]) != '}' && s.charAt(i[0]) != ']') {
                skipValue(s, i);
                ws(s, i);
                if (s.charAt(i[0]) == ':' || s.charAt(i[0]) == ',') i[0]++;
                ws(s, i);
            }
            i[0]++;
        } else {
            while (i[0] < s.length() && ",:}] \t\r\n".indexOf(s.charAt(i[0])) < 0) i[0]++;
        }
    }

    static void ws(String s, int[] i) {
        while (i[0] < s.length() && Character.isWhitespace(s.charAt(i[0]))) i[0]++;
    }
}
