/*
 * Stand-in for the app's own backend server, which is not part of this project: a small working
 * replacement on the JDK's HTTP server, bound to 127.0.0.1, its state in memory, seeded from
 * seed.json beside this file. It takes what RequestManager sends (the request object as JSON, by
 * POST to the request's path) and answers {"code":0,"msg":...,"data":...}; a refusal is a non-zero
 * code with a message. What one call stores, the next call returns.
 */
package backend;

import com.google.gson.Gson;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendServer {

	/** A refusal: answered with its non-zero code and message. */
	static class Refusal extends Exception {
		final int code;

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
	final Map<String, JsonObject> users = new LinkedHashMap<>();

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
		endpoints.put("/userApi/user/login", this::login);
		endpoints.put("/userApi/user/getProfile", this::getProfile);
		endpoints.put("/userApi/version/checkUpdate", this::checkUpdate);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::serve);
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
		}
		byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.getResponseHeaders().set("Connection", "close");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1; ) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}

	private static String string(JsonObject object, String name) {
		JsonElement value = object.get(name);
		return value == null || value.isJsonNull() ? null : value.getAsString();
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
