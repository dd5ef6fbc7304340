// Stand-in for the fusion SDK's game server (and the FN SDK's login check): a small HTTP server on 127.0.0.1.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the fusion SDK's game server (and the FN SDK's login check), on 127.0.0.1. It
 * keeps every request it was sent and answers from the request: stats are recorded, orders are
 * made when their sign checks out, tokens are checked against those the sign-in stand-ins issued
 * (see {@link Device}), and huawei getKey hands out an RSA key pair made at start.
 */
public class FusionServer {
    /** The secret SdkApiClient signs with. */
    static final String SECRET = "YOUR_APP_SECRET";

    private final HttpServer http;
    private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger orders = new AtomicInteger(1000);
    private final KeyPair payKeys;

    private FusionServer(int port) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        payKeys = generator.generateKeyPair();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Every path goes to handle, so unknown requests are still recorded before the 404 reply.
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port, or on any free one for 0. */
    public static FusionServer start(int port) {
        try {
            return new FusionServer(port);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public KeyPair payKeys() {
        return payKeys;
    }

    /** Every request so far: its query and form parameters, plus "_path". */
    public List<Map<String, String>> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests whose parameter c is the given one. */
    public List<Map<String, String>> requests(String c) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> request : requests()) {
            if (c.equals(request.get("c"))) {
                found.add(request);
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("_path", exchange.getRequestURI().getPath());
        parse(exchange.getRequestURI().getRawQuery(), p);
        // Query and form parameters share one map, so a body parameter replaces a query parameter
        // of the same name.
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), p);
        requests.add(p);
        String reply = answer(p);
        byte[] body = (reply == null ? "not found" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(Map<String, String> p) {
        String path = p.get("_path");
        if (path.endsWith("loginVerify.php")) {
            String uid = Device.uidOf(p.get("token"));
            return uid == null ? "{\"msg\":\"token invalid\"}" : "{\"user_id\":\"" + uid + "\"}";
        }
        if (path.endsWith("sdk/api/login.php")) {
            String uid = p.get("uid");
            // Login checks only that uid equals Device.uid; name is echoed back without any check.
            return uid != null && uid.equals(Device.uid)
                    ? "{\"code\":1,\"content\":\"{\\\"uid\\\":\\\"" + uid + "\\\",\\\"name\\\":\\\"" + p.get("name") + "\\\"}\"}"
                    : "{\"code\":0,\"msg\":\"not signed in\"}";
        }
        String f = String.valueOf(p.get("f")), c = String.valueOf(p.get("c"));
        if (c.equals("activeStats") || c.equals("playerInfo") || c.equals("loginStats")) {
            return "{\"result\":1}";
        }
        if (c.equals("orderGenerate") || c.equals("orderGenerateSign")) {
            return order(f, p);
        }
        if (f.equals("kupai") && c.equals("loginCode")) {
            if (!keySigned(p, "8")) {
                return "{\"result\":0,\"message\":\"sign error\"}";
            }
            String uid = Device.uidOf(p.get("authorization_code"));
            return uid == null ? "{\"result\":0,\"message\":\"code invalid\"}"
                    : "{\"result\":1,\"openid\":\"" + uid + "\",\"access_token\":\"" + Device.issueToken() + "\"}";
        }
        if (f.equals("huawei") && c.equals("getKey")) {
            return keySigned(p, "3")
                    ? "{\"pay_key\":\"" + base64(payKeys.getPrivate().getEncoded()) + "\",\"float_key\":\""
                            + base64(payKeys.getPublic().getEncoded()) + "\"}"
                    : "{\"result\":0,\"message\":\"sign error\"}";
        }
        return null;
    }

    private String order(String f, Map<String, String> p) {
        // The sign is MD5 of the secret, then rand without its first four characters, then six
        // fields in fixed order; a missing field adds the text null.
        String signed = SECRET + tail(p.get("rand")) + "game_id=" + p.get("game_id") + "channel_id=" + p.get("channel_id")
                + "user_id=" + p.get("user_id") + "amount=" + p.get("amount") + "device_code=" + p.get("device_code")
                + "device_mode=" + p.get("device_mode");
        if (!md5(signed).equals(p.get("sign"))) {
            return "{\"result\":0,\"message\":\"sign error\"}";
        }
        // Order ids start at 1001 and one counter serves every f.
        String id = "" + orders.incrementAndGet();
        if (f.equals("bubugao")) {
            return "{\"result\":1,\"orderNumber\":\"" + id + "\",\"accessKey\":\"" + md5(SECRET + id) + "\"}";
        }
        String reply = "{\"result\":1,\"game_order_id\":\"" + id + "\"";
        if (f.equals("meizu")) {
            reply += ",\"sdkSign\":\"" + md5(SECRET + id + p.get("amount") + p.get("product_id")) + "\"";
        } else if (!f.equals("stats")) {
            reply += ",\"out_order_no\":\"" + id + "\",\"order_time\":\""
                    + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "\"";
        }
        return reply + "}";
    }

    private static boolean keySigned(Map<String, String> p, String kind) {
        return md5(SECRET + tail(p.get("rand")) + kind + p.get("game_id")).equals(p.get("sign"));
    }

    private static String tail(String rand) {
        // A rand that is absent or shorter than four characters adds nothing to the signed text.
        return rand == null || rand.length() < 4 ? "" : rand.substring(4);
    }

    static String md5(String source) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            // A pair without '=' gives its key an empty value, and a bad escape leaves the text
            // undecoded.
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
