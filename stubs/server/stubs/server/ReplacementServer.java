// Stand-in for the app's backend server, for running and testing the app here.
// It speaks the app's protocol (DES-encrypted JSON commands, photo upload, update check, news files),
// keeps its state in memory, stores received files in a storage directory and reads its catalogue
// (shops, insurers, news, customer service, broadcast messages, update info) from one JSON file.
// It binds to the loopback address only.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.imageio.ImageIO;

public final class ReplacementServer {

    static {
        // Set in the static initializer so it is in place before thumbnailBytes first touches
        // BufferedImage and ImageIO, which lets the server draw PNGs on a machine without a
        // display.
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * Every date the server writes uses this pattern. Its fields are zero-padded from year down to
     * second, so comparing two such strings with compareTo orders them by time, which messageSync
     * and latestInformation rely on; a date in another format still compares, but only character
     * by character.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Compact stamp inside generated task ids: putPhoto builds "T", these 14 digits and the order
     * number padded to four digits.
     */
    private static final DateTimeFormatter TASK_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /**
     * A tempOrderPush photo must name a task id starting with this text; any other id is refused.
     */
    private static final String TEMP_PREFIX = "TaskTempPrefix";
    /**
     * The state every order created by putPhoto starts in; orderCommit may later set any other
     * text.
     */
    private static final String NEW_ORDER_STATE = "未审核";
    /**
     * 32 × 1024 × 1024 = 33,554,432 bytes. readBody checks after each chunk of up to 16,384 bytes,
     * so a body of exactly this size is accepted and one byte more fails.
     */
    private static final int MAX_BODY = 32 * 1024 * 1024;
    /** Fixed time stamp for generated zip entries, so the same content always gives the same MD5. */
    private static final long ZIP_ENTRY_TIME = 1420070400000L;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Used only to draw the six-digit verification codes.
     */
    private final SecureRandom random = new SecureRandom();
    private final File dataFile;
    private final File storageDir;
    /**
     * The settings text as bytes; DESKeySpec uses the first 8 and fails when there are fewer, and
     * the IV must be exactly 8 bytes for DES in CBC mode. Either problem surfaces per request in
     * cipher(), not at start.
     */
    private final byte[] desKey;
    private final byte[] desIv;
    /**
     * Both are set only by start(); port() and stop() need it to have run.
     */
    private HttpServer http;
    private ExecutorService executor;

    // ---- state (guarded by this) ----
    private final Map<String, String> codes = new HashMap<>();
    /**
     * Registered users keyed by the trimmed phone number, which is their identity, in registration
     * order.
     */
    private final Map<String, UserProfile> users = new LinkedHashMap<>();
    /**
     * Messages the server generated itself, per identity; catalogue broadcasts are read from the
     * file at each sync and never stored here.
     */
    private final Map<String, List<Message>> messages = new HashMap<>();
    /** The ids of the messages each user has been sent. */
    private final Map<String, Set<String>> sent = new HashMap<>();
    /**
     * Orders keyed by their real task_detail_id in creation order; orderSync and orderIds list
     * them in this order, and only putPhoto adds entries.
     */
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /**
     * Temp task id to the real task id that the first tempOrderPush for it created; later photos
     * for the same temp id join that order, and findOrder uses it to accept either id.
     */
    private final Map<String, String> tempToReal = new HashMap<>();
    /**
     * Stored file name to file on disk. The key is the bare name, so a later upload with the same
     * name in another directory replaces the entry.
     */
    private final Map<String, File> photos = new LinkedHashMap<>();
    /**
     * Identity to the last regId sent by putPushId.
     */
    private final Map<String, String> pushIds = new HashMap<>();
    /**
     * One line per callUp, in arrival order.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * One sequence shared by order ids and message ids, so each has gaps: if a message takes 1,
     * the next order gets id 2 and a task id ending in 0002.
     */
    private final AtomicLong counter = new AtomicLong();
    /**
     * Start time in base 36; message ids carry it because counter starts again at 0 on each run,
     * so ids from different runs do not repeat.
     */
    private final String runTag = Long.toString(System.currentTimeMillis(), 36);

    /** The profile the server keeps for a user; field names are the app's UserData JSON keys. */
    static final class UserProfile {
        /**
         * Stays 0 unless the catalogue's newUser section sets it at registration.
         */
        int userType;
        String userTypeName = "";
        String identity;
        /**
         * Gson writes every field, this one included, both for user() and for the user member of
         * the userSync reply.
         */
        String password;
        String userName = "";
        String idCard = "";
        String bankName = "";
        String bankCardAccount = "";
        String bankCardNo = "";
        String plateNumber = "";
        /**
         * Kept as a string; "0" unless newUser.integral overrides it at registration.
         */
        String integral = "0";
        String lastModifyTime;
    }

    /** One message item as the app reads it. */
    static final class Message {
        /**
         * For generated messages this is "M", runTag, "-" and the counter value; catalogue
         * broadcasts bring their own.
         */
        String msgId;
        String title;
        String date;
        String content;
        /**
         * Empty string when the message is not about an order.
         */
        String task_detail_id;
    }

    /** One order (report) as the app reads it; transient fields are server-side only. */
    static final class Order {
        /**
         * Set from counter when putPhoto creates the order; its padded value also ends the task
         * id.
         */
        Long id;
        String task_detail_id;
        String lastModifyTime;
        String state;
        String plateNumber;
        String phone;
        String driver;
        String date;
        String department;
        String address;
        String description;
        String notes;
        /**
         * File names of the attached photos, without duplicates.
         */
        List<String> photo = new ArrayList<>();
        /**
         * Gson skips transient fields, so the app never sees the owner; orderSync, orderCommit and
         * putPhoto compare it with the caller's identity.
         */
        transient String owner;
    }

    /** A failed command: answered with code -1 and this message. */
    static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;

        /**
         * Also thrown by readCatalogue and updateSection, where the file and update handlers turn
         * it into HTTP 500 or 404 rather than an encrypted reply.
         */
        Refusal(String msg) {
            super(msg);
        }
    }

