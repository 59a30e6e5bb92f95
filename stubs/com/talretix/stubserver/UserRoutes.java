/*
 * Part of the stand-in for the app's back end, which can't be had here: a small working server
 * on 127.0.0.1 that serves both of the app's services, its uploads, pages and images.
 */
package com.talretix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import static com.talretix.stubserver.ContentRoutes.page;
import static com.talretix.stubserver.Store.d;
import static com.talretix.stubserver.Store.i;
import static com.talretix.stubserver.Store.money;
import static com.talretix.stubserver.Store.num;
import static com.talretix.stubserver.Store.obj;
import static com.talretix.stubserver.Store.pick;
import static com.talretix.stubserver.Store.s;
import static com.talretix.stubserver.Store.with;

/**
 * Routes of the user-centre service (AppPersonService) and its two multipart uploads: SMS codes,
 * register, login, passwords, profile, addresses, messages, footprints, comments, gifts, wallet,
 * film reviews and the self-media account.
 */
final class UserRoutes {
	private static final SecureRandom RANDOM = new SecureRandom();
	private static final long CODE_LIFE_MS = 10 * 60 * 1000;
	private static final String PWD = "[0-9a-zA-Z]{6,16}";
	private final Store d;

	UserRoutes(StubServer s, Store d) {
		this.d = d;
		s.on("/appRandom/randomMobileCode.htm", "success", 'M', q -> {
			String mobile = q.need("mobile", "请输入手机号");
			if (!mobile.matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
			int type = q.i("donateRentId", 0);
			if (type == 0 && byMobile(mobile) != null) throw new StubServer.Fail("该手机号已注册");
			if (type != 0 && byMobile(mobile) == null) throw new StubServer.Fail("该手机号未注册");
			String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
			String key = UUID.randomUUID().toString().replace("-", "");
			d.codes.put(key, obj("mobile", mobile, "code", code, "type", type, "time", System.currentTimeMillis(), "checked", false));
			// No text message is sent here; smsSent only records the code for
			// StubServer.lastSmsCode and prints it to standard output, whereas the real service
			// delivers it to the phone.
			StubServer.smsSent(mobile, code);
			return obj("huoRegisterMobileRandomName", key, "Msg", "验证码已发送");
		});
		s.on("/appReg/validateMobileCode.htm", "success", 'M', q -> {
			code(q, null).addProperty("checked", true);
			return obj("Msg", "验证成功");
		});
		s.on("/appReg/addUser.htm", "success", 'M', q -> {
			String mobile = q.need("phone", "请输入手机号");
			JsonObject c = code(q, mobile);
			if (i(c, "type") != 0 || byMobile(mobile) != null) throw new StubServer.Fail("该手机号已注册");
			String pwd = password(q.s("password"));
			d.codes.remove(q.s("huoRegisterMobileRandomName"));
			JsonObject u = d.newUser(obj("mobile", mobile, "password", pwd, "nickName", "用户" + mobile.substring(7),
					"userName", "", "sex", 0, "birthday", "", "userImg", ""));
			return obj("userId", s(u, "id"), "imgUrl", s(u, "userImg"), "nickName", s(u, "nickName"), "accessToken", s(u, "accessToken"));
		});
		s.on("/appReg/userLogin.htm", "success", 'M', q -> {
			JsonObject u = byMobile(q.s("loginId"));
			if (u == null || !s(u, "password").equals(q.s("userPwd"))) throw new StubServer.Fail("手机号或密码错误");
			return obj("userId", s(u, "id"), "imgUrl", s(u, "userImg"), "nickName", s(u, "nickName"),
					"accessToken", s(u, "accessToken"), "payPwdFlag", s(u, "payPwd").isEmpty() ? "0" : "1");
		});
		s.on("/appPwd/goPwdForget.htm", "success", 'S', q -> {
			JsonObject u = byMobile(q.s("mobile"));
			String key = null;
			for (String k : d.codes.keySet()) {
				JsonObject c = d.codes.get(k);
				if (s(c, "mobile").equals(q.s("mobile")) && s(c, "checked").equals("true") && i(c, "type") == 2 && live(c)) key = k;
			}
			if (u == null || key == null) throw new StubServer.Fail("请先验证手机号");
			u.addProperty("password", password(q.s("newpassword")));
			d.codes.remove(key);
			return new JsonPrimitive("密码修改成功");
		});
		s.on("/appPwd/updatePayPwd.htm", "success", 'M', q -> {
			JsonObject u = q.user();
			String pwd = q.s("pwd1");
			if (!pwd.matches("\\d{6}")) throw new StubServer.Fail("支付密码为6位数字");
			if (!pwd.equals(q.s("pwd2"))) throw new StubServer.Fail("两次输入的密码不一致");
			if (q.s("setPwdMode").equals("1") && !s(u, "payPwd").equals(q.s("oldPwd"))) throw new StubServer.Fail("原支付密码错误");
			u.addProperty("payPwd", pwd);
			return obj("Msg", "设置成功");
		});
		s.on("/appPersonal/modifyUserPassword.htm", "success", 'M', q -> {
			JsonObject u = q.user();
			if (!s(u, "password").equals(q.s("userPassword"))) throw new StubServer.Fail("原密码错误");
			u.addProperty("password", password(q.s("reUserPassword")));
			return obj("Msg", "修改成功");
		});
		s.on("/appPersonal/getBaseInfo.htm", "success", 'M', q -> {
			JsonObject u = q.user();
			String id = s(u, "id");
			JsonObject acc = account(id);
			return obj("filmCount", mine("reviews", id).size(), "giftCount", mine("giftOrders", id).size(),
					"commentCount", mine("comments", id).size(),
					"mediaCount", acc == null ? 0 : d.where("media", m -> s(m, "accountId").equals(s(acc, "accountId"))).size(),
					"moneyBalance", money(d(u, "moneyBalance")), "redPacketBalance", money(d(u, "redPacketBalance")),
					"accountStatus", acc == null ? 0 : i(acc, "status"));
		});
		profile(s, "/appPersonal/modifyNickName.htm", "nickName", ".+");
		profile(s, "/appPersonal/modifyUserName.htm", "userName", ".+");
		profile(s, "/appPersonal/modifySex.htm", "sex", "[12]");
		profile(s, "/appPersonal/modifyBirthday.htm", "birthday", "\\d{4}-\\d{1,2}-\\d{1,2}");
		s.on("/appPersonal/savePic.htm", "success", 'S', q -> {
			JsonObject u = q.user();
			byte[] img = q.files.get("fileImage");
			if (img == null || img.length == 0) throw new StubServer.Fail("请选择图片");
			u.addProperty("userImg", d.saveFile(img));
			return obj("imgUrl", s(u, "userImg"));
		});
		s.on("/appSso/SSOAuth/setAutoPay.htm", "success", 'S', q -> {
			JsonObject u = q.user();
			if (!q.s("isAutoPay").matches("[01]")) throw new StubServer.Fail("参数错误");
			u.addProperty("isAutoPay", q.s("isAutoPay"));
			return new JsonPrimitive("设置成功");
		});
		s.on("/appuser/appUserShow.htm", "success", 'N', q -> {
			JsonObject u = q.user();
			List<JsonObject> adr = mine("addresses", s(u, "id"));
			JsonObject def = null;
			for (JsonObject a : adr) if (s(a, "isFirst").equals("1")) def = a;
			return obj("user", with(pick(u, "id", "userName", "nickName", "mobile", "sex", "userImg", "birthday"),
					"payPwdFlag", s(u, "payPwd").isEmpty() ? 0 : 1, "addressList", Store.arr(adr)), "defAdr", def);
		});
		s.on("/appuser/appInsertUserAdr.htm", "success", 'S', q -> {
			JsonObject u = q.user();
			d.insert("addresses", "id", address(q, u, obj("userId", s(u, "id"), "status", "1", "remark", "",
					"reciverTel", "", "createTime", Store.now())));
			return new JsonPrimitive("添加成功");
		});
		s.on("/appuser/appUpdateUserAdr.htm", "success", 'S', q -> {
			JsonObject u = q.user();
			JsonObject a = d.find("addresses", "id", q.s("id"));
			if (a == null || !s(a, "userId").equals(s(u, "id"))) throw new StubServer.Fail("地址不存在");
			address(q, u, a);
			return new JsonPrimitive("修改成功");
		});
		s.on("/appuser/appDeleteUserAdr.htm", "success", 'M', q -> {
			d.list("addresses").remove(found(d.find("addresses", "id", q.s("addressId"))));
			return obj("Msg", "删除成功");
		});
		s.on("/appSms/goSmsBase.htm", "success", 'N', q -> obj("list", page(mine("messages", q.s("userId")), q,
				m -> pick(m, "smsId", "title", "content", "sendTime"))));
		s.on("/appSms/delSmsBase.htm", "success", 'S', q -> {
			d.list("messages").remove(found(d.find("messages", "smsId", q.s("smsId"))));
			return new JsonPrimitive("删除成功");
		});
		s.on("/appuser/appShowMyComment.htm", "success", 'N', q -> obj("list", page(mine("comments", q.s("userId")), q,
				c -> with(pick(c, "commentId", "commentTxt", "dateStr"), "bizRname", s(d.item(s(c, "bizType"), s(c, "bizRid")), "title")))));
		s.on("/appuser/appDeleteMyComment.htm", "success", 'M', q -> {
			d.list("comments").remove(found(d.find("comments", "commentId", q.s("commentId"))));
			return obj("Msg", "删除成功");
		});
		s.on("/favorite/appFavorite.htm", "success", 'S', q -> {
			JsonObject u = q.user();
			if (d.item(q.s("bizType"), q.s("bizRid")) == null) throw new StubServer.Fail("内容不存在");
			List<JsonObject> had = d.where("favorites", f -> s(f, "userId").equals(s(u, "id"))
					&& s(f, "bizType").equals(q.s("bizType")) && s(f, "bizRid").equals(q.s("bizRid")));
			d.list("favorites").removeAll(had);
			if (q.i("collectStatus", 0) == 1) return new JsonPrimitive("已取消收藏");
			d.insert("favorites", "id", obj("userId", i(u, "id"), "bizType", q.i("bizType", 0), "bizRid", q.i("bizRid", 0), "dateStr", Store.now()));
			return new JsonPrimitive("收藏成功");
		});
		s.on("/appHistory/collectionList.htm", "success", 'N', q -> obj("list", page(mine("favorites", q.s("userId")), q, f -> footprint(f, "id"))));
		s.on("/appHistory/historyList.htm", "success", 'N', q -> obj("list", page(mine("history", q.s("userId")), q, h -> footprint(h, "historyId"))));
		s.on("/appHistory/delCollection.htm", "success", 'S', q -> {
			for (JsonElement e : listParam(q)) {
				JsonObject k = e.getAsJsonObject();
				d.list("favorites").removeIf(f -> s(f, "userId").equals(s(k, "userId"))
						&& s(f, "bizType").equals(s(k, "bizType")) && s(f, "bizRid").equals(s(k, "bizRid")));
			}
			return new JsonPrimitive("删除成功");
		});
		s.on("/appHistory/delHistory.htm", "success", 'S', q -> {
			Set<String> ids = new HashSet<>();
			for (JsonElement e : listParam(q)) ids.add(e.getAsString());
			d.list("history").removeIf(h -> ids.contains(s(h, "historyId")));
			return new JsonPrimitive("删除成功");
		});
		s.on("/userFeedback/insert.htm", "success", 'S', q -> {
			d.insert("feedback", "id", obj("userId", q.s("userId"), "content", q.need("content", "请填写反馈内容"),
					"contact", q.s("contact"), "createTime", Store.now()));
			return new JsonPrimitive("提交成功");
		});
		s.on("/appuser/appSaveAccuseBase.htm", "success", 'S', q -> {
			found(d.item(q.s("bizType"), q.s("bizRid")));
			d.insert("reports", "id", obj("bizType", q.s("bizType"), "bizRid", q.s("bizRid"), "informantId", q.s("informantId"),
					"informantContact", q.s("informantContact"), "informantIp", q.s("informantIp"), "remark", q.s("remark")));
			return new JsonPrimitive("举报成功");
		});
		String[][] bills = {{"/appMyWallet/wallet-account-accountlist.htm", "charge consume crash income"},
				{"/appMyWallet/wallet-account-incomelist.htm", "income"}, {"/appMyWallet/wallet-account-consumelist.htm", "consume"},
				{"/appMyWallet/wallet-account-crashlist.htm", "crash"}, {"/appMyWallet/wallet-account-chargelist.htm", "charge"},
				{"/appMyRedPacket/myRedPacketList.htm", "gain redConsume"}, {"/appMyRedPacket/getGainRed.htm", "gain"},
				{"/appMyRedPacket/getConsumeRed.htm", "redConsume"}};
		for (String[] b : bills) {
			List<String> kinds = Arrays.asList(b[1].split(" "));
			s.on(b[0], "success", 'N', q -> obj("list", page(d.where("bills", e -> s(e, "userId").equals(q.s("userId"))
					&& kinds.contains(s(e, "kind"))), q, e -> pick(e, "model", "createTime", "money"))));
		}
		s.on("/appMyWallet/drawMoney.htm", "success", 'M', q ->
				obj("drawMonty", (int) d(q.user(), "moneyBalance"), "bankInfo", d.seed.get("banks")));
		s.on("/appMyWallet/cashSubmit.htm", "success", 'S', q -> {
			JsonObject u = q.user();
			double amount = num(q.s("MONEY"));
			if (amount <= 0) throw new StubServer.Fail("请输入提现金额");
			if (amount > d(u, "moneyBalance")) throw new StubServer.Fail("余额不足");
			boolean bank = false;
			for (JsonElement e : d.seed.getAsJsonArray("banks")) bank |= s(e.getAsJsonObject(), "bankId").equals(q.s("BANK_ID"));
			if (!bank) throw new StubServer.Fail("请选择银行");
			d.insert("withdrawals", "id", obj("userId", i(u, "id"), "money", money(amount), "bankId", q.s("BANK_ID"),
					"branch", q.s("BANK_BRANCH_NAME"), "cardUserName", q.need("CARD_USER_NAME", "请填写持卡人"),
					"cardNo", q.need("CARD_NO", "请填写卡号"), "status", 1, "createTime", Store.now()));
			d.bill(u, "crash", -amount, "提现");
			return new JsonPrimitive("提现申请已提交");
		});
		s.on("/appGiftUcenter/giftList.htm", "success", 'N', q -> {
			JsonObject codes = d.seed.getAsJsonObject("giftCodes");
			String status = s(codes, q.s("code"));
			return obj("list", page(d.where("giftOrders", o -> s(o, "userId").equals(q.s("userId"))
					&& (status.isEmpty() || s(o, "status").equals(status))), q, this::giftRow));
		});
		s.on("/appGiftUcenter/giftDetail.htm", "success", 'M', q -> {
			JsonObject o = found(d.find("giftOrders", "giftOrderId", q.s("giftOrderId")));
			if (!s(o, "userId").equals(q.s("userId"))) throw new StubServer.Fail("礼物不存在");
			JsonObject a = null;
			for (JsonObject x : mine("addresses", s(o, "userId"))) if (a == null || s(x, "isFirst").equals("1")) a = x;
			JsonObject to = i(o, "status") == 3 && a != null ? with(pick(a, "addressId=id", "reciverName", "reciverMobile"),
					"address", s(a, "areaName") + s(a, "address")) : pick(o, "addressId", "reciverName", "reciverMobile", "address");
			return Store.merge(with(giftRow(o), "expressCorpName", s(o, "expressCorpName"), "expressOrderNo", s(o, "expressOrderNo")), to);
		});
		s.on("/appGiftUcenter/addGiftOrderFlow.htm", "success", 'S', q -> {
			JsonObject o = found(d.find("giftOrders", "giftOrderId", q.s("giftOrderId")));
			if (i(o, "status") != 3) throw new StubServer.Fail("礼物已领取");
			JsonObject a = d.find("addresses", "id", q.s("addressId"));
			if (a == null || !s(a, "userId").equals(s(o, "userId"))) throw new StubServer.Fail("请先添加收货地址");
			with(o, "status", 1, "addressId", s(a, "id"), "reciverName", s(a, "reciverName"),
					"reciverMobile", s(a, "reciverMobile"), "address", s(a, "areaName") + s(a, "address"));
			return new JsonPrimitive("领取成功");
		});
		s.on("/appuser/appShowUserCommentFilm.htm", "success", 'N', q -> {
			List<JsonObject> all = mine("reviews", q.s("userId"));
			int[] n = new int[5];
			for (JsonObject r : all) n[Math.min(4, Math.max(0, i(r, "status")))]++;
			return obj("count1", n[3], "count2", n[2], "count3", n[4], "list",
					page(d.where("reviews", r -> all.contains(r) && i(r, "status") == q.i("status", 3)), q, d::reviewRow));
		});
		s.on("/appOwnMediaAccount/getIndustryList.htm", "success", 'N', q -> d.seed.get("industries"));
		s.on("/appOwnMediaAccount/showAccountInfo.htm", "success", 'M', q -> {
			JsonObject acc = account(q.s("userId"));
			if (acc == null) throw new StubServer.Fail("尚未申请媒体号");
			return with(pick(acc, "accountId", "userId", "name", "axtraInfo", "summary", "operatorId", "operatorName",
					"operatorTel", "operatorMail", "operatorOtherContact", "areaCode", "araeCode=areaCode", "industryId", "headImgPath"),
					"industryName", industry(acc));
		});
		s.on("/appOwnMediaAccount/saveOrUpdateAccountInfo.htm", "success", 'S', q -> {
			JsonObject u = q.user();
			JsonObject acc = account(s(u, "id"));
			boolean add = q.s("oper").equals("add");
			if (add ? acc != null : acc == null || !s(acc, "accountId").equals(q.s("accountId"))) {
				throw new StubServer.Fail(add ? "已申请过媒体号" : "媒体号不存在");
			}
			// An update names the head image it was loaded with.
			if (!add && !q.s("headImgPath").equals(s(acc, "headImgPath"))) throw new StubServer.Fail("资料已变更，请重新打开");
			if (!q.s("operatorId").matches("\\w{15,18}")) throw new StubServer.Fail("身份证号不正确");
			if (!q.s("operatorTel").matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
			if (add && (q.files.get("headImg") == null || q.files.get("cardImg") == null)) throw new StubServer.Fail("请上传头像和证件照");
			if (add) acc = d.insert("accounts", "accountId", obj("userId", i(u, "id")));
			for (String f : new String[]{"name", "summary", "axtraInfo", "areaCode", "industryId", "operatorName",
					"operatorId", "operatorTel", "operatorMail", "operatorOtherContact"}) {
				acc.addProperty(f, f.equals("name") || f.equals("operatorName") ? q.need(f, "请填写完整信息") : q.s(f));
			}
			if (q.files.get("headImg") != null) acc.addProperty("headImgPath", d.saveFile(q.files.get("headImg")));
			if (q.files.get("cardImg") != null) acc.addProperty("cardImgPath", d.saveFile(q.files.get("cardImg")));
			acc.addProperty("status", 2);
			return new JsonPrimitive("提交成功");
		});
		s.on("/appOwnMedia/showMediaList.htm", "success", 'N', q -> {
			JsonObject acc = account(q.s("userId"));
			List<JsonObject> all = acc == null ? Arrays.asList() : d.where("media", m -> s(m, "accountId").equals(s(acc, "accountId")));
			int[] n = new int[5];
			for (JsonObject m : all) n[Math.min(4, Math.max(0, i(m, "status")))]++;
			JsonObject head = acc == null ? new JsonObject() : with(pick(acc, "headImgPath", "name", "summary"), "industryName", industry(acc));
			return with(head, "count1", "" + n[3], "count2", "" + n[4], "count3", "" + n[2], "list",
					page(d.where("media", m -> all.contains(m) && i(m, "status") == q.i("status", 3)), q,
							m -> with(pick(m, "mediaId", "title"), "passTime", i(m, "status") == 3 ? "1" : i(m, "status") == 2 ? "0" : "-1",
									"imgPath", Store.image(m))));
		});
		s.on("/appOwnMedia/delOrPraiseMedia.htm", "success", 'M', q -> {
			d.list("media").remove(found(d.find("media", "mediaId", q.s("peopleId"))));
			return obj("Msg", "删除成功");
		});
	}

	private static JsonObject found(JsonObject o) {
		if (o == null) throw new StubServer.Fail("记录不存在");
		return o;
	}

	private JsonObject byMobile(String mobile) {
		for (JsonObject u : d.list("users")) if (s(u, "mobile").equals(mobile)) return u;
		return null;
	}

	private List<JsonObject> mine(String table, String userId) {
		return d.where(table, o -> s(o, "userId").equals(userId));
	}

	private JsonObject account(String userId) {
		List<JsonObject> a = userId.isEmpty() ? Arrays.asList() : mine("accounts", userId);
		return a.isEmpty() ? null : a.get(0);
	}

	private String industry(JsonObject acc) {
		for (JsonElement e : d.seed.getAsJsonArray("industries")) {
			if (s(e.getAsJsonObject(), "industryId").equals(s(acc, "industryId"))) return s(e.getAsJsonObject(), "name");
		}
		return "";
	}

	private static boolean live(JsonObject code) {
		return System.currentTimeMillis() - (long) d(code, "time") < CODE_LIFE_MS;
	}

	/** The live code record under the request's key, matching its mobileCode (and mobile if given). */
	private JsonObject code(StubServer.Req q, String mobile) {
		JsonObject c = d.codes.get(q.s("huoRegisterMobileRandomName"));
		if (c == null || !live(c) || !s(c, "code").equals(q.s("mobileCode")) || mobile != null && !s(c, "mobile").equals(mobile)) {
			throw new StubServer.Fail("验证码错误或已失效");
		}
		return c;
	}

	private static String password(String pwd) {
		if (!pwd.matches(PWD)) throw new StubServer.Fail("密码为6-16位字母或数字");
		return pwd;
	}

	private void profile(StubServer s, String path, String field, String pattern) {
		s.on(path, "success", 'S', q -> {
			JsonObject u = q.user();
			if (!q.s(field).matches(pattern)) throw new StubServer.Fail("输入不正确");
			if (field.equals("sex")) u.addProperty(field, q.i(field, 0));
			else u.addProperty(field, q.s(field));
			return new JsonPrimitive("修改成功");
		});
	}

	private JsonObject address(StubServer.Req q, JsonObject u, JsonObject a) {
		for (String f : new String[]{"reciverName", "reciverMobile", "areaCode", "address"}) a.addProperty(f, q.need(f, "请填写完整地址"));
		a.addProperty("zip", q.s("zip"));
		a.addProperty("areaName", d.areaName(q.s("areaCode")));
		if (q.s("isFirst").equals("1")) for (JsonObject o : mine("addresses", s(u, "id"))) o.addProperty("isFirst", "0");
		a.addProperty("isFirst", q.s("isFirst").equals("1") ? "1" : "0");
		return a;
	}

	private JsonArray listParam(StubServer.Req q) {
		try {
			return Store.GSON.fromJson(q.s("list"), JsonObject.class).getAsJsonArray("list");
		} catch (RuntimeException e) {
			throw new StubServer.Fail("参数错误");
		}
	}

	private JsonObject footprint(JsonObject rec, String idField) {
		JsonObject it = d.item(s(rec, "bizType"), s(rec, "bizRid"));
		String good = it == null ? "0" : it.has("hitsGood") ? s(it, "hitsGood") : s(it, "hitsGoodNum");
		return obj("historyId", i(rec, idField), "bizType", i(rec, "bizType"), "bizRid", i(rec, "bizRid"),
				"title", s(it, "title"), "imgUrl", it == null ? "" : Store.image(it), "dateStr", s(rec, "dateStr"),
				"commentNum", d.commentCount(s(rec, "bizType"), s(rec, "bizRid")), "hitsGood", good.isEmpty() ? "0" : good);
	}

	private JsonObject giftRow(JsonObject o) {
		JsonObject g = d.find("gifts", "giftId", s(o, "giftId"));
		return obj("giftOrderId", i(o, "giftOrderId"), "giftName", s(g, "name"), "imgUrl", s(g, "imageUrl"),
				"giftNum", i(o, "giftNum"), "status", i(o, "status"),
				"statusName", s(d.seed.getAsJsonObject("giftStatus"), s(o, "status")));
	}
}
