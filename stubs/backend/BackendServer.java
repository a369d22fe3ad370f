/*
 * Stand-in for the app's own backend server, which is not part of this project: a small working
 * replacement on the JDK's HTTP server, bound to 127.0.0.1, its state in memory, seeded from
 * seed.json beside this file. It takes what RequestManager sends (the request object as JSON, by
 * POST to the request's path) and answers {"code":0,"msg":...,"data":...}; a refusal is a non-zero
 * code with a message. What one call stores, the next call returns. It also keeps the Qiniu SDK's
 * uploads (POST /) and serves them back (GET /<key>), the app's picture host being this server.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;

public class BackendServer {

	/** A refusal: answered with its non-zero code and message. */
	static class Refusal extends Exception {
		final int code;
		/** What the reply's data carries, for the calls whose app code reads the refusal there. */
		JsonElement data;

		Refusal(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	interface Endpoint {
		JsonElement handle(JsonObject request) throws Refusal;
	}

	private final Gson gson = new Gson();
	private final HttpServer server;
	private final Map<String, Endpoint> endpoints = new HashMap<>();
	private final String latestVersion;
	/** Users by id, in the order they came. */
	public final Map<String, JsonObject> users = new LinkedHashMap<>();
	/** The seed's other collections ("ideas", "tasks", ...) by name, each object by its "id". */
	final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
	/** Files uploaded through the Qiniu SDK, by key; served back at GET /<key>. */
	public final Map<String, byte[]> files = new HashMap<>();
	private int lastId;

	/** A server on the given port of 127.0.0.1 (0: any free port), not yet started. */
	public BackendServer(int port) throws IOException {
		JsonObject seed;
		try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
			seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		latestVersion = seed.get("latestVersion").getAsString();
		for (JsonElement user : seed.getAsJsonArray("users")) {
			users.put(user.getAsJsonObject().get("id").getAsString(), user.getAsJsonObject());
		}
		for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
			if (entry.getValue().isJsonArray() && !entry.getKey().equals("users")) {
				for (JsonElement row : entry.getValue().getAsJsonArray()) {
					add(entry.getKey(), row.getAsJsonObject());
				}
			}
		}
		endpoints.put("/userApi/user/login", this::login);
		endpoints.put("/userApi/user/getProfile", this::getProfile);
		endpoints.put("/userApi/version/checkUpdate", this::checkUpdate);
		endpoints.put("/userApi/qiniu/image/token", this::imageToken);
		HomeApi.register(this);
		IdeasApi.register(this);
		MeApi.register(this);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::serve);
	}

	void register(String path, Endpoint endpoint) {
		endpoints.put(path, endpoint);
	}

	/** The rows of a collection, in the order they came (an empty one when there is none yet). */
	public Map<String, JsonObject> table(String name) {
		return tables.computeIfAbsent(name, key -> new LinkedHashMap<>());
	}

	/** Adds the row to the collection, giving it a new id when it has none; answers the row. */
	JsonObject add(String table, JsonObject row) {
		if (!row.has("id")) {
			row.addProperty("id", String.valueOf(++lastId + 1000));
		}
		table(table).put(row.get("id").getAsString(), row);
		return row;
	}

	/** The row of the collection with that id; refused when there is none. */
	JsonObject find(String table, String id) throws Refusal {
		JsonObject row = id == null ? null : table(table).get(id);
		if (row == null) {
			throw new Refusal(1, "没有找到: " + id);
		}
		return row;
	}

	/** The rows from the request's "start" (how many the app already has), at most size of them. */
	static List<JsonObject> page(List<JsonObject> rows, JsonObject request, int size) {
		int start = request.has("start") ? Math.min(rows.size(), Math.max(0, request.get("start").getAsInt())) : 0;
		return new ArrayList<>(rows.subList(start, Math.min(rows.size(), start + size)));
	}

	static JsonArray array(List<JsonObject> rows) {
		JsonArray array = new JsonArray();
		for (JsonObject row : rows) {
			array.add(row);
		}
		return array;
	}

	/** The signed-in user the request names by its currUid; refused when there is none. */
	JsonObject currentUser(JsonObject request) throws Refusal {
		String id = string(request, "currUid");
		if (id == null) {
			throw new Refusal(401, "请先登录");
		}
		return user(id);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		if (exchange.getRequestURI().getPath().equals("/")) {
			upload(exchange);
			return;
		}
		if (exchange.getRequestMethod().equals("GET")) {
			download(exchange);
			return;
		}
		JsonObject reply = new JsonObject();
		Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
		try {
			if (endpoint == null) {
				throw new Refusal(404, "没有这个接口: " + exchange.getRequestURI().getPath());
			}
			JsonElement request = JsonParser.parseString(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
			JsonElement data;
			synchronized (this) {
				data = endpoint.handle(request.isJsonObject() ? request.getAsJsonObject() : new JsonObject());
			}
			reply.addProperty("code", 0);
			reply.addProperty("msg", "成功");
			reply.add("data", data);
		} catch (Refusal refusal) {
			reply.addProperty("code", refusal.code);
			reply.addProperty("msg", refusal.getMessage());
			reply.add("data", refusal.data);
		}
		byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.getResponseHeaders().set("Connection", "close");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * A Qiniu form upload: multipart parts file, key, token and crc32. Keeps the file under its key
	 * when the token is one this server gave and the checksum fits; answers {"key","hash"}.
	 */
	private void upload(HttpExchange exchange) throws IOException {
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		Map<String, byte[]> parts = type == null || !type.contains("boundary=") ? new HashMap<>()
				: multipart(readAll(exchange.getRequestBody()), type.substring(type.indexOf("boundary=") + 9));
		JsonObject reply = new JsonObject();
		int status = 200;
		String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
		String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
		byte[] file = parts.get("file");
		CRC32 crc = new CRC32();
		if (file != null) {
			crc.update(file);
		}
		synchronized (this) {
			if (!table("tokens").containsKey(token)) {
				status = 401;
				reply.addProperty("error", "bad token");
			} else if (file == null || key == null || (parts.containsKey("crc32")
					&& !String.valueOf(crc.getValue()).equals(new String(parts.get("crc32"), StandardCharsets.UTF_8)))) {
				status = 579;
				reply.addProperty("error", "bad file");
			} else {
				files.put(key, file);
				reply.addProperty("key", key);
				reply.addProperty("hash", Long.toHexString(crc.getValue()));
			}
		}
		byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.getResponseHeaders().set("Connection", "close");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * GET /<key>: the file uploaded under the key, the path (a query such as ?imageView2/2/w/200 is
	 * left aside); 404 when there is none.
	 */
	private void download(HttpExchange exchange) throws IOException {
		byte[] file;
		synchronized (this) {
			file = files.get(exchange.getRequestURI().getPath().substring(1));
		}
		exchange.getResponseHeaders().set("Connection", "close");
		if (file == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, file.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(file);
		}
	}

	/** The address of an uploaded file on this server, as the app's ImageUrlBuilder.BASE_URL builds it. */
	String fileUrl(String key) {
		return "http://127.0.0.1:" + getPort() + "/" + key;
	}

	/** The parts of a multipart/form-data body, by name. */
	private static Map<String, byte[]> multipart(byte[] body, String boundary) {
		Map<String, byte[]> parts = new HashMap<>();
		byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
		String text = new String(body, StandardCharsets.ISO_8859_1);
		String mark = new String(delimiter, StandardCharsets.ISO_8859_1);
		for (int start = text.indexOf(mark); start >= 0; ) {
			int next = text.indexOf(mark, start + mark.length());
			if (next < 0) {
				break;
			}
			String part = text.substring(start + mark.length(), next);
			int headerEnd = part.indexOf("\r\n\r\n");
			int nameAt = part.indexOf("name=\"");
			if (headerEnd > 0 && nameAt >= 0 && nameAt < headerEnd) {
				String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
				String content = part.substring(headerEnd + 4, part.length() - 2);
				parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
			}
			start = next;
		}
		return parts;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1; ) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}

	static String string(JsonObject object, String name) {
		JsonElement value = object.get(name);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	/** The user's fields that lists and messages show. */
	static JsonObject brief(JsonObject user) {
		JsonObject brief = new JsonObject();
		for (String field : new String[] { "id", "name", "avatar", "gender" }) {
			if (user.has(field)) {
				brief.add(field, user.get(field));
			}
		}
		return brief;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	/**
	 * A new unread message of the category from the publisher to the user, kept unless the user is
	 * the publisher (nobody hears of their own action); answers it for the caller's further fields.
	 */
	JsonObject message(String userId, int category, JsonObject publisher, String content) {
		JsonObject message = new JsonObject();
		message.addProperty("userId", userId);
		message.addProperty("category", category);
		message.addProperty("read", false);
		message.addProperty("time", now());
		message.addProperty("content", content);
		message.add("publisher", brief(publisher));
		if (!userId.equals(string(publisher, "id"))) {
			add("messages", message);
		}
		return message;
	}

	/**
	 * The category-4 messages of a comment on a record (type 3), idea (4) or adopted idea (5) to its
	 * owner and to the user it replies to, naming what it is on by its id and title.
	 */
	void commentMessages(JsonObject comment, JsonObject from, JsonObject on, int type) {
		JsonObject data = new JsonObject();
		data.add("id", on.get("id"));
		if (on.has("title")) {
			data.add("title", on.get("title"));
		}
		for (String userId : new LinkedHashSet<>(Arrays.asList(string(on, "userId"), string(comment, "replyUserId")))) {
			if (userId != null) {
				JsonObject message = message(userId, 4, from, string(comment, "text"));
				message.addProperty("type", type);
				message.add(type == 3 ? "record" : type == 4 ? "idea" : "ideaAdopted", data);
			}
		}
	}

	static BigDecimal balance(JsonObject user) {
		return user.has("balance") ? user.get("balance").getAsBigDecimal() : BigDecimal.ZERO;
	}

	/**
	 * Changes the user's balance by the fee (money out negative, as the wallet shows it) and keeps
	 * the wallet record of that fee type, for the adopted idea when there is one; answers the record.
	 */
	JsonObject walletRecord(JsonObject user, int feeType, BigDecimal fee, JsonObject idea) {
		user.addProperty("balance", balance(user).add(fee));
		JsonObject record = new JsonObject();
		record.add("userId", user.get("id"));
		record.addProperty("feeType", feeType);
		record.addProperty("fee", fee);
		record.addProperty("time", now());
		if (idea != null) {
			JsonObject brief = new JsonObject();
			brief.add("id", idea.get("id"));
			brief.add("title", idea.get("title"));
			record.add("idea", brief);
		}
		return add("walletRecords", record);
	}

	JsonObject user(String id) throws Refusal {
		JsonObject user = id == null ? null : users.get(id);
		if (user == null) {
			throw new Refusal(1, "用户不存在");
		}
		return user;
	}

	/** Finds the user by the account id of the sign-in, or creates one from the sign-in's fields. */
	private JsonElement login(JsonObject request) throws Refusal {
		String accountId = string(request, "accountId");
		if (accountId == null || accountId.isEmpty()) {
			throw new Refusal(1, "登录失败: 没有账号");
		}
		for (JsonObject user : users.values()) {
			if (accountId.equals(string(user, "accountId"))) {
				return user;
			}
		}
		JsonObject user = new JsonObject();
		String id = "u" + (users.size() + 1);
		user.addProperty("id", id);
		user.addProperty("accountId", accountId);
		user.addProperty("openId", string(request, "openId"));
		user.addProperty("name", string(request, "name"));
		user.addProperty("avatar", string(request, "avatar"));
		user.addProperty("gender", 0);
		users.put(id, user);
		return user;
	}

	private JsonElement getProfile(JsonObject request) throws Refusal {
		return user(string(request, "id"));
	}

	/** A Qiniu upload token for the signed-in user (AK:SIGN:POLICY, the form the SDK checks). */
	private JsonElement imageToken(JsonObject request) throws Refusal {
		JsonObject user = currentUser(request);
		JsonObject policy = new JsonObject();
		policy.addProperty("scope", "upup:user/" + user.get("id").getAsString());
		policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
		String token = "upup:" + Integer.toHexString((user + policy.toString()).hashCode()) + ":"
				+ Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
		JsonObject data = new JsonObject();
		data.addProperty("id", token);
		add("tokens", data);
		JsonObject answer = new JsonObject();
		answer.addProperty("token", token);
		return answer;
	}

	/** Tells whether the app's version is older than the newest one. */
	private JsonElement checkUpdate(JsonObject request) {
		JsonObject data = new JsonObject();
		data.addProperty("update", compareVersions(string(request, "version"), latestVersion) < 0);
		return data;
	}

	static int compareVersions(String a, String b) {
		String[] x = (a == null ? "0" : a).split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? number(x[i]) : 0;
			int q = i < y.length ? number(y[i]) : 0;
			if (p != q) {
				return Integer.compare(p, q);
			}
		}
		return 0;
	}

	private static int number(String part) {
		String digits = part.replaceAll("\\D", "");
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}

	/** Starts the server on the port the system property "port" gives, 8080 when none. */
	public static void main(String[] args) throws IOException {
		BackendServer server = new BackendServer(Integer.getInteger("port", 8080));
		server.start();
		System.out.println("backend stand-in on http://127.0.0.1:" + server.getPort());
	}
}