    /**
     * require throws IllegalStateException when desKey or desIv is missing or blank, so a bad
     * settings file stops start before any socket is opened.
     */
    private ReplacementServer(File dataFile, File storageDir, Properties settings) {
        this.dataFile = dataFile;
        this.storageDir = storageDir;
        this.desKey = require(settings, "desKey").getBytes(StandardCharsets.UTF_8);
        this.desIv = require(settings, "desIv").getBytes(StandardCharsets.UTF_8);
    }

    // =====================================================================================
    // Public API
    // =====================================================================================

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static ReplacementServer start(int port, File dataFile, File storageDir) throws IOException {
        // Steps run in this order: read settings, make the storage directory, bind to the loopback
        // address only, attach the thread pool, register the single context and start.
        ReplacementServer s = new ReplacementServer(dataFile, storageDir, loadSettings());
        if (!storageDir.isDirectory() && !storageDir.mkdirs()) {
            throw new IOException("cannot create storage dir " + storageDir);
        }
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Up to eight exchanges run at once on these daemon threads, which is why all shared state
        // is reached under this object's lock.
        s.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    /**
     * The port actually bound, which differs from the argument when 0 was passed.
     */
    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * Stops without waiting for open exchanges, then interrupts the worker threads.
     */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code issued to that phone (null if none is pending). */
    public synchronized String codeFor(String phone) {
        // Codes are only printed to standard output, so tests read them here; the entry is gone
        // after a successful register.
        return codes.get(phone);
    }

    /** File names of the photos received so far. */
    public synchronized List<String> storedPhotos() {
        return new ArrayList<>(photos.keySet());
    }

    /** State of an order, or null if there is no such order. Temp task ids are resolved. */
    public synchronized String orderState(String taskDetailId) {
        // findOrder accepts either the real task id or a temp id already mapped by tempToReal.
        Order o = findOrder(taskDetailId);
        return o == null ? null : o.state;
    }

    /** Photo file names attached to an order (empty if unknown). Temp task ids are resolved. */
    public synchronized List<String> orderPhotos(String taskDetailId) {
        Order o = findOrder(taskDetailId);
        return o == null ? Collections.<String>emptyList() : new ArrayList<>(o.photo);
    }

    /** task_detail_id of every order of that user. */
    public synchronized List<String> orderIds(String identity) {
        List<String> ids = new ArrayList<>();
        for (Order o : orders.values()) {
            // Exact comparison with the stored owner, which is the trimmed phone, so pass identity
            // trimmed.
            if (o.owner.equals(identity)) {
                ids.add(o.task_detail_id);
            }
        }
        return ids;
    }

    /** The real task id created for a temp task id, or null. */
    public synchronized String realTaskFor(String tempTaskId) {
        return tempToReal.get(tempTaskId);
    }

    /** The server's profile of that user as JSON, or null if not registered. */
    public synchronized String user(String identity) {
        UserProfile p = users.get(identity);
        // The JSON includes the password as stored.
        return p == null ? null : gson.toJson(p);
    }

    /** callUp records, each "identity -> called at date". */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    public synchronized String pushId(String identity) {
        return pushIds.get(identity);
    }

    /** Gives a user a message (dated now). */
    public synchronized void addMessage(String identity, String title, String content) {
        // Same path as the server's own messages: a fresh msgId, the current time and an empty
        // task id.
        addMessage(identity, title, content, null);
    }

    public static void main(String[] args) throws Exception {
        Properties settings = loadSettings();
        URI server = URI.create(require(settings, "server"));
        int port = server.getPort() == -1 ? 80 : server.getPort();
        File data = new File(args.length > 0 ? args[0] : "stubs/server/catalogue.json");
        File storage = new File(args.length > 1 ? args[1] : "target/server-storage");
        ReplacementServer s = start(port, data, storage);
        System.out.println("Replacement server listening on http://127.0.0.1:" + s.port()
                + " (catalogue " + data.getPath() + ", storage " + storage.getPath() + ")");
        // The latch is never counted down, so main blocks for good and the process runs until it
        // is stopped from outside.
        new CountDownLatch(1).await();
    }

    // =====================================================================================
    // Settings and crypto
    // =====================================================================================

    static Properties loadSettings() throws IOException {
        Properties p = new Properties();
        // The classpath copy wins; the source-tree file, relative to the working directory, is
        // read only when the resource is absent, and a FileNotFoundException follows when neither
        // exists. The try below closes whichever stream was opened.
        InputStream in = ReplacementServer.class.getResourceAsStream("/settings.properties");
        if (in == null) {
            in = new FileInputStream("src/main/resources/settings.properties");
        }
        try (InputStream is = in) {
            p.load(is);
        }
        return p;
    }

    /**
     * Blank counts as missing, and the value is returned trimmed, so spaces around the key or IV
     * never become part of it.
     */
    private static String require(Properties p, String key) {
        String v = p.getProperty(key);
        if (v == null || v.trim().isEmpty()) {
            throw new IllegalStateException("settings.properties has no " + key);
        }
        return v.trim();
    }

    /**
     * Builds a new key and Cipher on every call, so concurrent requests share no cipher state.
     * PKCS5 padding makes the output a multiple of 8 bytes: 13 bytes of JSON become 16, and 16
     * become 24.
     */
    private Cipher cipher(int mode) throws Exception {
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(desKey));
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(mode, key, new IvParameterSpec(desIv));
        return c;
    }

