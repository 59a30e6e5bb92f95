/*
 * Part of the stand-in for the app's back end, which can't be had here: a small working server
 * on 127.0.0.1 that serves both of the app's services, its uploads, pages and images.
 */
package com.talretix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import static com.talretix.stubserver.Store.d;
import static com.talretix.stubserver.Store.i;
import static com.talretix.stubserver.Store.money;
import static com.talretix.stubserver.Store.num;
import static com.talretix.stubserver.Store.obj;
import static com.talretix.stubserver.Store.pick;
import static com.talretix.stubserver.Store.s;
import static com.talretix.stubserver.Store.with;

/**
 * Routes of the content service (AppApiService): feeds, details, film reviews, comments, likes,
 * the article pages, and the payment routes, which answer unpaid unless the PaymentGate pays.
 */
final class ContentRoutes {
	private static final String[][] PAGES = {{"news", "news", "newsId"}, {"media", "media", "mediaId"},
			{"review", "reviews", "commentFilmId"}, {"people", "people", "peopleId"}};
	private final Store d;

	ContentRoutes(StubServer s, Store d) {
		this.d = d;
		s.on("/news.htm", "success", 'N', q -> obj("bizType", 1, "banner", banner("news"),
				"list", page(d.list("news"), q, this::newsRow)));
		s.on("/movie.htm", "success", 'N', q -> obj("bizType", 1, "banner", banner("movie"),
				"movieList", page(d.list("movies"), q, m -> with(pick(m, "movieId", "title", "mobileTitle", "imgPath",
						"score", "playCnt"), "commentNum", filmReviews(s(m, "movieId")).size()))));
		s.on("/appPeople/getFasionVS.htm", "success", 'N', q -> {
			List<JsonObject> rows = new ArrayList<>(d.list("people"));
			rows.sort(Comparator.comparingDouble(p -> -d(p, q.i("type", 1) == 2 ? "publicTime" : "hits")));
			return obj("bizType", 1, "banner", banner("persons"), "listMap", page(rows, q, p -> with(pick(p, "peopleId",
					"title", "nickName", "imgAddr", "hits", "publicTime"), "commentNum", d.commentCount("10", s(p, "peopleId")))));
		});
		s.on("/giftView/giftShow.htm", "success", 'N', q -> obj("bizType", 1, "banner", banner("gift"),
				"list", page(d.list("gifts"), q, g -> pick(g, "giftId", "name", "descripOneSentence", "giftNum", "marketPrice", "imageUrl"))));
		s.on("/personalMedia/media.htm", "success", 'N', q -> obj("bizType", 2, "banner", banner("media"),
				"mediaList", page(approved("media"), q, this::mediaRow)));
		s.on("/appPeople/detail.htm", "success", 'N', q -> {
			JsonObject p = found(d.find("people", "peopleId", q.s("peopleId")));
			p.addProperty("hits", i(p, "hits") + 1);
			List<JsonObject> others = d.where("people", o -> o != p);
			return with(pick(p, "title", "summary", "videoAddr", "hits", "hitsGood"), "bizType", 10, "favorite", 0,
					"commentBases", new JsonArray(),
					"mediaList", page(others, null, o -> pick(o, "peopleId", "title", "videoAddr", "imgAddr", "publicTime", "hits")));
		});
		s.on("/news/detail.htm", "success", 'N', q -> {
			JsonObject n = found(d.find("news", "newsId", q.s("bizRid")));
			JsonObject info = pick(n, "title", "summary", "publicTime=dateStr", "hitsGoodNum=hitsGood");
			info.addProperty("hitsNum", i(n, "hits") + 1);
			return detail(q, "1", n, info, d.where("news", o -> o != n), o -> with(pick(o, "newsId", "title", "dateStr"), "imgPath", Store.image(o)));
		});
		s.on("/personalMedia/mediaDetail.htm", "success", 'N', q -> {
			JsonObject m = found(d.find("media", "mediaId", q.s("bizRid")));
			JsonObject acc = d.find("accounts", "accountId", s(m, "accountId"));
			JsonObject info = pick(m, "title", "hitsGoodNum=hitsGood", "passTime=dataStr", "creatorId=accountId");
			Store.merge(info, pick(acc == null ? new JsonObject() : acc, "name", "headImgPath"));
			return detail(q, "2", m, info, d.where("media", o -> o != m && i(o, "status") == 3),
					o -> with(pick(o, "mediaId", "title", "passTime=dataStr"), "imgPath", Store.image(o)));
		});
		s.on("/appcommentfilm/detail.htm", "success", 'N', q -> {
			JsonObject r = found(d.find("reviews", "commentFilmId", q.s("bizRid")));
			JsonObject author = d.find("users", "id", s(r, "userId"));
			JsonObject info = pick(r, "title", "hitsGoodNum", "passTime=dateStr", "authorId=userId");
			info.addProperty("movieName", s(d.find("movies", "movieId", s(r, "filmId")), "title"));
			Store.merge(info, pick(author == null ? new JsonObject() : author, "name=nickName", "headImgPath=userImg"));
			return detail(q, "20", r, info, d.where("reviews", o -> o != r && i(o, "status") == 3),
					o -> with(pick(o, "commentFilmId", "title", "dateStr"), "imgPath", Store.image(o)));
		});
		s.on("/appcommentfilm/appAddOrUpdateReleaseFilm.htm", "success", 'S', q -> {
			JsonObject u = q.user();
			if (!q.s("oper").equals("add")) throw new StubServer.Fail("不支持的操作");
			JsonObject film = d.find("movies", "movieId", q.s("filmId"));
			if (film == null) throw new StubServer.Fail("请选择影片");
			JsonArray imgs = new JsonArray();
			imgs.add(film.get("imgPath"));
			d.insert("reviews", "commentFilmId", obj("filmId", i(film, "movieId"), "userId", i(u, "id"),
					"title", q.need("title", "请填写标题"), "contentTxt", q.s("contentTxt"), "score", num(q.s("score")),
					"priceId", q.s("priceId"), "imgUrl", imgs, "hitsGoodNum", 0, "dateStr", Store.now(), "status", 2));
			return new JsonPrimitive("发布成功，等待审核");
		});
		s.on("/appcommentfilm/showFilmExpression.htm", "success", 'N', q -> {
			JsonObject film = d.find("movies", "movieId", q.s("id"));
			JsonArray out = new JsonArray();
			if (film != null) for (JsonElement l : film.getAsJsonArray("labels")) out.add(obj("id", out.size() + 1, "contentTxt", l));
			return out;
		});
		s.on("/personalMedia/mediaDetailByAccountId.htm", "success", 'N', q -> {
			JsonObject acc = found(d.find("accounts", "accountId", q.s("creatorId")));
			List<JsonObject> mine = d.where("media", m -> i(m, "status") == 3 && s(m, "accountId").equals(s(acc, "accountId")));
			return obj("bizType", 2, "mediaPersonlAccount", pick(acc, "name", "summary", "headImgPath"),
					"personalMediaBases", page(mine, q, m -> with(pick(m, "mediaId", "title", "imgPaths", "hits", "dataStr"),
							"commentNum", d.commentCount("2", s(m, "mediaId")))));
		});
		s.on("/appcommentfilm/appShowMovies.htm", "success", 'N', q ->
				page(d.list("movies"), q, m -> pick(m, "filmId=movieId", "imgPath", "title")));
		s.on("/appcommentfilm/appCommentFilmShow.htm", "success", 'N', q -> obj("bizType", 1, "banner", banner("comment"),
				"list", page(approved("reviews"), q, d::reviewRow)));
		s.on("/appcommentfilm/appShowTheCommentFilm.htm", "success", 'N', q -> userFilm(q, false));
		s.on("/appcommentfilm/appShowTheComment.htm", "success", 'N', q -> userFilm(q, true));
		s.on("/comment/addCommentBase.htm", "success", 'S', q -> {
			JsonObject u = q.user();
			found(d.item(q.s("bizType"), q.s("bizRid")));
			d.insert("comments", "commentId", obj("userId", i(u, "id"), "bizType", q.i("bizType", 0), "bizRid", q.i("bizRid", 0),
					"commentTxt", q.need("commentTxt", "请输入评论内容"), "dateStr", Store.now(), "likes", 0));
			return new JsonPrimitive("评论成功");
		});
		s.on("/comment/updateCommentNum.htm", "success", 'S', q -> {
			JsonObject c = found(d.find("comments", "commentId", q.s("commentId")));
			c.addProperty("likes", i(c, "likes") + 1);
			return new JsonPrimitive("success");
		});
		s.on("/comment/getHotComment.htm", "success", 'N', q ->
				page(comments(q.s("bizType"), q.s("bizRid")), q, this::commentRow));
		// Billing: a payment that passes its checks answers unpaid unless the PaymentGate pays (test code only).
		s.on("/pay/fee.htm", "success", 'M', q -> charge(q, q.s("payMode").equals("2") ? "red" : "pwd"));
		s.on("/pay/autoFee.htm", "success", 'M', q -> charge(q, "auto"));
		s.on("/share/registerTerrace.htm", "true", 'M', q -> charge(q, "partner"));
		s.on("/appPay/charge/alipay.htm", "success", 'M', q -> charge(q, "alipay"));
		for (String[] k : PAGES) s.page("/page/" + k[0] + ".htm", q -> article(d.find(k[1], k[2], q.s("id"))));
		s.page("/appOwnMedia/getMediaDetail.htm", q -> article(d.find("media", "mediaId", q.s("mediaId"))));
		s.page("/appReg/goRegister.htm", q -> html("用户服务协议", s(d.seed, "agreement")));
	}

