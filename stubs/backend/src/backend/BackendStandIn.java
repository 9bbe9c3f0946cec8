// Stand-in for the app's backend (Urls.BASE_URL, a server that can't be had here): a small
// working replacement that serves the paths ApiCallInterface posts to, with the keys the app
// reads. Accounts and their employee directories come from accounts.json beside this folder;
// visits and photos it receives are kept while it runs. It listens on 127.0.0.1 only.
//
//   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.BackendStandIn \
//       -Dexec.args="--port 8099 --accounts stubs/backend/accounts.json"
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendStandIn {
    static final String PROFILE_IMAGES = "/uploads/visitors/profile-img/";

    private final JsonArray accounts;
    private final Path uploads;
    private final List<JsonObject> visits = new ArrayList<>();
    private HttpServer server;

    public BackendStandIn(Path accountsFile, Path uploads) throws IOException {
        this.accounts = JsonParser.parseString(new String(Files.readAllBytes(accountsFile), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("accounts");
        this.uploads = Files.createDirectories(uploads);
    }

    public static void main(String[] args) throws IOException {
        int port = 8099;
        Path accounts = Paths.get("stubs/backend/accounts.json");
        Path uploads = Files.createTempDirectory("backend-uploads");
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--accounts": accounts = Paths.get(args[i + 1]); break;
                case "--uploads": uploads = Paths.get(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        new BackendStandIn(accounts, uploads).start(port);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/ (uploads in " + uploads + ")");
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handleApi);
        server.createContext(PROFILE_IMAGES, this::handleImage);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject answer;
        try {
            switch (path) {
                case "user_api/user_login": answer = login(json(body)); break;
                case "visitor_settings_api/getEmployeeList": answer = employeeList(json(body)); break;
                case "visitor_api/visitor_check": answer = visitorCheck(json(body)); break;
                case "visitor_api/visitor_add": answer = visitorAdd(json(body)); break;
                case "visitor_api/visitor_image": answer = visitorImage(exchange.getRequestHeaders().getFirst("Content-Type"), body); break;
                default: send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8)); return;
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void handleImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PROFILE_IMAGES.length());
        Path file = uploads.resolve("profile").resolve(name).normalize();
        if (name.isEmpty() || !file.startsWith(uploads.resolve("profile")) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/jpeg", Files.readAllBytes(file));
    }

    synchronized JsonObject login(JsonObject request) {
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("email").getAsString().equalsIgnoreCase(text(request, "email"))
                    && account.get("password").getAsString().equals(text(request, "password"))) {
                JsonObject answer = status("3200");
                for (String key : new String[]{"business_id", "country_code", "mobile", "user_id", "branch_id", "api_key",
                        "user_name", "profile_img_upload_status", "otp_send_status", "visitor_type"}) {
                    answer.add(key, account.get(key));
                }
                if ("yes".equalsIgnoreCase(account.get("otp_send_status").getAsString())) {
                    answer.add("otp_over_ridden_pass", account.get("otp_over_ridden_pass"));
                }
                return answer;
            }
        }
        return message("3300", "Invalid email or password.");
    }

    synchronized JsonObject employeeList(JsonObject request) {
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("business_id").getAsString().equals(text(request, "businessId")) && account.has("directory")) {
                JsonArray departments = new JsonArray();
                JsonArray employeesByDepartment = new JsonArray();
                for (Map.Entry<String, JsonElement> department : account.getAsJsonObject("directory").entrySet()) {
                    JsonObject name = new JsonObject();
                    name.addProperty("name", department.getKey());
                    departments.add(name);
                    JsonArray employees = new JsonArray();
                    for (JsonElement employee : department.getValue().getAsJsonArray()) {
                        JsonObject copy = employee.getAsJsonObject().deepCopy();
                        copy.addProperty("emp_dept", department.getKey());
                        employees.add(copy);
                    }
                    employeesByDepartment.add(employees);
                }
                JsonObject answer = status("3200");
                answer.add("deptList", departments);
                answer.add("empListByDept", employeesByDepartment);
                return answer;
            }
        }
        return message("3104", "No employees found.");
    }

    synchronized JsonObject visitorCheck(JsonObject request) {
        JsonObject account = accountOfKey(text(request, "authKey"));
        if (account == null) {
            return message("3105", "Invalid auth key.");
        }
        for (int i = visits.size() - 1; i >= 0; i--) {
            JsonObject visit = visits.get(i);
            if (visit.get("business_id").getAsString().equals(account.get("business_id").getAsString())
                    && text(visit, "mobileNo").equals(text(request, "mobileNo"))) {
                JsonObject answer = status("3103");
                answer.addProperty("visitor_first_name", text(visit, "fname"));
                answer.addProperty("visitor_last_name", text(visit, "lname"));
                answer.addProperty("visitor_email", text(visit, "email"));
                answer.addProperty("visitor_organization", text(visit, "organization"));
                answer.addProperty("visitor_type", text(visit, "vType"));
                String profile = text(visit, "visitorProfileImg");
                answer.add("visitor_profile_img", profile.isEmpty() ? JsonNull.INSTANCE : visit.get("visitorProfileImg"));
                answer.addProperty("visitor_photo_id", text(visit, "visitorPhotoId"));
                answer.addProperty("visitor_photo_id_type", text(visit, "visitorPhotoIdType"));
                return answer;
            }
        }
        return message("3104", "New visitor.");
    }

    synchronized JsonObject visitorAdd(JsonObject request) {
        JsonObject account = accountOfKey(text(request, "authKey"));
        if (account == null) {
            return message("3105", "Invalid auth key.");
        }
        JsonObject visit = request.deepCopy();
        visit.add("business_id", account.get("business_id"));
        visits.add(visit);
        return message("3200", "Visitor added.");
    }

    synchronized JsonObject visitorImage(String contentType, byte[] body) throws IOException {
        Map<String, Part> parts = Multipart.parse(contentType, body);
        Part key = parts.get("authKey");
        if (key == null || accountOfKey(new String(key.bytes, StandardCharsets.UTF_8)) == null) {
            return message("3105", "Invalid auth key.");
        }
        Part photoId = parts.get("visitorPhotoId");
        if (photoId == null || photoId.bytes.length == 0) {
            return message("3300", "Photo id missing.");
        }
        JsonObject answer = status("3200");
        Part profile = parts.get("visitorProfileImg");
        answer.add("profile_img_name", profile == null ? JsonNull.INSTANCE : new Gson().toJsonTree(store("profile", profile)));
        answer.addProperty("photo_id_name", store("photo-id", photoId));
        return answer;
    }

    /** Saves an uploaded file under a new name in its folder and returns that name. */
    private String store(String folder, Part part) throws IOException {
        String name = part.filename;
        String extension = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String stored = UUID.randomUUID() + extension;
        Files.write(Files.createDirectories(uploads.resolve(folder)).resolve(stored), part.bytes);
        return stored;
    }

    /** The files a visit's upload stored, for a run to look at. */
    public Path uploads() {
        return uploads;
    }

    /** The visits received so far, oldest first. */
    public synchronized List<JsonObject> visits() {
        return new ArrayList<>(visits);
    }

    private JsonObject accountOfKey(String apiKey) {
        for (JsonElement element : accounts) {
            if (element.getAsJsonObject().get("api_key").getAsString().equals(apiKey)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    private static JsonObject message(String status, String msg) {
        JsonObject answer = status(status);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static final class Part {
        final String filename;
        final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** Reads a multipart/form-data body into its named parts. */
    static final class Multipart {
        static Map<String, Part> parse(String contentType, byte[] body) {
            int at = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (at < 0) {
                throw new IllegalArgumentException("not a multipart body");
            }
            byte[] delimiter = ("--" + contentType.substring(at + "boundary=".length()).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            Map<String, Part> parts = new HashMap<>();
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int next = indexOf(body, delimiter, headersStart);
                if (next < 0 || headersStart > body.length) {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                parts.put(attribute(headers, "name"), new Part(attribute(headers, "filename"), content));
                start = next;
            }
            return parts;
        }

        private static String attribute(String headers, String name) {
            int at = headers.indexOf("; " + name + "=\"");
            if (at < 0) {
                return null;
            }
            int from = at + name.length() + 4;
            return headers.substring(from, headers.indexOf('"', from));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
