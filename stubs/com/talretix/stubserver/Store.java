/*
 * Part of the stand-in for the app's back end, which can't be had here: a small working server
 * on 127.0.0.1 that serves both of the app's services, its uploads, pages and images.
 */
package com.talretix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.function.Predicate;

/**
 * In-memory data of the stand-in server: the tables seeded from seed.json, the SMS codes issued,
 * the uploaded files and what each user has paid for. Every access runs under the server's lock.
 */
final class Store {
	static final Gson GSON = new Gson();
	/** bizType → table and id field: news 1, media article 2, people 10, film review 20. */
	static final String[][] KINDS = {{"1", "news", "newsId"}, {"2", "media", "mediaId"},
			{"10", "people", "peopleId"}, {"20", "reviews", "commentFilmId"}};

	final String base;
	final JsonObject seed;
	final Map<String, List<JsonObject>> tables = new HashMap<>();
	final Map<String, JsonObject> codes = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();
	final Set<String> paid = new HashSet<>();

	Store(String base) throws IOException {
		this.base = base;
		String text = new String(readAll(Store.class.getResourceAsStream("seed.json")), StandardCharsets.UTF_8);
		seed = GSON.fromJson(text.replace("${base}", base), JsonObject.class);
		for (String t : new String[]{"news", "movies", "people", "gifts", "accounts", "media", "reviews", "comments"}) {
			List<JsonObject> rows = list(t);
			for (JsonElement e : seed.getAsJsonArray(t)) rows.add(e.getAsJsonObject());
		}
		for (JsonElement e : seed.getAsJsonArray("users")) newUser(e.getAsJsonObject());
	}

	static byte[] readAll(InputStream in) throws IOException {
		if (in == null) throw new IOException("resource missing");
		try (InputStream i = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
			return out.toByteArray();
		}
	}

	List<JsonObject> list(String table) {
		List<JsonObject> rows = tables.get(table);
		if (rows == null) tables.put(table, rows = new ArrayList<>());
		return rows;
	}