	private static JsonObject found(JsonObject o) {
		if (o == null) throw new StubServer.Fail("内容不存在");
		return o;
	}

	private JsonArray banner(String feed) {
		return d.seed.getAsJsonObject("banners").getAsJsonArray(feed);
	}

	/** Page pageIndex (from 1) of pageSize rows (10 if absent); with no request, the first 3. */
	static JsonArray page(List<JsonObject> rows, StubServer.Req q, Function<JsonObject, JsonObject> row) {
		int size = q == null ? 3 : q.i("pageSize", 10);
		int from = q == null ? 0 : (Math.max(1, q.i("pageIndex", 1)) - 1) * Math.max(1, size);
		JsonArray out = new JsonArray();
		for (int n = from; n < rows.size() && n < from + size; n++) out.add(row.apply(rows.get(n)));
		return out;
	}

	private List<JsonObject> approved(String table) {
		return d.where(table, o -> i(o, "status") == 3);
	}

	private List<JsonObject> filmReviews(String filmId) {
		return d.where("reviews", r -> i(r, "status") == 3 && s(r, "filmId").equals(filmId));
	}

	List<JsonObject> comments(String bizType, String bizRid) {
		return d.where("comments", c -> s(c, "bizType").equals(bizType) && s(c, "bizRid").equals(bizRid));
	}

