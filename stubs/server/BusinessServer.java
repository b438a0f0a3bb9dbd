package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the business server (not reachable here): a small HTTP server on 127.0.0.1
 * (ephemeral port) that answers the app's token, Api, upload and plain path requests from a JSON
 * data file, and keeps a journal of every request. Point the app at it with the system property
 * api.root = root().
 *
 * Answers (Code is always a JSON string):
 * - any path ending in ClientToken, any method and query:
 *     {"Code":"0","Msg":"","Result":{"access_token":"<32 hex>","expires_in":7200}}
 *   (TokenBean: Result is an object; expires_in in seconds, see setTokenLifetime.)
 * - a path ending in /Api, form fields interface, token, biz, sourceCode, sourceType:
 *     unknown or stale token: {"Code":"10008","Msg":"token无效或已过期","Result":""}
 *     interface without data: {"Code":"404","Msg":"接口<code>没有数据","Result":""}
 *     otherwise the data's envelope {"Code":...,"Msg":...,"Result":...}; a Result given as an
 *     object or array goes out as its JSON text (a string), since HttpResult.Result is a String.
 *     A Result given as a string goes out as is; an answer given as a bare string is the whole body.
 * - a path ending in CommonUploadFile.ashx (or any multipart request to a path with no data),
 *   multipart; each file part is kept and can be fetched back with GET on its URL:
 *     {"Code":"0","Msg":"上传成功","Result":"http://127.0.0.1:PORT/files/1.jpg"}
 *   (UploadImage: Result is the URL; several file parts give their URLs joined with ",".)
 *   No file part: {"Code":"400","Msg":"没有收到文件","Result":""}.
 * - any other path: the data entry of that key ("/update.json"): a JSON string value is sent as
 *   its text ("data:image/png;base64,..." as those bytes), any other JSON as JSON; else 404.
 * Data file: { "<interface code>": ENTRY, "/some/path": VALUE }. ENTRY is an envelope, or an
 * array of {"when":{"<biz field>":value,...},"answer":<envelope>}: the first element whose
 * fields all equal the biz's (compared as strings; "a.b" looks into a.b, also where a is a string
 * holding JSON) wins; an element without "when" is the default. "{{root}}" in any text answered
 * becomes root().
 */
public class BusinessServer {

    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, JsonElement> data = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, Stored> files = new ConcurrentHashMap<>();
    private final AtomicInteger fileCount = new AtomicInteger();
    private final Journal journal = new Journal();
    private final SecureRandom random = new SecureRandom();
    private volatile int tokenLifetime = 7200;

    private record Stored(String type, byte[] bytes) {
    }

    private record Part(String name, String fileName, String type, byte[] bytes) {
    }

