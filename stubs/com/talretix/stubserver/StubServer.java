/*
 * Part of the stand-in for the app's back end, which can't be had here: a small working server
 * on 127.0.0.1 that serves both of the app's services, its uploads, pages and images.
 */
package com.talretix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's two back-end services (the content service behind
 * AppApiContact.API_HOST and the user-centre service behind API_HOST_PERSON), their two upload
 * addresses, their fixed pages, and the article pages and images their replies name. Both
 * services share one port on 127.0.0.1; a path may also carry the "/uc" prefix the app's older
 * copies and fixed pages use. Data lives in memory, seeded from seed.json at each start.
 * Payment routes answer unpaid unless test code sets a {@link PaymentGate}.
 */
public final class StubServer {
	private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();
	private static volatile StubServer running;

	/** A route's reply body: its info. A {@link Fail} gives the failure flag instead. */
	interface Handler {
		JsonElement run(Req q);
	}

	static final class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;

		Fail(String msg) {
			super(msg);
		}
	}

	/** okFlag is the flag the caller tests; failShape: 'S' string info, 'M' {Msg,msg}, 'N' null. */
	private static final class Route {
		final String okFlag;
		final char failShape;
		final Handler h;

		Route(String okFlag, char failShape, Handler h) {
			this.okFlag = okFlag;
			this.failShape = failShape;
			this.h = h;
		}
	}

	/** One request's fields (query string, form body or multipart) and uploaded files. */
	static final class Req {
		final String path;
		final Map<String, String> p = new HashMap<>();
		final Map<String, byte[]> files = new HashMap<>();
		final Store d;

		Req(String path, Store d) {
			this.path = path;
			this.d = d;
		}

		String s(String k) {
			String v = p.get(k);
			return v == null ? "" : v.trim();
		}

		String need(String k, String msg) {
			if (s(k).isEmpty()) throw new Fail(msg);
			return s(k);
		}

		int i(String k, int def) {
			try {
				return Integer.parseInt(s(k));
			} catch (NumberFormatException e) {
				return def;
			}
		}

		JsonObject optUser() {
			return d.find("users", "id", p.get("userId"));
		}

		JsonObject user() {
			JsonObject u = optUser();
			if (u == null) throw new Fail("请先登录");
			return u;
		}
	}

	private final Map<String, Route> routes = new HashMap<>();
	private final Map<String, Function<Req, String>> pages = new HashMap<>();
	private final HttpServer server;
	private final ExecutorService pool = Executors.newFixedThreadPool(4);
	private final Store d;
	private final String base;

	private StubServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		d = new Store(base);
		new ContentRoutes(this, d);
		new UserRoutes(this, d);
		server.createContext("/", this::serve);
		server.setExecutor(pool);
		server.start();
		running = this;
	}

	/** Starts a server on 127.0.0.1 (port 0 = any free port), seeded afresh. */
	public static StubServer start(int port) throws IOException {
		return new StubServer(port);
	}

	/** The base address, e.g. http://127.0.0.1:8089, for the "media.server" property. */
	public String baseUrl() {
		return base;
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	/** The last SMS code issued for a mobile number by any server in this JVM, or null. */
	public static String lastSmsCode(String mobile) {
		return LAST_CODES.get(mobile);
	}

	/** For test code only: runs change on the tables (users, accounts, media, ...) of the server started last, under its lock. */
	public static void edit(Consumer<Map<String, List<JsonObject>>> change) {
		synchronized (running.d) {
			change.accept(running.d.tables);
		}
	}

	static void smsSent(String mobile, String code) {
		LAST_CODES.put(mobile, code);
		System.out.println("SMS code for " + mobile + ": " + code);
	}

	public static void main(String[] args) throws IOException {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Stub server listening at " + s.baseUrl());
	}

	void on(String path, String okFlag, char failShape, Handler h) {
		routes.put(path, new Route(okFlag, failShape, h));
	}

	void page(String path, Function<Req, String> html) {
		pages.put(path, html);
	}

	private void serve(HttpExchange x) throws IOException {
		try {
			String path = x.getRequestURI().getPath();
			if (path.startsWith("/uc/")) path = path.substring(3);
			Req q = new Req(path, d);
			form(x.getRequestURI().getRawQuery(), q.p);
			byte[] body = Store.readAll(x.getRequestBody());
			String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
			if (type.startsWith("multipart/")) multipart(body, type, q);
			else form(new String(body, StandardCharsets.UTF_8), q.p);
			if (path.startsWith("/img/")) {
				byte[] img;
				synchronized (d) {
					img = d.files.get(path.substring(5));
				}
				if (img == null && path.matches("/img/\\w+\\.png")) {
					img = Store.readAll(StubServer.class.getResourceAsStream(path.substring(5)));
				}
				send(x, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", img);
				return;
			}
			Function<Req, String> page = pages.get(path);
			Route r = routes.get(path);
			String out;
			synchronized (d) {
				out = page != null ? page.apply(q) : r != null ? reply(r, q) : null;
			}
			if (out == null) send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			else send(x, 200, page != null ? "text/html; charset=UTF-8" : "application/json; charset=UTF-8",
					out.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static String reply(Route r, Req q) {
		JsonObject env = new JsonObject();
		try {
			JsonElement info = r.h.run(q);
			env.addProperty("flag", r.okFlag);
			env.add("info", info);
		} catch (Fail f) {
			env.addProperty("flag", "fail");
			env.add("info", r.failShape == 'S' ? new JsonPrimitive(f.getMessage())
					: r.failShape == 'M' ? Store.obj("Msg", f.getMessage(), "msg", f.getMessage(), "success", "false") : null);
		}
		return env.toString();
	}

	private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
		if (body == null) {
			status = 404;
			body = new byte[0];
		}
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(body);
		}
	}

	private static void form(String s, Map<String, String> into) {
		if (s == null || s.isEmpty()) return;
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			if (eq <= 0) continue;
			into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
					URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
	private static final Pattern NAME = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"");
	private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

	/** multipart/form-data: parts with a filename go to files, the others to fields. */
	private static void multipart(byte[] body, String type, Req q) {
		Matcher b = BOUNDARY.matcher(type);
		if (!b.find()) return;
		byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, delim, 0);
		while (at >= 0) {
			int start = at + delim.length + 2;
			int next = indexOf(body, delim, start);
			int head = indexOf(body, gap, start);
			if (next < 0 || head < 0 || head > next) break;
			String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
			Matcher n = NAME.matcher(headers);
			if (n.find()) {
				if (FILENAME.matcher(headers).find()) q.files.put(n.group(1), content);
				else q.p.put(n.group(1), new String(content, StandardCharsets.UTF_8));
			}
			at = next;
		}
	}

	private static int indexOf(byte[] a, byte[] key, int from) {
		outer:
		for (int i = Math.max(0, from); i <= a.length - key.length; i++) {
			for (int j = 0; j < key.length; j++) if (a[i + j] != key[j]) continue outer;
			return i;
		}
		return -1;
	}
}