	private JsonObject newsRow(JsonObject n) {
		return with(pick(n, "newsId", "title", "contentTxt=summary", "dateStr", "hitsGood", "hits", "imgPaths"),
				"commentNum", d.commentCount("1", s(n, "newsId")));
	}

	private JsonObject mediaRow(JsonObject m) {
		return with(pick(m, "mediaId", "title", "imgPaths", "hits"),
				"name", s(d.find("accounts", "accountId", s(m, "accountId")), "name"),
				"commentNum", d.commentCount("2", s(m, "mediaId")));
	}

	private JsonObject commentRow(JsonObject c) {
		JsonObject u = d.find("users", "id", s(c, "userId"));
		return obj("commentId", s(c, "commentId"), "nickName", s(u, "nickName"), "userImg", s(u, "userImg"),
				"commentTxt", s(c, "commentTxt"), "dateStr", s(c, "dateStr"), "commentNum", i(c, "likes"));
	}

	/** An author's approved reviews, or the comments the author wrote. */
	private JsonObject userFilm(StubServer.Req q, boolean replies) {
		String uid = q.s("userId");
		JsonObject u = d.find("users", "id", uid);
		List<JsonObject> films = d.where("reviews", r -> i(r, "status") == 3 && s(r, "userId").equals(uid));
		List<JsonObject> said = d.where("comments", c -> s(c, "userId").equals(uid));
		JsonArray list = replies ? page(said, q, c -> {
			JsonObject it = d.item(s(c, "bizType"), s(c, "bizRid"));
			JsonArray img = new JsonArray();
			img.add(new JsonPrimitive(it == null ? "" : Store.image(it)));
			return obj("commentTxt", s(c, "commentTxt"), "dateStr", s(c, "dateStr"), "imgUrl", img, "title", s(it, "title"));
		}) : page(films, q, d::reviewRow);
		return obj("commentFilmCnt", films.size(), "commentBaseCnt", said.size(), "nickName", s(u, "nickName"),
				"userImg", s(u, "userImg"), "list", list);
	}

	/** The detail reply; the read counts a visit and, for a known user, writes the history. */
	private JsonObject detail(StubServer.Req q, String bizType, JsonObject it, JsonObject info,
							  List<JsonObject> related, Function<JsonObject, JsonObject> relRow) {
		String id = s(it, idField(bizType));
		it.addProperty("hits", i(it, "hits") + 1);
		JsonObject u = q.optUser();
		if (u != null) {
			d.list("history").removeIf(h -> s(h, "userId").equals(s(u, "id")) && s(h, "bizType").equals(bizType) && s(h, "bizRid").equals(id));
			d.insert("history", "historyId", obj("userId", i(u, "id"), "bizType", Integer.parseInt(bizType),
					"bizRid", Integer.parseInt(id), "dateStr", Store.now()));
		}
		boolean fav = u != null && !d.where("favorites", f -> s(f, "userId").equals(s(u, "id"))
				&& s(f, "bizType").equals(bizType) && s(f, "bizRid").equals(id)).isEmpty();
		String kind = bizType.equals("1") ? "news" : bizType.equals("2") ? "media" : "review";
		Store.merge(info, obj("bizType", Integer.parseInt(bizType), "bizRid", id, "url", d.pageUrl(kind, id),
				"shareUrl", d.pageUrl(kind, id), "commentNum", d.commentCount(bizType, id), "isFavorite", fav ? 1 : 0));
		List<JsonObject> hot = comments(bizType, id);
		return obj("newsInfo", info, "pay", pay(u, bizType, id, it), "payFirm", obj("partners", d.seed.get("partners")),
				"commentInfo", page(hot, null, this::commentRow), "relateInfo", page(related, null, relRow));
	}

