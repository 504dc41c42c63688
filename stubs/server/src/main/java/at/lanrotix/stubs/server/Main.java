// Stand-in for the app's backend: starts the small in-memory server on loopback and routes its requests.
package at.lanrotix.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point. {@code java -jar server.jar [port] [data.json]} or, in-process, {@link #start(int)}.
 * It listens on the loopback address only; the app's paths are {@code /rest/tenant/<key>/scoped/...}.
 */
public final class Main {
	static final ObjectMapper JSON = new ObjectMapper();
	static final String SCOPED = "/rest/tenant/";

	/** A started server: {@link #port()} is the bound port (useful with port 0), {@link #stop()} ends it. */
	public interface Running extends AutoCloseable {
		int port();

		Backend backend();

		void stop();

		@Override
		default void close() {
			stop();
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path data = args.length > 1 ? Path.of(args[1]) : null;
		Running running = start(port, data, true);
		System.out.println("Lanrotix backend stand-in listening on http://127.0.0.1:" + running.port() + "/rest/");
	}

	public static Running start(int port) throws IOException {
		return start(port, null, false);
	}

	/** In-process, on one address of the loopback range (127.0.0.0/8), as the app's tests use it. */
	public static Running start(String loopbackAddress, int port) throws IOException {
		return start(InetAddress.getByName(loopbackAddress), port, null, false);
	}

	public static Running start(int port, Path dataFile, boolean log) throws IOException {
		return start(InetAddress.getLoopbackAddress(), port, dataFile, log);
	}

	private static Running start(InetAddress address, int port, Path dataFile, boolean log) throws IOException {
		JsonNode data;
		if (dataFile != null) {
			data = JSON.readTree(Files.readAllBytes(dataFile));
		} else {
			try (InputStream in = Main.class.getResourceAsStream("/data.json")) {
				data = JSON.readTree(in);
			}
		}
		Backend backend = new Backend(data);
		Router router = new Router();
		backend.routes(router);

		HttpServer server = HttpServer.create(new InetSocketAddress(address, port), 0);
		ExecutorService pool = Executors.newFixedThreadPool(16);
		server.setExecutor(pool);
		server.createContext("/", exchange -> handle(exchange, router, log));
		server.start();
		return new Running() {
			public int port() {
				return server.getAddress().getPort();
			}

			public Backend backend() {
				return backend;
			}

			public void stop() {
				server.stop(0);
				pool.shutdownNow();
			}
		};
	}

	private static void handle(HttpExchange ex, Router router, boolean log) throws IOException {
		Resp resp;
		try {
			resp = router.dispatch(new Req(ex));
		} catch (Fail f) {
			resp = f.toResp();
		} catch (RuntimeException e) {
			e.printStackTrace();
			resp = new Fail(500, "internal_error", String.valueOf(e)).toResp();
		}
		if (log) {
			System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + resp.status);
		}
		ex.getResponseHeaders().set("Content-Type", resp.contentType);
		if (resp.body.length == 0) {
			ex.sendResponseHeaders(resp.status == 200 ? 204 : resp.status, -1);
		} else {
			ex.sendResponseHeaders(resp.status, resp.body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(resp.body);
			}
		}
		ex.close();
	}

	/** One incoming request: method, path below the tenant scope, path and query parameters, body. */
	static final class Req {
		final String method;
		final String path;
		final String tenant;
		final Headers headers;
		final Map<String, List<String>> query = new HashMap<>();
		final Map<String, String> params = new HashMap<>();
		final String body;

		Req(HttpExchange ex) throws IOException {
			method = ex.getRequestMethod().toUpperCase();
			headers = ex.getRequestHeaders();
			String raw = ex.getRequestURI().getRawPath();
			if (raw.startsWith(SCOPED) && raw.indexOf("/scoped/", SCOPED.length()) > 0) {
				int at = raw.indexOf("/scoped/", SCOPED.length());
				tenant = raw.substring(SCOPED.length(), at);
				path = raw.substring(at + "/scoped/".length());
			} else {
				tenant = null;
				path = raw.startsWith("/rest/") ? "/" + raw.substring("/rest/".length()) : raw;
			}
			String q = ex.getRequestURI().getRawQuery();
			if (q != null) {
				for (String pair : q.split("&")) {
					if (pair.isEmpty()) continue;
					int eq = pair.indexOf('=');
					String k = decode(eq < 0 ? pair : pair.substring(0, eq));
					String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
					query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
				}
			}
			body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		}

		private static String decode(String s) {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		}

		String header(String name) {
			return headers.getFirst(name);
		}

		String param(String name) {
			return params.get(name);
		}

		long longParam(String name) {
			try {
				return Long.parseLong(params.get(name));
			} catch (NumberFormatException e) {
				throw new Fail(404, "not_found", "Not a number: " + params.get(name));
			}
		}

		String queryFirst(String name) {
			List<String> v = query.get(name);
			return v == null || v.isEmpty() ? null : v.get(0);
		}

		List<String> queryAll(String name) {
			List<String> out = new ArrayList<>();
			for (String v : query.getOrDefault(name, List.of())) {
				for (String part : v.split(",")) {
					if (!part.isBlank()) out.add(part.trim());
				}
			}
			return out;
		}

		JsonNode json() {
			try {
				JsonNode node = JSON.readTree(body);
				if (node == null || node.isMissingNode()) throw new Fail(400, "body_missing", "Request body missing");
				return node;
			} catch (IOException e) {
				throw new Fail(400, "body_invalid", "Request body is not JSON: " + e.getMessage());
			}
		}

		/** A raw text body (Retrofit's scalars converter sends Strings unquoted); a JSON string is unquoted too. */
		String text() {
			String t = body.trim();
			if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
				try {
					t = JSON.readValue(t, String.class);
				} catch (IOException ignored) {
					t = t.substring(1, t.length() - 1);
				}
			}
			return t.trim();
		}
	}

	/** A response: status, content type and bytes. */
	static final class Resp {
		final int status;
		final String contentType;
		final byte[] body;

		Resp(int status, String contentType, byte[] body) {
			this.status = status;
			this.contentType = contentType;
			this.body = body;
		}

		static Resp json(Object value) {
			try {
				return new Resp(200, "application/json; charset=utf-8", JSON.writeValueAsBytes(value));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}

		static Resp text(String value) {
			return new Resp(200, "text/plain; charset=utf-8", value.getBytes(StandardCharsets.UTF_8));
		}

		static Resp empty() {
			return new Resp(200, "text/plain; charset=utf-8", new byte[0]);
		}
	}

	/** An error answer in the shape the app's ApiException reads: {exception, message, errors:[{reason, details}]}. */
	static final class Fail extends RuntimeException {
		final int status;
		final String reason;

		Fail(int status, String reason, String message) {
			super(message);
			this.status = status;
			this.reason = reason;
		}

		Resp toResp() {
			ObjectNode body = JSON.createObjectNode();
			body.put("exception", switch (status) {
				case 400 -> "ValidationException";
				case 401 -> "UnauthorizedException";
				case 403 -> "ForbiddenException";
				case 404 -> "NotFoundException";
				case 405 -> "MethodNotAllowedException";
				case 406 -> "NotAcceptableException";
				default -> "ServerException";
			});
			body.put("message", getMessage());
			ObjectNode error = body.putArray("errors").addObject();
			error.put("reason", reason);
			error.putNull("details");
			Resp json = Resp.json(body);
			return new Resp(status, json.contentType, json.body);
		}
	}

	interface Handler {
		Object handle(Req req);
	}

	/** Routes by method and path pattern; {name} segments become path parameters. */
	static final class Router {
		private final Map<String, Map<String, Handler>> routes = new LinkedHashMap<>();

		void on(String method, String pattern, Handler handler) {
			routes.computeIfAbsent(pattern, p -> new LinkedHashMap<>()).put(method, handler);
		}

		/** The matching pattern with the fewest {parameters} that has a handler for the method wins. */
		Resp dispatch(Req req) {
			String[] segments = req.path.split("/", -1);
			Handler best = null;
			Map<String, String> bestParams = null;
			boolean pathKnown = false;
			for (Map.Entry<String, Map<String, Handler>> route : routes.entrySet()) {
				Map<String, String> found = match(route.getKey().split("/", -1), segments);
				if (found == null) continue;
				pathKnown = true;
				Handler handler = route.getValue().get(req.method);
				if (handler != null && (bestParams == null || found.size() < bestParams.size())) {
					best = handler;
					bestParams = found;
				}
			}
			if (best == null) {
				if (pathKnown) throw new Fail(405, "method_not_allowed", req.method + " not allowed on " + req.path);
				throw new Fail(404, "not_found", "No endpoint " + req.method + " " + req.path);
			}
			req.params.putAll(bestParams);
			Object result = best.handle(req);
			if (result instanceof Resp) return (Resp) result;
			return result == null ? Resp.empty() : Resp.json(result);
		}

		private static Map<String, String> match(String[] pattern, String[] segments) {
			if (pattern.length != segments.length) return null;
			Map<String, String> found = new HashMap<>();
			for (int i = 0; i < pattern.length; i++) {
				String p = pattern[i];
				if (p.startsWith("{") && p.endsWith("}")) {
					found.put(p.substring(1, p.length() - 1), URLDecoder.decode(segments[i], StandardCharsets.UTF_8));
				} else if (!p.equals(segments[i])) {
					return null;
				}
			}
			return found;
		}
	}
}