    /** Base64 text (line breaks allowed) of DES data to the plain UTF-8 text. */
    String decrypt(String base64) throws Exception {
        // All whitespace is removed before decoding, so the client may wrap its Base64 in lines. A
        // wrong key, IV or padding raises an exception that handleCommand reports as a decryption
        // failure.
        byte[] raw = Base64.getMimeDecoder().decode(base64.replaceAll("\\s", ""));
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(raw), StandardCharsets.UTF_8);
    }

    /** Plain text to Base64 of DES data, in lines of 76 characters ending with a line break. */
    String encrypt(String plain) throws Exception {
        byte[] enc = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // For example 40 bytes of cipher text give 56 Base64 characters, sent as one line and a
        // newline; 100 bytes give 136, split into lines of 76 and 60.
        return Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(enc) + "\n";
    }

    // =====================================================================================
    // HTTP routing
    // =====================================================================================

    private void handle(HttpExchange ex) throws IOException {
        // The two POST endpoints are matched before the method check, so every other path accepts
        // only GET or HEAD. An exception escaping a handler becomes a 500 if the headers have not
        // gone out yet; if they have, that second send fails and is ignored. The exchange is
        // closed in every case.
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals("/cwom/api/cmd")) {
                if (!method.equals("POST")) {
                    sendText(ex, 405, "POST only");
                } else {
                    handleCommand(ex);
                }
            } else if (path.equals("/carappphoto/photo_upload.php")) {
                if (!method.equals("POST")) {
                    sendText(ex, 405, "-1");
                } else {
                    sendText(ex, 200, handleUpload(ex));
                }
            } else if (!method.equals("GET") && !method.equals("HEAD")) {
                sendText(ex, 405, "method not allowed");
            } else if (path.equals("/app/updatecarapk")) {
                handleUpdateInfo(ex);
            } else if (path.startsWith("/app/download/")) {
                handleApkDownload(ex, path.substring("/app/download/".length()));
            } else if (path.startsWith("/cwom/")) {
                handleInformationFile(ex, path.substring("/cwom".length()));
            } else {
                sendText(ex, 404, "not found");
            }
        } catch (Exception e) {
            System.out.println("server error: " + e);
            try {
                sendText(ex, 500, "server error");
            } catch (IOException ignored) {
                // connection already gone
            }
        } finally {
            ex.close();
        }
    }

    /**
     * Reads the whole body into memory and closes the stream; a body over MAX_BODY raises an
     * IOException, which handle answers with 500.
     */
    private static byte[] readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[16384];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                if (out.size() > MAX_BODY) {
                    throw new IOException("request body too large");
                }
            }
            return out.toByteArray();
        }
    }

    /**
     * For HEAD the length -1 sends headers only. An empty body is also sent as -1, because 0 would
     * make HttpServer use chunked encoding of unknown length.
     */
    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // One exchange a connection: a kept-alive connection that the server drops while the app
        // reuses it would lose that request.
        ex.getResponseHeaders().set("Connection", "close");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void sendText(HttpExchange ex, int status, String text) throws IOException {
        send(ex, status, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Echoes the Host header so downloadUrl names the host and port the client used; without one
     * it falls back to the loopback address and the bound port.
     */
    private String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
    }

    // =====================================================================================
    // Encrypted commands
    // =====================================================================================

    private void handleCommand(HttpExchange ex) throws Exception {
        // The form field data holds Base64 of DES-encrypted JSON with a command and a data object.
        // Each failed step throws Refusal with its own message, and the reply is always HTTP 200
        // with an encrypted body: code 0 with the handler's result, {} when it returns null, or
        // code -1 with a message. Dispatch runs under this object's lock, so commands and the
        // public query methods never see one another's changes half done.
        String body = new String(readBody(ex), StandardCharsets.UTF_8);
        JsonObject reply;
        String command = "?";
        String identity = "";
        try {
            String data = formField(body, "data");
            if (data == null || data.trim().isEmpty()) {
                throw new Refusal("缺少 data 参数");
            }
            String json;
            try {
                json = decrypt(data);
            } catch (Exception e) {
                throw new Refusal("解密失败");
            }
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(json);
            } catch (RuntimeException e) {
                throw new Refusal("JSON 格式错误");
            }
            if (!parsed.isJsonObject()) {
                throw new Refusal("JSON 格式错误");
            }
            JsonObject request = parsed.getAsJsonObject();
            command = str(request, "command");
            JsonObject args = obj(request, "data");
            if (args == null) {
                args = new JsonObject();
            }
            // Read only for the log line; a non-string identity logs as null.
            identity = str(args, "identity");
            if (command == null) {
                throw new Refusal("缺少命令");
            }
            JsonElement result;
            synchronized (this) {
                result = dispatch(command, args);
            }
            reply = new JsonObject();
            reply.addProperty("code", 0);
            reply.addProperty("msg", "成功");
            reply.add("data", result == null ? new JsonObject() : result);
        } catch (Refusal r) {
            reply = error(r.getMessage());
        } catch (RuntimeException e) {
            // A RuntimeException from a handler, such as a malformed number in the catalogue,
            // still gives code -1 instead of HTTP 500.
            reply = error("服务器内部错误: " + e);
        }
        System.out.println("cmd " + command + " identity=" + identity + " -> code "
                + reply.get("code").getAsInt() + " " + reply.get("msg").getAsString());
        send(ex, 200, "text/plain; charset=UTF-8",
                encrypt(gson.toJson(reply)).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Unlike a success, the error reply has no data member.
     */
    private static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", -1);
        o.addProperty("msg", msg);
        return o;
    }

    /**
     * Splits a URL-encoded form body on &, decodes each name and returns the first match's decoded
     * value; a name with no = gives "", an absent one null.
     */
    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (URLDecoder.decode(k, StandardCharsets.UTF_8).equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * Command names match exactly, case included. The catalogue file is read again by each call
     * that needs it, so edits to it take effect without a restart.
     */
    private JsonElement dispatch(String command, JsonObject a) throws Refusal {
        switch (command) {
            case "registerVerificationCode":
                return registerVerificationCode(a);
            case "register":
                return register(a);
            case "login":
                return login(a);
            case "putPushId":
                return putPushId(a);
            case "userSync":
                return userSync(a);
            case "message":
                return messageSync(a);
            case "orderSync":
                return orderSync(a);
            case "latestInformation":
                return latestInformation(a);
            case "getCompany":
                return catalogueArray(readCatalogue(), "insuranceCompanies");
            case "repairWash":
                return catalogueArray(readCatalogue(), "shops");
            case "getCustomService": {
                JsonObject o = new JsonObject();
                o.add("CustomService", catalogueArray(readCatalogue(), "customerService"));
                return o;
            }
            case "orderCommit":
                return orderCommit(a);
            case "taskUploadFile":
                return putPhoto(a, false);
            case "tempOrderPush":
                return putPhoto(a, true);
            case "callUp":
                return callUp(a);
            default:
                throw new Refusal("未知命令: " + command);
        }
    }

    /**
     * Trimmed; a JSON number also works, since getAsString gives its digits.
     */
    private static String phoneOf(JsonObject a) {
        String p = str(a, "identity");
        return p == null ? null : p.trim();
    }

    /**
     * Every command that acts for a user starts here; the identity must already be registered.
     */
    private UserProfile requireUser(JsonObject a) throws Refusal {
        String identity = phoneOf(a);
        UserProfile u = identity == null ? null : users.get(identity);
        if (u == null) {
            throw new Refusal("用户不存在");
        }
        return u;
    }

    /**
     * Accepts 5 to 20 digits only and refuses numbers already registered. The code is six digits
     * with leading zeros, so a draw of 4217 becomes 004217; it is only printed, and returning null
     * makes the reply data {}.
     */
    private JsonElement registerVerificationCode(JsonObject a) throws Refusal {
        String phone = phoneOf(a);
        if (phone == null || !phone.matches("\\d{5,20}")) {
            throw new Refusal("手机号码格式错误");
        }
        if (users.containsKey(phone)) {
            throw new Refusal("该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("Verification code for " + phone + ": " + code);
        return null;
    }

    /**
     * Checks run in this order, so the first failing one names the error. The code is compared
     * after trimming, the password exactly as sent. The catalogue's newUser section is optional; a
     * userType there that is not a number raises NumberFormatException, which handleCommand
     * reports as code -1.
     */
    private JsonElement register(JsonObject a) throws Refusal {
        String phone = phoneOf(a);
        String password = str(a, "password");
        String code = str(a, "verificationCode");
        if (phone == null || phone.isEmpty()) {
            throw new Refusal("缺少手机号码");
        }
        if (users.containsKey(phone)) {
            throw new Refusal("该手机号已注册");
        }
        if (password == null || password.isEmpty()) {
            throw new Refusal("缺少密码");
        }
        String issued = codes.get(phone);
        if (issued == null) {
            throw new Refusal("请先获取验证码");
        }
        if (code == null || !issued.equals(code.trim())) {
            throw new Refusal("验证码错误");
        }
        // Removed only once every check has passed, so a wrong code can be retried with the same
        // issued one.
        codes.remove(phone);
        JsonObject start = obj(readCatalogue(), "newUser");
        UserProfile u = new UserProfile();
        u.identity = phone;
        u.password = password;
        if (start != null) {
            String integral = str(start, "integral");
            if (integral != null) {
                u.integral = integral;
            }
            String typeName = str(start, "userTypeName");
            if (typeName != null) {
                u.userTypeName = typeName;
            }
            JsonElement type = start.get("userType");
            if (type != null && type.isJsonPrimitive()) {
                u.userType = type.getAsInt();
            }
        }
        u.lastModifyTime = now();
        users.put(phone, u);
        // The welcome text quotes the starting integral.
        addMessage(phone, "欢迎注册", "注册成功，赠送积分 " + u.integral + "。", null);
        return null;
    }

    /**
     * Only compares the password; no session or token is issued, and later commands name the user
     * by identity alone.
     */
    private JsonElement login(JsonObject a) throws Refusal {
        String phone = phoneOf(a);
        String password = str(a, "password");
        UserProfile u = phone == null ? null : users.get(phone);
        if (u == null) {
            throw new Refusal("用户不存在");
        }
        if (password == null || !password.equals(u.password)) {
            throw new Refusal("密码错误");
        }
        return null;
    }

    /**
     * No registered user is required; a later call for the same identity overwrites the regId.
     */
    private JsonElement putPushId(JsonObject a) throws Refusal {
        String identity = phoneOf(a);
        String regId = str(a, "regId");
        if (identity == null || identity.isEmpty() || regId == null || regId.isEmpty()) {
            throw new Refusal("缺少 identity 或 regId");
        }
        pushIds.put(identity, regId);
        return null;
    }

    /**
     * Returns the current profile in every case. When a user object is sent, lastModifyTime
     * changes only if the profile's JSON differs afterwards, so resending the same userName leaves
     * it alone.
     */
    private JsonElement userSync(JsonObject a) throws Refusal {
        UserProfile u = requireUser(a);
        JsonObject sent = obj(a, "user");
        if (sent != null) {
            // Only the fields a user may edit are taken; integral and userType stay the server's.
            String before = gson.toJson(u);
            // keep takes an absent field as no change but an empty string as a new value, so
            // sending "" clears that field.
            u.userName = keep(u.userName, str(sent, "userName"));
            u.idCard = keep(u.idCard, str(sent, "idCard"));
            u.bankName = keep(u.bankName, str(sent, "bankName"));
            u.bankCardAccount = keep(u.bankCardAccount, str(sent, "bankCardAccount"));
            u.bankCardNo = keep(u.bankCardNo, str(sent, "bankCardNo"));
            u.plateNumber = keep(u.plateNumber, str(sent, "plateNumber"));
            // An empty password is ignored rather than stored.
            String pw = str(sent, "password");
            if (pw != null && !pw.isEmpty()) {
                u.password = pw;
            }
            if (!before.equals(gson.toJson(u))) {
                u.lastModifyTime = now();
            }
        }
        JsonObject o = new JsonObject();
        o.add("user", gson.toJsonTree(u));
        return o;
    }

    private static String keep(String old, String sent) {
        return sent == null ? old : sent;
    }

    /**
     * Merges catalogue broadcasts, only those with both msgId and date, with this user's own
     * messages and sorts them by date text. List.sort is stable, so on equal dates the broadcasts
     * stay ahead. A missing date from the app becomes "", which every date is at or after, so
     * everything goes out.
     */
    private JsonElement messageSync(JsonObject a) throws Refusal {
        UserProfile u = requireUser(a);
        String since = str(a, "date");
        if (since == null) {
            since = "";
        }
        List<Message> all = new ArrayList<>();
        for (JsonElement e : catalogueArray(readCatalogue(), "broadcastMessages")) {
            if (e.isJsonObject()) {
                Message m = gson.fromJson(e, Message.class);
                if (m.msgId != null && m.date != null) {
                    all.add(m);
                }
            }
        }
        all.addAll(messages.getOrDefault(u.identity, Collections.<Message>emptyList()));
        JsonArray out = new JsonArray();
        all.sort((x, y) -> x.date.compareTo(y.date));
        // This record lives only in memory, so after a restart every message counts as unsent and
        // goes out again on the next sync.
        Set<String> given = sent.computeIfAbsent(u.identity, k -> new HashSet<>());
        for (Message m : all) {
            // ">=" so that messages from the same second as the newest local one are not lost;
            // the app upserts by msgId, so a repeat is harmless. A message this user was never sent
            // (a broadcast added to the catalogue since, whatever its date) goes too.
            if (given.add(m.msgId) | m.date.compareTo(since) >= 0) {
                out.add(gson.toJsonTree(m));
            }
        }
        JsonObject o = new JsonObject();
        o.add("message", out);
        return o;
    }

    /**
     * requireUser runs first, so an unknown identity gets code -1 rather than an empty list.
     */
    private JsonElement orderSync(JsonObject a) throws Refusal {
        UserProfile u = requireUser(a);
        // Every order of the user is returned: the app upserts by task_detail_id, and a full list
        // also lets it move photos of temp tasks to their real orders.
        JsonArray out = new JsonArray();
        for (Order o : orders.values()) {
            if (o.owner.equals(u.identity)) {
                out.add(gson.toJsonTree(o));
            }
        }
        JsonObject o = new JsonObject();
        o.add("order", out);
        return o;
    }

    /**
     * Takes the real or the temp task id, but only for the caller's own orders. Any non-empty
     * state_to is accepted with no rule on which state may follow which; the message records the
     * change under the real task id.
     */
    private JsonElement orderCommit(JsonObject a) throws Refusal {
        UserProfile u = requireUser(a);
        String taskId = str(a, "task_detail_id");
        String to = str(a, "state_to");
        Order o = taskId == null ? null : findOrder(taskId);
        if (o == null || !o.owner.equals(u.identity)) {
            throw new Refusal("订单不存在: " + taskId);
        }
        if (to == null || to.isEmpty()) {
            throw new Refusal("缺少目标状态");
        }
        String from = o.state;
        o.state = to;
        o.lastModifyTime = now();
        addMessage(u.identity, "订单状态更新",
                "订单 " + o.task_detail_id + " 的状态由“" + from + "”变为“" + to + "”。", o.task_detail_id);
        return null;
    }

    /**
     * The file must already have come through photo_upload.php, since only that fills photos, so
     * the app uploads first and then sends this command. With temp set, the first photo for a temp
     * id creates an order from the current profile and maps the temp id to it; later photos for
     * that temp id join the same order.
     */
    private JsonElement putPhoto(JsonObject a, boolean temp) throws Refusal {
        UserProfile u = requireUser(a);
        JsonObject photo = obj(a, "photo");
        if (photo == null) {
            throw new Refusal("缺少照片信息");
        }
        String filename = str(photo, "filename");
        String taskId = str(photo, "task_detail_id");
        if (filename == null || taskId == null) {
            throw new Refusal("照片缺少 filename 或 task_detail_id");
        }
        if (!photos.containsKey(filename)) {
            throw new Refusal("照片文件尚未上传: " + filename);
        }
        Order o;
        if (temp) {
            if (!taskId.startsWith(TEMP_PREFIX)) {
                throw new Refusal("不是临时任务: " + taskId);
            }
            String real = tempToReal.get(taskId);
            o = real == null ? null : orders.get(real);
            if (o == null) {
                o = new Order();
                o.id = counter.incrementAndGet();
                // With counter at 6 the order gets id 7 and a task id of "T", the 14-digit stamp
                // and 0007; beyond 9999 the number simply grows wider.
                o.task_detail_id = "T" + LocalDateTime.now().format(TASK_TIME)
                        + String.format("%04d", o.id);
                o.owner = u.identity;
                o.state = NEW_ORDER_STATE;
                o.phone = u.identity;
                o.plateNumber = u.plateNumber;
                o.driver = u.userName;
                String date = str(photo, "date");
                // The photo's date, when given, becomes the order date as sent, in whatever
                // format.
                o.date = date == null ? now() : date;
                o.department = "";
                o.address = nz(str(photo, "address"));
                o.description = "自助报案";
                o.notes = "";
                orders.put(o.task_detail_id, o);
                tempToReal.put(taskId, o.task_detail_id);
                addMessage(u.identity, "报案已受理", "已为您创建报案单 " + o.task_detail_id + "。",
                        o.task_detail_id);
            }
        } else {
            // Plain lookup rather than findOrder, so taskUploadFile needs the real id and refuses
            // a temp one.
            o = orders.get(taskId);
            if (o == null || !o.owner.equals(u.identity)) {
                throw new Refusal("订单不存在: " + taskId);
            }
        }
        // A repeated report of the same file name adds nothing.
        if (!o.photo.contains(filename)) {
            o.photo.add(filename);
        }
        // An order still without an address takes it from a later photo.
        if (o.address == null || o.address.isEmpty()) {
            o.address = nz(str(photo, "address"));
        }
        o.lastModifyTime = now();
        return null;
    }

    /**
     * No registered user is required; a missing identity is recorded as an empty caller.
     */
    private JsonElement callUp(JsonObject a) throws Refusal {
        String called = str(a, "called");
        String identity = phoneOf(a);
        if (called == null || called.isEmpty()) {
            throw new Refusal("缺少被叫号码");
        }
        calls.add((identity == null ? "" : identity) + " -> " + called + " at " + now());
        return null;
    }

    /**
     * The real id is tried first, then the temp mapping, so both ids lead to the same order.
     */
    private Order findOrder(String taskId) {
        Order o = orders.get(taskId);
        if (o == null && tempToReal.containsKey(taskId)) {
            o = orders.get(tempToReal.get(taskId));
        }
        return o;
    }

    /**
     * The date has second precision, so several messages can share one; they stay apart by msgId.
     */
    private void addMessage(String identity, String title, String content, String taskId) {
        Message m = new Message();
        m.msgId = "M" + runTag + "-" + counter.incrementAndGet();
        m.title = title;
        m.date = now();
        m.content = content;
        m.task_detail_id = taskId == null ? "" : taskId;
        messages.computeIfAbsent(identity, k -> new ArrayList<>()).add(m);
    }

    // =====================================================================================
    // Catalogue: news, thumbnails, packages, update
    // =====================================================================================

    private JsonObject readCatalogue() throws Refusal {
        // Read and parsed again on every call, with no cache. Read and parse errors alike become a
        // Refusal carrying the exception's message; the Refusal for a non-object top level passes
        // through unchanged.
        try (Reader r = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            JsonElement e = JsonParser.parseReader(r);
            if (!e.isJsonObject()) {
                throw new Refusal("目录数据格式错误");
            }
            return e.getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new Refusal("目录数据无法读取: " + e.getMessage());
        }
    }

    /**
     * A missing or non-array member gives a new empty array, so callers loop without checks.
     */
    private static JsonArray catalogueArray(JsonObject catalogue, String key) {
        JsonElement e = catalogue.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** One news item of the catalogue with everything the server derives from it. */
    private static final class News {
        long id;
        String newsId;
        String title;
        String type;
        String homePage;
        String date;
        String color;
        String html;

        /**
         * All paths come from the numeric id: id 3 with newsId a gives /information/3,
         * /information/3/thumb.png and /information/3/a.zip, served under /cwom.
         */
        String directory() {
            return "/information/" + id;
        }

        String thumbnail() {
            return directory() + "/thumb.png";
        }

        String download() {
            return directory() + "/" + newsId + ".zip";
        }
    }

    /**
     * Items that are not objects or lack a primitive id are skipped; other members fall back to
     * defaults, newsId to the id's text, homePage to index.html, and date and colour to fixed
     * values. An id that is a non-numeric string makes getAsLong throw NumberFormatException: a
     * command then gets code -1, a file request HTTP 500.
     */
    private static List<News> news(JsonObject catalogue) {
        List<News> list = new ArrayList<>();
        for (JsonElement e : catalogueArray(catalogue, "news")) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject o = e.getAsJsonObject();
            JsonElement id = o.get("id");
            if (id == null || !id.isJsonPrimitive()) {
                continue;
            }
            News n = new News();
            n.id = id.getAsLong();
            n.newsId = str(o, "newsId") == null ? Long.toString(n.id) : str(o, "newsId");
            n.title = nz(str(o, "title"));
            n.type = nz(str(o, "type"));
            n.homePage = str(o, "homePage") == null ? "index.html" : str(o, "homePage");
            n.date = str(o, "date") == null ? "2010-01-01 00:00:00" : str(o, "date");
            n.color = str(o, "color") == null ? "#3A7BD5" : str(o, "color");
            n.html = nz(str(o, "html"));
            list.add(n);
        }
        return list;
    }

    /**
     * since comes from the informations member, and items dated before it are skipped. The MD5s
     * are taken over the same generated bytes handleInformationFile serves, so the app's check
     * passes unless the catalogue changes between the two requests; every item sent costs one PNG
     * and one zip to build.
     */
    private JsonElement latestInformation(JsonObject a) throws Refusal {
        String since = str(a, "informations");
        if (since == null) {
            since = "";
        }
        JsonArray out = new JsonArray();
        for (News n : news(readCatalogue())) {
            // ">=": the app replaces items by id, so sending the newest local one again is harmless.
            if (n.date.compareTo(since) < 0) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", n.id);
            o.addProperty("newsId", n.newsId);
            o.addProperty("directory", n.directory());
            o.addProperty("title", n.title);
            o.addProperty("type", n.type);
            o.addProperty("homePage", n.homePage);
            o.addProperty("thumbnail", n.thumbnail());
            o.addProperty("thumbnailMd5", md5(thumbnailBytes(n)));
            o.addProperty("download", n.download());
            o.addProperty("fileMd5", md5(packageBytes(n)));
            o.addProperty("date", n.date);
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("informations", out);
        return o;
    }

    /**
     * path keeps its leading slash after /cwom is cut, so /cwom/information/3/thumb.png is
     * compared as /information/3/thumb.png. With duplicate ids the first item in the catalogue
     * answers.
     */
    private void handleInformationFile(HttpExchange ex, String path) throws IOException {
        List<News> list;
        try {
            list = news(readCatalogue());
        } catch (Refusal r) {
            sendText(ex, 500, r.getMessage());
            return;
        }
        for (News n : list) {
            if (path.equals(n.thumbnail())) {
                send(ex, 200, "image/png", thumbnailBytes(n));
                return;
            }
            if (path.equals(n.download())) {
                send(ex, 200, "application/zip", packageBytes(n));
                return;
            }
        }
        sendText(ex, 404, "not found");
    }

    /** A small solid-colour PNG in the item's colour. */
    static byte[] thumbnailBytes(News n) {
        int rgb;
        try {
            // The colour drops its # and is read as hex, so #FF8800 gives 0xFF8800. The mask keeps
            // the low 24 bits, so -1 gives white; text that is not hex, or hex too large for an
            // int, falls back to the default colour.
            rgb = Integer.parseInt(n.color.replace("#", ""), 16) & 0xFFFFFF;
        } catch (NumberFormatException e) {
            rgb = 0x3A7BD5;
        }
        int w = 320;
        int h = 160;
        // A 320 by 160 image filled one row per setRGB call from the prepared row.
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] row = new int[w];
        java.util.Arrays.fill(row, rgb);
        for (int y = 0; y < h; y++) {
            img.setRGB(0, y, w, 1, row, 0, w);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The news package: a zip holding newsId/homePage with the item's HTML. */
    static byte[] packageBytes(News n) {
        // Writes a directory entry, then the page, both stamped with ZIP_ENTRY_TIME, so the same
        // newsId, homePage and html give the same bytes each time. A homePage containing slashes
        // nests the page deeper.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry dir = new ZipEntry(n.newsId + "/");
            dir.setTime(ZIP_ENTRY_TIME);
            zip.putNextEntry(dir);
            zip.closeEntry();
            ZipEntry page = new ZipEntry(n.newsId + "/" + n.homePage);
            page.setTime(ZIP_ENTRY_TIME);
            zip.putNextEntry(page);
            zip.write(n.html.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The update package: generated bytes (a zip with a note naming the version). */
    static byte[] apkBytes(String apkFileName, String versionName, int versionCode) {
        // Not an installable package but a zip holding one note. Its bytes depend only on the
        // three arguments, so the apkMd5 from handleUpdateInfo matches what handleApkDownload
        // sends.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry e = new ZipEntry("README.txt");
            e.setTime(ZIP_ENTRY_TIME);
            zip.putNextEntry(e);
            zip.write(("Generated update package " + apkFileName + " version " + versionName
                    + " (" + versionCode + ")\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return out.toByteArray();
    }

    /**
     * Both update handlers turn this Refusal, or a catalogue read error, into HTTP 404 with its
     * message.
     */
    private JsonObject updateSection() throws Refusal {
        JsonObject u = obj(readCatalogue(), "update");
        if (u == null) {
            throw new Refusal("no update section");
        }
        return u;
    }

    /**
     * A numeric string is parsed, so "12" gives 12; other text, booleans, objects and a missing
     * member give dflt.
     */
    private static int intOf(JsonObject o, String key, int dflt) {
        JsonElement e = o.get(key);
        try {
            return e != null && e.isJsonPrimitive() ? e.getAsInt() : dflt;
        } catch (NumberFormatException ex) {
            return dflt;
        }
    }

    /**
     * Plain JSON, not encrypted like the commands. Missing members fall back to defaults and
     * downloadUrl uses the request's Host. forceUpdate is true only for JSON true or a string
     * reading true in any case.
     */
    private void handleUpdateInfo(HttpExchange ex) throws IOException {
        JsonObject u;
        try {
            u = updateSection();
        } catch (Refusal r) {
            sendText(ex, 404, r.getMessage());
            return;
        }
        int versionCode = intOf(u, "versionCode", 0);
        String versionName = str(u, "versionName") == null ? "1.0.0" : str(u, "versionName");
        String apk = str(u, "apkFileName") == null ? "carapp.apk" : str(u, "apkFileName");
        JsonElement force = u.get("forceUpdate");
        JsonObject o = new JsonObject();
        o.addProperty("versionCode", versionCode);
        o.addProperty("versionName", versionName);
        o.addProperty("updateInfo_zh_CN", nz(str(u, "updateInfo_zh_CN")));
        o.addProperty("updateInfo_en_US", nz(str(u, "updateInfo_en_US")));
        o.addProperty("downloadUrl", baseUrl(ex) + "/app/download/" + apk);
        o.addProperty("apkFileName", apk);
        o.addProperty("apkMd5", md5(apkBytes(apk, versionName, versionCode)));
        o.addProperty("forceUpdate", force != null && force.isJsonPrimitive() && force.getAsBoolean());
        send(ex, 200, "application/json; charset=UTF-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * name is the decoded path after /app/download/ and must equal the configured apkFileName
     * exactly; any other name gets 404.
     */
    private void handleApkDownload(HttpExchange ex, String name) throws IOException {
        JsonObject u;
        try {
            u = updateSection();
        } catch (Refusal r) {
            sendText(ex, 404, r.getMessage());
            return;
        }
        String apk = str(u, "apkFileName") == null ? "carapp.apk" : str(u, "apkFileName");
        if (!apk.equals(name)) {
            sendText(ex, 404, "not found");
            return;
        }
        String versionName = str(u, "versionName") == null ? "1.0.0" : str(u, "versionName");
        send(ex, 200, "application/vnd.android.package-archive",
                apkBytes(apk, versionName, intOf(u, "versionCode", 0)));
    }

    /**
     * Upper-case hex, two digits per byte with a leading zero, so byte 0x0A gives 0A; always 32
     * characters.
     */
    static String md5(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // =====================================================================================
    // Photo upload (multipart/form-data)
    // =====================================================================================

    /** Returns the reply body: "0" when the file was stored, an error text otherwise. */
    private String handleUpload(HttpExchange ex) throws IOException {
        // Parses multipart/form-data by hand. From the first delimiter each part is a line break,
        // headers up to a blank line, and content up to CRLF and the next delimiter; a delimiter
        // followed by -- ends the loop. The part named data is the file, other named parts become
        // text fields and unnamed parts are dropped. handle sends every outcome with HTTP 200, and
        // only "0" means stored.
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = type == null ? null : param(type, "boundary");
        // boundary is null whenever type is, so type.toLowerCase() is reached only with a header
        // present.
        if (boundary == null || !type.toLowerCase().startsWith("multipart/form-data")) {
            return "-1 not multipart/form-data";
        }
        byte[] body = readBody(ex);
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String partFileName = null;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        if (pos < 0) {
            return "-1 bad multipart body";
        }
        while (true) {
            int start = pos + delim.length;
            // "--boundary--" closes the body; start + 2 <= length keeps both reads inside the
            // array.
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineBreak(body, start);
            // The header block must end with CRLF CRLF; a part using bare LF line ends there is
            // refused.
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) {
                return "-1 bad multipart part";
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            // The CRLF before the next delimiter belongs to that delimiter, so it is left out of
            // the content.
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int contentEnd = indexOf(body, next, contentStart);
            if (contentEnd < 0) {
                return "-1 unterminated multipart part";
            }
            String name = null;
            String fileName = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    name = param(line, "name");
                    fileName = param(line, "filename");
                }
            }
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
            if ("data".equals(name)) {
                file = content;
                partFileName = fileName;
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            // Steps over that CRLF so pos lands on the next "--boundary" and the loop tests it the
            // same way.
            pos = contentEnd + 2;
        }
        // A filename text field wins over the file part's own filename parameter.
        String filename = fields.get("filename");
        if (filename == null || filename.isEmpty()) {
            filename = partFileName;
        }
        String directory = fields.getOrDefault("directory", "");
        // Names holding a separator, or equal to . or .., are refused, so the file is always
        // written directly in dir.
        if (filename == null || filename.isEmpty() || filename.contains("/") || filename.contains("\\")
                || filename.equals(".") || filename.equals("..")) {
            return "-1 bad filename";
        }
        if (file == null || file.length == 0) {
            return "-1 no file data";
        }
        File dir = new File(storageDir, "photos");
        // directory is split on / or \; empty and . segments are skipped and .. refuses the
        // upload, so a/./b and a//b both lead to photos/a/b under storageDir.
        for (String seg : directory.split("[/\\\\]")) {
            if (seg.isEmpty() || seg.equals(".")) {
                continue;
            }
            if (seg.equals("..")) {
                return "-1 bad directory";
            }
            dir = new File(dir, seg);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return "-1 cannot store";
        }
        File target = new File(dir, filename);
        // Replaces any file of that name; the write happens outside the lock and only the map
        // update is taken under it.
        Files.write(target.toPath(), file);
        synchronized (this) {
            photos.put(filename, target);
        }
        System.out.println("photo stored: " + target.getPath() + " (" + file.length + " bytes)");
        return "0";
    }

    /**
     * Accepts CRLF, a bare LF or no line break at all after a delimiter.
     */
    private static int skipLineBreak(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') {
            return i + 2;
        }
        if (i < b.length && b[i] == '\n') {
            return i + 1;
        }
        return i;
    }

    /**
     * Compares the needle at each start in turn; a negative from counts as 0, and a needle longer
     * than what remains gives -1.
     */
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

    /** Value of a ;-separated header parameter (quoted or not), or null. */
    private static String param(String header, String name) {
        // Splits on ;, compares the name before = ignoring case and strips one pair of surrounding
        // quotes. The key must equal name in full, so for form-data; name="data"; filename="a.jpg"
        // name gives data and filename gives a.jpg; segments without =, such as form-data, are
        // skipped.
        for (String part : header.split(";")) {
            String p = part.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    // =====================================================================================
    // Small helpers
    // =====================================================================================

    private static String now() {
        // Local time to the second, in the TIME pattern.
        return LocalDateTime.now().format(TIME);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** A string member, or null when missing, JSON null or not a primitive. */
    private static String str(JsonObject o, String key) {
        // Numbers and booleans count as strings here: 12 gives "12", true gives "true".
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /**
     * Null for a missing member, a non-object or a null o.
     */
    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }
}