	private static String idField(String bizType) {
		for (String[] k : Store.KINDS) if (k[0].equals(bizType)) return k[2];
		return "id";
	}

	/** routeFlag "1" opens the full text (free or paid for); "6" charges through autoFee; "2" shows the pay sheet. */
	private JsonObject pay(JsonObject u, String bizType, String id, JsonObject it) {
		double price = d(it, "price");
		boolean open = price <= 0 || u != null && d.paid.contains(s(u, "id") + "|" + bizType + "|" + id);
		String route = open ? "1" : u != null && s(u, "isAutoPay").equals("1") ? "6" : "2";
		return obj("priceId", id, "priceMoney", money(price), "priceRedPacket", money(price), "priceMode", "1",
				"msg", "", "code", u == null ? "10005" : "0", "priceName", s(it, "title"),
				"balanceMoney", money(d(u, "moneyBalance")), "balanceRedPacket", money(d(u, "redPacketBalance")),
				"bizRid", id, "bizType", bizType, "donates", "0", "routeFlag", route, "PayFeeOtherParams", "");
	}

	/**
	 * The billing service. The checks that the app's own mistakes meet answer with their own
	 * message first; a payment that passes them is unpaid unless the gate pays, and then balances,
	 * bills and the unlock follow.
	 */
	private JsonObject charge(StubServer.Req q, String how) {
		JsonObject u = q.user();
		String key = s(u, "id") + "|" + q.s("bizType") + "|" + q.s("bizRid");
		JsonObject it = d.item(q.s("bizType"), q.s("bizRid"));
		if (how.equals("alipay") && (it == null || !q.s("from").equals("4"))) {
			double amount = num(q.s("money"));
			if (amount <= 0) throw new StubServer.Fail("金额无效");
			if (!PaymentGate.current().pay(q.path, Collections.unmodifiableMap(q.p))) throw new StubServer.Fail("未支付");
			d.bill(u, "charge", amount, "充值");
			return obj("tradeNO", "T" + System.currentTimeMillis(), "amount", money(amount), "productName", "充值");
		}
		double price = d(found(it), "price");
		String what = "购买:" + s(it, "title");
		boolean bill = !d.paid.contains(key) && !how.equals("alipay");
		JsonObject partner = null;
		if (bill) {
			if (how.equals("partner")) {
				for (JsonElement e : d.seed.getAsJsonArray("partners")) {
					if (s(e.getAsJsonObject(), "id").equals(q.s("outPlatId"))) partner = e.getAsJsonObject();
				}
				found(partner);
			} else if (how.equals("red")) {
				if (d(u, "redPacketBalance") < price) throw new StubServer.Fail("红包余额不足");
			} else {
				if (how.equals("pwd") && (s(u, "payPwd").isEmpty() || !s(u, "payPwd").equals(q.s("payPwd")))) {
					throw new StubServer.Fail("支付密码错误");
				}
				if (how.equals("auto") && !s(u, "isAutoPay").equals("1")) throw new StubServer.Fail("未开启自动支付");
				if (d(u, "moneyBalance") < price) throw new StubServer.Fail("账户余额不足");
			}
		}
		if (!PaymentGate.current().pay(q.path, Collections.unmodifiableMap(q.p))) throw new StubServer.Fail("未支付");
		if (bill && partner != null) d.bill(u, "gain", d(partner, "redPacket"), s(partner, "name") + "红包");
		if (bill) d.bill(u, partner != null || how.equals("red") ? "redConsume" : "consume", -price, what);
		d.paid.add(key);
		return obj("success", "true", "msg", "支付成功", "tradeNO", "T" + System.currentTimeMillis(), "amount", money(price));
	}

	private static String article(JsonObject it) {
		if (it == null) return null;
		String body = s(it, "contentTxt").isEmpty() ? s(it, "summary") : s(it, "contentTxt");
		return html(s(it, "title"), "<h1>" + esc(s(it, "title")) + "</h1><p>" + esc(body) + "</p>");
	}

	private static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
				+ body + "</body></html>";
	}

	private static String esc(String t) {
		return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
