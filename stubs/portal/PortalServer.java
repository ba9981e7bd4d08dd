/*
 * Replaces the training portal's server for runs and tests. A small HTTP server on 127.0.0.1
 * answers the app's api/v2 calls from the data in stubs/portal/portal.json and from what it was
 * told before: the device recorded for each student, the open quiz and video sessions and the
 * logged quiz sessions. It also serves the video thumbnails from this folder.
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PortalServer {

    private static final Path FOLDER = Paths.get("stubs", "portal");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static PortalServer running;

    private final HttpServer server;
    private JsonObject data;
    /** Student id to the id of the device registered for that student. */
    private final Map<String, String> devices = new HashMap<>();
    /** "student:quiz:id" or "student:video:id" for each session started and not ended. */
    private final Set<String> openSessions = new HashSet<>();
    private final List<Map<String, String>> loggedSessions = new ArrayList<>();
    /** Page name to the HTTP status it fails with, or 0 when its connection drops. */
    private final Map<String, Integer> failing = new HashMap<>();

    private PortalServer() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the replacement once and points the app at it: NetApi reads the portal.url property.
     */
    public static synchronized PortalServer start() throws IOException {
        if (running == null) {
            running = new PortalServer();
            System.setProperty("portal.url", "http://127.0.0.1:" + running.server.getAddress().getPort());
        }
        return running;
    }

    /** Loads the data file again and forgets devices and sessions. */
    public synchronized void reset() throws IOException {
        try (Reader reader = Files.newBufferedReader(FOLDER.resolve("portal.json"))) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        devices.clear();
        openSessions.clear();
        loggedSessions.clear();
        failing.clear();
    }

    /** Makes a page fail until the next reset, as a portal in trouble or a lost network does. */
    public synchronized void fail(String page, int status) {
        failing.put(page, status);
    }

    public synchronized String device(String studentId) {
        return devices.get(studentId);
    }

    public synchronized Set<String> openSessions() {
        return new HashSet<>(openSessions);
    }

    public synchronized List<Map<String, String>> loggedSessions() {
        return new ArrayList<>(loggedSessions);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String page = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (path.startsWith("/thumbs/")) {
            body = Files.readAllBytes(FOLDER.resolve(Paths.get(path).getFileName()));
            type = "image/png";
        } else if (failing.containsKey(page)) {
            if (failing.get(page) == 0) {
                exchange.close();
                return;
            }
            status = failing.get(page);
            body = new Gson().toJson(result("success", 0, "Errore del server")).getBytes(StandardCharsets.UTF_8);
        } else {
            JsonElement answer = answer(page, query, "http://" + exchange.getRequestHeaders().getFirst("Host"));
            if (answer == null) {
                status = 404;
                answer = result("success", 0, "Pagina non trovata");
            }
            body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(String page, Map<String, String> query, String host) {
        String userId = query.get("user_id");
        JsonObject student = find(data.getAsJsonArray("students"), "ID", userId);
        switch (page) {
            case "check_login.php":
                return login(query.get("username"), query.get("password"));
            case "manage_device.php":
                return manageDevice(student, query.get("action"), query.get("device_id"));
            case "user_status.php":
                if (student == null) {
                    return result("SUCCESS", 0, "Utente non trovato");
                }
                JsonObject status = result("SUCCESS", 1, null);
                status.add("USER TYPE", student.get("USER TYPE"));
                return status;
            case "get_quizzes.php":
                JsonArray quizzes = new JsonArray();
                for (JsonElement quiz : data.getAsJsonArray("quizzes")) {
                    if (assigned(quiz.getAsJsonObject(), userId)) {
                        JsonObject copy = quiz.getAsJsonObject().deepCopy();
                        copy.remove("STUDENTS");
                        quizzes.add(copy);
                    }
                }
                return quizzes;
            case "get_questions.php":
                String quizId = query.get("quiz_id");
                JsonElement questions = data.getAsJsonObject("questions").get(quizId);
                return questions != null && assigned(quiz(quizId), userId) ? questions : new JsonArray();
            case "get_videos.php":
                JsonArray categories = new JsonArray();
                for (JsonElement category : data.getAsJsonArray("videoCategories")) {
                    JsonObject copy = category.getAsJsonObject().deepCopy();
                    copy.addProperty("VIDEO TOTAL LINKS", String.valueOf(copy.remove("VIDEOS").getAsJsonArray().size()));
                    categories.add(copy);
                }
                return categories;
            case "get_links.php":
                JsonObject category = find(data.getAsJsonArray("videoCategories"), "VIDEO ID", query.get("video_id"));
                JsonArray videos = new JsonArray();
                if (category != null && student != null) {
                    for (JsonElement video : category.getAsJsonArray("VIDEOS")) {
                        JsonObject copy = video.getAsJsonObject().deepCopy();
                        copy.addProperty("THUMB", host + "/thumbs/" + copy.get("THUMB").getAsString());
                        videos.add(copy);
                    }
                }
                return videos;
            case "start_session.php":
                return session(student, query);
            case "log_session.php":
                if (student == null) {
                    return result("success", 0, "Utente non trovato");
                }
                loggedSessions.add(query);
                return result("success", 1, "Sessione registrata");
            default:
                return null;
        }
    }

    private JsonObject login(String username, String password) {
        JsonObject student = find(data.getAsJsonArray("students"), "USERNAME", username);
        if (student == null) {
            return result("SUCCESS", 0, "Nome utente non registrato");
        }
        if (!student.get("PASSWORD").getAsString().equals(password)) {
            return result("SUCCESS", 0, "Password errata");
        }
        JsonObject answer = student.deepCopy();
        answer.remove("USERNAME");
        answer.remove("PASSWORD");
        answer.addProperty("SUCCESS", 1);
        answer.addProperty("MESSAGE", "Accesso effettuato");
        return answer;
    }

    private JsonObject manageDevice(JsonObject student, String action, String deviceId) {
        if (student == null || deviceId == null) {
            return result("STATUS", 0, "Utente o dispositivo mancante");
        }
        String studentId = student.get("ID").getAsString();
        if ("unregister".equals(action)) {
            devices.remove(studentId, deviceId);
            return result("STATUS", 1, "Dispositivo rimosso");
        }
        String recorded = devices.get(studentId);
        if (!"register".equals(action) || (recorded != null && !recorded.equals(deviceId))) {
            return result("STATUS", 0, "Account già in uso su un altro dispositivo");
        }
        devices.put(studentId, deviceId);
        return result("STATUS", 1, "Dispositivo registrato");
    }

    /**
     * Action start opens a quiz (quiz_id) or a video course (videoquiz_id) on the device recorded
     * for the student, while it is active and not expired; action end closes it.
     */
    private JsonObject session(JsonObject student, Map<String, String> query) {
        boolean video = query.containsKey("videoquiz_id");
        String id = query.get(video ? "videoquiz_id" : "quiz_id");
        if (student == null) {
            return result("success", 0, "Utente non trovato");
        }
        String studentId = student.get("ID").getAsString();
        String key = studentId + (video ? ":video:" : ":quiz:") + id;
        if ("end".equals(query.get("action"))) {
            openSessions.remove(key);
            return result("success", 1, "Sessione chiusa");
        }
        String device = query.get("device_id");
        if (device == null || !device.equals(devices.get(studentId))) {
            return result("success", 0, "Questo dispositivo non è registrato per il tuo account");
        }
        JsonObject item = video ? find(data.getAsJsonArray("videoCategories"), "VIDEO ID", id) : quiz(id);
        if (item == null || (!video && !assigned(item, studentId))) {
            return result("success", 0, "Corso non trovato");
        }
        String prefix = video ? "VIDEO " : "QUIZ ";
        boolean expired = LocalDate.parse(item.get(prefix + "EXPIRE DATE").getAsString(), DATE)
                .isBefore(LocalDate.now());
        if (!"1".equals(item.get(prefix + "STATUS").getAsString()) || expired) {
            return result("success", 0, item.get(prefix + "STATUS MSG").getAsString());
        }
        openSessions.add(key);
        return result("success", 1, "Sessione avviata");
    }

    private JsonObject quiz(String quizId) {
        return find(data.getAsJsonArray("quizzes"), "QUIZ ID", quizId);
    }

    private static boolean assigned(JsonObject quiz, String studentId) {
        for (JsonElement student : quiz.getAsJsonArray("STUDENTS")) {
            if (student.getAsString().equals(studentId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject result(String successKey, int success, String message) {
        JsonObject result = new JsonObject();
        result.addProperty(successKey, success);
        if (message != null) {
            result.addProperty(successKey.equals("success") ? "message" : "MESSAGE", message);
        }
        return result;
    }
}