    private BusinessServer(JsonObject dataJson) throws IOException {
        for (Map.Entry<String, JsonElement> e : dataJson.entrySet()) {
            data.put(e.getKey(), e.getValue());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "business-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BusinessServer start(String dataJson) {
        try {
            return new BusinessServer(JsonParser.parseString(dataJson).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static BusinessServer start(File dataFile) {
        try {
            return start(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT" */
    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Adds or replaces one entry of the data (an interface code or a path); json is JSON text. */
    public void put(String key, String json) {
        data.put(key, JsonParser.parseString(json));
    }

    public List<Journal.Entry> journal() {
        return journal.all();
    }

    public List<Journal.Entry> calls(String interfaceCode) {
        return journal.calls(interfaceCode);
    }

    /** Makes every token issued so far stale: the next Api call with one gets Code 10008. */
    public void expireTokens() {
        tokens.replaceAll((token, expiry) -> 0L);
    }

    /** The lifetime, in seconds, of the tokens issued from now on (expires_in); 7200 at start. */
    public void setTokenLifetime(int seconds) {
        tokenLifetime = seconds;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            Map<String, String> params = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            String rawBody = null;
            List<Part> fileParts = new ArrayList<>();
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.startsWith("multipart/")) {
                for (Part p : multipart(body, ex.getRequestHeaders().getFirst("Content-Type"))) {
                    if (p.fileName() == null) {
                        params.put(p.name(), new String(p.bytes(), StandardCharsets.UTF_8));
                    } else {
                        fileParts.add(p);
                    }
                }
            } else if (body.length > 0) {
                rawBody = new String(body, StandardCharsets.UTF_8);
            }

            if (path.endsWith("ClientToken")) {
                journal.add(new Journal.Entry(path, ex.getRequestMethod(), params, rawBody));
                String token = String.format("%032x", new BigInteger(128, random));
                int lifetime = tokenLifetime;
                tokens.put(token, System.currentTimeMillis() + lifetime * 1000L);
                JsonObject result = new JsonObject();
                result.addProperty("access_token", token);
                result.addProperty("expires_in", lifetime);
                JsonObject answer = envelope("0", "");
                answer.add("Result", result);
                send(ex, 200, "application/json", answer.toString());
            } else if (path.endsWith("/Api")) {
                journal.add(new Journal.Entry(path, ex.getRequestMethod(), params, rawBody));
                send(ex, 200, "application/json", api(params.get("interface"), params.get("token"), params.get("biz")));
            } else if (path.endsWith("CommonUploadFile.ashx") || (type.startsWith("multipart/") && !data.containsKey(path))) {
                List<String> urls = new ArrayList<>();
                for (Part p : fileParts) {
                    String name = p.fileName();
                    String ext = name.matches(".*\\.[A-Za-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')) : "";
                    String filePath = "/files/" + fileCount.incrementAndGet() + ext;
                    files.put(filePath, new Stored(p.type() != null ? p.type() : "application/octet-stream", p.bytes()));
                    urls.add(root() + filePath);
                    params.put(p.name(), root() + filePath);
                }
                journal.add(new Journal.Entry(path, ex.getRequestMethod(), params, rawBody));
                JsonObject answer = urls.isEmpty() ? envelope("400", "没有收到文件") : envelope("0", "上传成功");
                answer.addProperty("Result", String.join(",", urls));
                send(ex, 200, "application/json", answer.toString());
            } else {
                journal.add(new Journal.Entry(path, ex.getRequestMethod(), params, rawBody));
                Stored file = files.get(path);
                JsonElement value = data.get(path);
                if (file != null) {
                    send(ex, 200, file.type(), file.bytes());
                } else if (value == null) {
                    send(ex, 404, "text/plain", "not found: " + path);
                } else if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isString()) {
                    send(ex, 200, "application/json", value.toString());
                } else if (value.getAsString().matches("(?s)data:[^,;]*;base64,.*")) {
                    String text = value.getAsString();
                    send(ex, 200, text.substring(5, text.indexOf(';')),
                            Base64.getMimeDecoder().decode(text.substring(text.indexOf(',') + 1)));
                } else {
                    String guessed = URLConnection.guessContentTypeFromName(path);
                    send(ex, 200, guessed != null ? guessed : "text/plain", value.getAsString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "stand-in error: " + e);
        } finally {
            ex.close();
        }
    }

    /** The body answered to an Api call. */
    private String api(String code, String token, String biz) {
        Long expiry = token == null ? null : tokens.get(token);
        if (expiry == null || System.currentTimeMillis() >= expiry) {
            return withResult(envelope("10008", "token无效或已过期")).toString();
        }
        JsonElement entry = code == null ? null : data.get(code);
        JsonElement answer = entry == null ? null : choose(entry, biz);
        if (answer == null) {
            String msg = entry == null ? "接口" + code + "没有数据" : "接口" + code + "没有与请求相符的数据";
            return withResult(envelope("404", msg)).toString();
        }
        if (answer.isJsonPrimitive() && answer.getAsJsonPrimitive().isString()) {
            return answer.getAsString();
        }
        if (answer.isJsonObject()) {
            JsonObject copy = answer.getAsJsonObject().deepCopy();
            JsonElement result = copy.get("Result");
            if (result != null && (result.isJsonObject() || result.isJsonArray())) {
                copy.addProperty("Result", result.toString());
            }
            return copy.toString();
        }
        return answer.toString();
    }

    /** The answer of an entry for a biz: the entry itself, or the first matching "when" in a list. */
    private static JsonElement choose(JsonElement entry, String biz) {
        if (!entry.isJsonArray()) {
            return entry;
        }
        JsonElement bizTree = parse(biz);
        JsonElement fallback = null;
        for (JsonElement el : entry.getAsJsonArray()) {
            JsonObject option = el.getAsJsonObject();
            if (!option.has("when")) {
                if (fallback == null) {
                    fallback = option.get("answer");
                }
                continue;
            }
            boolean match = true;
            for (Map.Entry<String, JsonElement> w : option.getAsJsonObject("when").entrySet()) {
                JsonElement actual = lookup(bizTree, w.getKey());
                if (actual == null || !text(actual).equals(text(w.getValue()))) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return option.get("answer");
            }
        }
        return fallback;
    }

    /** The value at a dotted key; a string holding JSON on the way is looked into. */
    private static JsonElement lookup(JsonElement tree, String key) {
        if (tree != null && tree.isJsonObject() && tree.getAsJsonObject().has(key)) {
            return tree.getAsJsonObject().get(key);
        }
        JsonElement current = tree;
        for (String name : key.split("\\.")) {
            if (current != null && current.isJsonPrimitive() && current.getAsJsonPrimitive().isString()) {
                current = parse(current.getAsString());
            }
            if (current == null || !current.isJsonObject()) {
                return null;
            }
            current = current.getAsJsonObject().get(name);
        }
        return current;
    }

    private static String text(JsonElement e) {
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonElement parse(String json) {
        try {
            return json == null ? null : JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject envelope(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Msg", msg);
        return o;
    }

    private static JsonObject withResult(JsonObject o) {
        o.addProperty("Result", "");
        return o;
    }

    private static void form(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) {
            return parts;
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(head);
            Matcher fileName = FILENAME.matcher(head);
            Matcher type = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(head);
            parts.add(new Part(name.find() ? name.group(1) : "", fileName.find() ? fileName.group(1) : null,
                    type.find() ? type.group(1).trim() : null, Arrays.copyOfRange(body, headEnd + 4, next - 2)));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void send(HttpExchange ex, int status, String type, String text) throws IOException {
        String withCharset = type.contains("charset") ? type : type + "; charset=utf-8";
        send(ex, status, withCharset, text.replace("{{root}}", root()).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }
}