	List<JsonObject> where(String table, Predicate<JsonObject> p) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : list(table)) if (p.test(o)) out.add(o);
		return out;
	}

	JsonObject find(String table, String idField, String id) {
		if (id == null) return null;
		for (JsonObject o : list(table)) if (id.trim().equals(s(o, idField))) return o;
		return null;
	}

	/** Appends a row under the next free id; new rows go first, so lists show the newest on top. */
	JsonObject insert(String table, String idField, JsonObject row) {
		int max = 0;
		for (JsonObject o : list(table)) max = Math.max(max, i(o, idField));
		row.addProperty(idField, max + 1);
		list(table).add(0, row);
		return row;
	}

	/** Creates a user with the starting balances, messages, gift orders and bills of newUser. */
	JsonObject newUser(JsonObject u) {
		JsonObject tpl = seed.getAsJsonObject("newUser");
		u.addProperty("moneyBalance", d(tpl, "moneyBalance"));
		u.addProperty("redPacketBalance", d(tpl, "redPacketBalance"));
		u.addProperty("accessToken", Long.toHexString(Double.doubleToLongBits(Math.random())));
		if (u.has("id")) list("users").add(u);
		else insert("users", "id", u);
		String[][] parts = {{"messages", "smsId", "sendTime"}, {"giftOrders", "giftOrderId", "dateStr"}, {"bills", "id", "createTime"}};
		for (String[] p : parts) {
			for (JsonElement e : tpl.getAsJsonArray(p[0])) {
				JsonObject row = copy(e.getAsJsonObject());
				row.addProperty("userId", i(u, "id"));
				row.addProperty(p[2], now());
				insert(p[0], p[1], row);
			}
		}
		return u;
	}

	JsonObject item(String bizType, String bizRid) {
		for (String[] k : KINDS) if (k[0].equals(bizType)) return find(k[1], k[2], bizRid);
		return null;
	}

	/** The first picture of an item, whichever field its kind keeps it in. */
	static String image(JsonObject it) {
		for (String f : new String[]{"imgPaths", "imgUrl"}) {
			if (it.has(f) && it.get(f).isJsonArray()) {
				JsonArray a = it.getAsJsonArray(f);
				return a.size() > 0 ? a.get(0).getAsString() : "";
			}
		}
		return it.has("imgAddr") ? s(it, "imgAddr") : s(it, "imgPath");
	}

	int commentCount(String bizType, String bizRid) {
		return where("comments", c -> s(c, "bizType").equals(bizType) && s(c, "bizRid").equals(bizRid)).size();
	}

	/** A film review as the lists show it. */
	JsonObject reviewRow(JsonObject r) {
		JsonObject u = find("users", "id", s(r, "userId"));
		return with(pick(r, "commentFilmId", "title", "contentTxt", "imgUrl", "hitsGoodNum", "dateStr"),
				"filmName", s(find("movies", "movieId", s(r, "filmId")), "title"),
				"nickName", s(u, "nickName"), "userImg", s(u, "userImg"),
				"commentNum", commentCount("20", s(r, "commentFilmId")));
	}

	String pageUrl(String kind, String id) {
		return base + "/page/" + kind + ".htm?id=" + id;
	}

	String saveFile(byte[] data) {
		String name = "up" + (files.size() + 1) + (data.length > 0 && data[0] == (byte) 0x89 ? ".png" : ".jpg");
		files.put(name, data);
		return base + "/img/" + name;
	}

	String areaName(String code) {
		JsonObject areas = seed.getAsJsonObject("areas");
		StringBuilder sb = new StringBuilder();
		if (code == null || code.length() < 4) return code == null ? "" : code;
		for (String c : new String[]{code.substring(0, 2) + "0000", code.substring(0, 4) + "00", code}) {
			if (areas.has(c) && sb.indexOf(s(areas, c)) < 0) sb.append(s(areas, c));
		}
		return sb.length() > 0 ? sb.toString() : code;
	}

	/** Adds a signed entry to a user's bills and moves the matching balance. */
	void bill(JsonObject user, String kind, double amount, String model) {
		boolean red = kind.equals("gain") || kind.equals("redConsume");
		String bal = red ? "redPacketBalance" : "moneyBalance";
		user.addProperty(bal, Math.round((d(user, bal) + amount) * 100) / 100.0);
		insert("bills", "id", obj("userId", i(user, "id"), "kind", kind,
				"money", (amount >= 0 ? "+" : "-") + money(Math.abs(amount)), "model", model, "createTime", now()));
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	static String money(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	static String s(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static int i(JsonObject o, String k) {
		return (int) d(o, k);
	}

	static double d(JsonObject o, String k) {
		return num(s(o, k));
	}

	static double num(String v) {
		try {
			return Double.parseDouble(v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Adds name/value pairs to o and returns it. */
	static JsonObject with(JsonObject o, Object... kv) {
		return merge(o, obj(kv));
	}

	static JsonObject copy(JsonObject o) {
		return GSON.fromJson(o, JsonObject.class);
	}

	/** Builds an object from name/value pairs; JsonElements are kept, other values become primitives. */
	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int n = 0; n + 1 < kv.length; n += 2) o.add((String) kv[n], json(kv[n + 1]));
		return o;
	}

	static JsonElement json(Object v) {
		if (v == null) return JsonNull.INSTANCE;
		if (v instanceof JsonElement) return (JsonElement) v;
		if (v instanceof Number) return new JsonPrimitive((Number) v);
		if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
		return new JsonPrimitive(v.toString());
	}

	/** Copies the named fields; "out=in" renames. Missing fields are left out. */
	static JsonObject pick(JsonObject src, String... keys) {
		JsonObject o = new JsonObject();
		for (String k : keys) {
			String[] p = k.split("=");
			JsonElement e = src.get(p[p.length - 1]);
			if (e != null) o.add(p[0], e);
		}
		return o;
	}

	static JsonArray arr(List<JsonObject> rows) {
		JsonArray a = new JsonArray();
		for (JsonObject o : rows) a.add(o);
		return a;
	}

	static JsonObject merge(JsonObject into, JsonObject from) {
		for (Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
		return into;
	}
}
