package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The backend stand-in's calls of the app's Me screens: profile, children, spouse, relations, user
 * pages and search, favorites, messages, feedback and the wallet. Its fields on the users row:
 * balance, children, spouse, spouseUser. Collections: follows, messages, walletRecords, orders,
 * feedbacks; it reads ideas, records and favorites.
 */
final class MeApi {

	private static final int PAGE = 10;
	/** The Message categories, as MessageRequest names them. */
	private static final int TASK = 0, NOTICE = 1, FOLLOWER = 2, REMIND = 3, COMMENT = 4;

	private final BackendServer server;

	private MeApi(BackendServer server) {
		this.server = server;
	}

	static void register(BackendServer server) {
		MeApi api = new MeApi(server);
		server.register("/userApi/user/updateProfile", api::updateProfile);
		server.register("/userApi/user/saveChild", api::saveChild);
		server.register("/userApi/user/deleteChild", api::deleteChild);
		server.register("/userApi/user/setSpouse", api::setSpouse);
		server.register("/userApi/user/cancelSpouse", api::cancelSpouse);
		server.register("/userApi/user/getUserPage", api::userPage);
		server.register("/userApi/user/getUserTimes", request -> BackendServer.array(BackendServer.page(api.times(BackendServer.string(request, "userId"),
				id(server.currentUser(request))), request, PAGE)));
		server.register("/userApi/user/search", api::search);
		server.register("/userApi/user/getFavorites", api::favorites);
		server.register("/userApi/userRelation/getFriends", request -> api.relations(request, true, true));
		server.register("/userApi/userRelation/getFollowings", request -> api.relations(request, true, false));
		server.register("/userApi/userRelation/getFollowers", request -> api.relations(request, false, true));
		server.register("/userApi/userRelation/follow", api::follow);
		server.register("/userApi/userRelation/unfollow", api::unfollow);
		server.register("/userApi/message/list", api::messages);
		server.register("/userApi/message/unreadCount", api::unreadCount);
		server.register("/userApi/feedback/add", api::feedback);
		server.register("/walletApi/wallet/myBalance", api::balance);
		server.register("/walletApi/wallet/getWalletRecords", api::walletRecords);
		server.register("/walletApi/order/add", api::addOrder);
		server.register("/walletApi/order/getPayString", api::payString);
		server.register("/walletApi/order/cash", api::cash);
	}

	// ---- profile and children

	private JsonElement updateProfile(JsonObject request) throws BackendServer.Refusal {
		JsonObject user = server.currentUser(request);
		String name = BackendServer.string(request, "name");
		if (name == null || name.trim().isEmpty()) {
			throw new BackendServer.Refusal(1, "昵称不能为空");
		}
		user.addProperty("name", name.trim());
		user.addProperty("avatar", BackendServer.string(request, "avatar"));
		user.addProperty("gender", request.has("gender") ? request.get("gender").getAsInt() : 0);
		String spouse = BackendServer.string(user, "spouse");
		if (spouse != null) {
			server.user(spouse).add("spouseUser", BackendServer.brief(user));
		}
		return user;
	}

	/** Adds a child (no id) or changes the current user's child of that id; answers the user. */
	private JsonElement saveChild(JsonObject request) throws BackendServer.Refusal {
		JsonObject user = server.currentUser(request);
		String name = BackendServer.string(request, "name");
		if (name == null || name.trim().isEmpty()) {
			throw new BackendServer.Refusal(1, "请输入宝贝的名字");
		}
		String id = BackendServer.string(request, "id");
		JsonObject child;
		if (id == null) {
			child = new JsonObject();
			child.addProperty("id", "c" + UUID.randomUUID().toString().substring(0, 8));
			children(user).add(child);
		} else {
			child = child(user, id);
		}
		child.addProperty("name", name.trim());
		for (String field : new String[] { "genderStr", "birthday", "avatar" }) {
			child.addProperty(field, BackendServer.string(request, field));
		}
		return user;
	}

	private JsonElement deleteChild(JsonObject request) throws BackendServer.Refusal {
		JsonObject user = server.currentUser(request);
		children(user).remove(child(user, BackendServer.string(request, "id")));
		return user;
	}

	private static JsonArray children(JsonObject user) {
		if (!user.has("children") || !user.get("children").isJsonArray()) {
			user.add("children", new JsonArray());
		}
		return user.getAsJsonArray("children");
	}

	private static JsonObject child(JsonObject user, String id) throws BackendServer.Refusal {
		for (JsonElement child : children(user)) {
			if (child.getAsJsonObject().get("id").getAsString().equals(id)) {
				return child.getAsJsonObject();
			}
		}
		throw new BackendServer.Refusal(1, "没有这个宝贝");
	}

	// ---- spouse

	/** Makes the friend the spouse of the current user (both ways); a married friend is refused. */
	private JsonElement setSpouse(JsonObject request) throws BackendServer.Refusal {
		JsonObject user = server.currentUser(request);
		JsonObject spouse = server.user(BackendServer.string(request, "spouse"));
		if (!follows(id(user), id(spouse)) || !follows(id(spouse), id(user))) {
			throw new BackendServer.Refusal(1, "只能设置好友为伴侣");
		}
		String other = BackendServer.string(spouse, "spouse");
		if (other != null && !other.equals(id(user))) {
			throw new BackendServer.Refusal(1, "对方已经有伴侣了");
		}
		unmarry(user);
		user.addProperty("spouse", id(spouse));
		user.add("spouseUser", BackendServer.brief(spouse));
		spouse.addProperty("spouse", id(user));
		spouse.add("spouseUser", BackendServer.brief(user));
		return user;
	}

	private JsonElement cancelSpouse(JsonObject request) throws BackendServer.Refusal {
		JsonObject user = server.currentUser(request);
		if (!id(server.user(BackendServer.string(request, "spouse"))).equals(BackendServer.string(user, "spouse"))) {
			throw new BackendServer.Refusal(1, "对方不是你的伴侣");
		}
		unmarry(user);
		return user;
	}

	private void unmarry(JsonObject user) throws BackendServer.Refusal {
		String spouse = BackendServer.string(user, "spouse");
		if (spouse != null) {
			JsonObject other = server.user(spouse);
			other.remove("spouse");
			other.remove("spouseUser");
		}
		user.remove("spouse");
		user.remove("spouseUser");
	}

	// ---- relations, user pages, search, favorites

	/** A page of the user's followings (out), followers (in), or friends (both). */
	private JsonElement relations(JsonObject request, boolean out, boolean in) throws BackendServer.Refusal {
		String userId = id(server.user(BackendServer.string(request, "userId")));
		List<JsonObject> users = new ArrayList<>();
		for (JsonObject user : server.users.values()) {
			if (!id(user).equals(userId) && (!out || follows(userId, id(user))) && (!in || follows(id(user), userId))) {
				users.add(user);
			}
		}
		return BackendServer.array(BackendServer.page(users, request, PAGE));
	}

	private JsonElement follow(JsonObject request) throws BackendServer.Refusal {
		JsonObject user = server.currentUser(request);
		JsonObject other = server.user(BackendServer.string(request, "userId"));
		if (id(user).equals(id(other)) || follows(id(user), id(other))) {
			throw new BackendServer.Refusal(1, "已经关注了");
		}
		JsonObject follow = new JsonObject();
		follow.addProperty("userId", id(user));
		follow.addProperty("followId", id(other));
		server.add("follows", follow);
		JsonObject message = server.message(id(other), FOLLOWER, user, "关注了你");
		message.addProperty("publisherId", id(user));
		message.addProperty("publisherName", BackendServer.string(user, "name"));
		message.addProperty("publisherAvatar", BackendServer.string(user, "avatar"));
		return new JsonObject();
	}

	private JsonElement unfollow(JsonObject request) throws BackendServer.Refusal {
		String userId = id(server.currentUser(request));
		String followId = id(server.user(BackendServer.string(request, "userId")));
		for (JsonObject follow : server.table("follows").values()) {
			if (userId.equals(BackendServer.string(follow, "userId")) && followId.equals(BackendServer.string(follow, "followId"))) {
				server.table("follows").remove(id(follow));
				return new JsonObject();
			}
		}
		throw new BackendServer.Refusal(1, "还没有关注");
	}

	private boolean follows(String userId, String followId) {
		for (JsonObject follow : server.table("follows").values()) {
			if (userId.equals(BackendServer.string(follow, "userId")) && followId.equals(BackendServer.string(follow, "followId"))) {
				return true;
			}
		}
		return false;
	}

	/** The user (a copy) with the first page of times and whether the current user follows them (0) or not (2). */
	private JsonElement userPage(JsonObject request) throws BackendServer.Refusal {
		JsonObject user = server.user(BackendServer.string(request, "id")).deepCopy();
		String viewer = id(server.currentUser(request));
		user.addProperty("userRelationType", follows(viewer, id(user)) ? 0 : 2);
		user.add("userTimesList", BackendServer.array(BackendServer.page(times(id(user), viewer), new JsonObject(), PAGE)));
		return user;
	}

	/** The user's ideas (type 0) and records (type 1; private ones only to the user), newest first. */
	private List<JsonObject> times(String userId, String viewer) throws BackendServer.Refusal {
		JsonObject user = BackendServer.brief(server.user(userId));
		List<JsonObject> times = new ArrayList<>();
		String[][] kinds = { { "ideas", "idea" }, { "records", "record" } };
		for (int type = 0; type < kinds.length; type++) {
			for (JsonObject row : server.table(kinds[type][0]).values()) {
				boolean mine = userId.equals(BackendServer.string(row, "userId"))
						|| row.has("user") && userId.equals(BackendServer.string(row.getAsJsonObject("user"), "id"));
				boolean hidden = row.has("permission") && row.get("permission").getAsInt() == 0 && !userId.equals(viewer);
				if (mine && !hidden) {
					JsonObject copy = row.deepCopy();
					copy.add("user", user);
					JsonObject time = new JsonObject();
					time.addProperty("type", type);
					time.add(kinds[type][1], copy);
					times.add(time);
				}
			}
		}
		Collections.sort(times, (a, b) -> createTime(b).compareTo(createTime(a)));
		return times;
	}

	private static String createTime(JsonObject time) {
		JsonObject row = time.getAsJsonObject(time.get("type").getAsInt() == 0 ? "idea" : "record");
		return String.valueOf(BackendServer.string(row, "createTime"));
	}

	/** The users whose name holds the keyword. */
	private JsonElement search(JsonObject request) throws BackendServer.Refusal {
		String keyword = BackendServer.string(request, "keyword");
		if (keyword == null || keyword.trim().isEmpty()) {
			throw new BackendServer.Refusal(1, "请输入搜索内容");
		}
		List<JsonObject> users = new ArrayList<>();
		for (JsonObject user : server.users.values()) {
			String name = BackendServer.string(user, "name");
			if (name != null && name.contains(keyword.trim())) {
				users.add(user);
			}
		}
		return BackendServer.array(BackendServer.page(users, request, PAGE));
	}

	/** The current user's favorites, newest first, each with the row it favorites. */
	private JsonElement favorites(JsonObject request) throws BackendServer.Refusal {
		String userId = id(server.currentUser(request));
		String[][] kinds = { { "idea", "ideas" }, { "ideaAdopted", "ideasAdopted" }, { "task", "tasks" },
				{ "record", "records" }, { "activity", "activities" } };
		List<JsonObject> favorites = new ArrayList<>();
		for (JsonObject row : server.table("favorites").values()) {
			int type = row.has("type") ? row.get("type").getAsInt() : -1;
			JsonObject data = type < 0 || type >= kinds.length ? null
					: server.table(kinds[type][1]).get(BackendServer.string(row, "dataId"));
			if (userId.equals(BackendServer.string(row, "userId")) && data != null) {
				JsonObject favorite = new JsonObject();
				favorite.addProperty("type", type);
				favorite.add(kinds[type][0], data);
				favorites.add(0, favorite);
			}
		}
		return BackendServer.array(BackendServer.page(favorites, request, PAGE));
	}

	// ---- messages and feedback

	/** A page of the current user's messages of the category, newest first; they count as read from now on. */
	private JsonElement messages(JsonObject request) throws BackendServer.Refusal {
		String userId = id(server.currentUser(request));
		int category = request.has("category") ? request.get("category").getAsInt() : TASK;
		List<JsonObject> messages = new ArrayList<>();
		for (JsonObject message : server.table("messages").values()) {
			if (userId.equals(BackendServer.string(message, "userId")) && message.get("category").getAsInt() == category) {
				messages.add(0, message);
			}
		}
		List<JsonObject> page = BackendServer.page(messages, request, PAGE);
		for (JsonObject message : page) {
			message.addProperty("read", true);
		}
		return BackendServer.array(page);
	}

	private JsonElement unreadCount(JsonObject request) throws BackendServer.Refusal {
		String userId = id(server.currentUser(request));
		int[] counts = new int[5];
		for (JsonObject message : server.table("messages").values()) {
			if (userId.equals(BackendServer.string(message, "userId"))
					&& !(message.has("read") && message.get("read").getAsBoolean())) {
				counts[message.get("category").getAsInt()]++;
			}
		}
		JsonObject count = new JsonObject();
		count.addProperty("taskCount", counts[TASK]);
		count.addProperty("notifyCount", counts[NOTICE]);
		count.addProperty("followerCount", counts[FOLLOWER]);
		count.addProperty("remindCount", counts[REMIND]);
		count.addProperty("comentCount", counts[COMMENT]);
		count.addProperty("totalCount", counts[TASK] + counts[NOTICE] + counts[FOLLOWER] + counts[REMIND] + counts[COMMENT]);
		return count;
	}

	private JsonElement feedback(JsonObject request) throws BackendServer.Refusal {
		JsonObject user = server.currentUser(request);
		String content = BackendServer.string(request, "content");
		if (content == null || content.trim().isEmpty()) {
			throw new BackendServer.Refusal(1, "请输入反馈内容");
		}
		JsonObject feedback = new JsonObject();
		feedback.addProperty("userId", id(user));
		feedback.addProperty("content", content.trim());
		feedback.addProperty("time", BackendServer.now());
		server.add("feedbacks", feedback);
		return new JsonObject();
	}

	// ---- wallet

	private JsonElement balance(JsonObject request) throws BackendServer.Refusal {
		JsonObject balance = new JsonObject();
		balance.addProperty("balance", BackendServer.balance(server.currentUser(request)));
		return balance;
	}

	private JsonElement walletRecords(JsonObject request) throws BackendServer.Refusal {
		String userId = id(server.currentUser(request));
		List<JsonObject> records = new ArrayList<>();
		for (JsonObject record : server.table("walletRecords").values()) {
			if (userId.equals(BackendServer.string(record, "userId"))) {
				records.add(0, record);
			}
		}
		return BackendServer.array(BackendServer.page(records, request, PAGE));
	}

	/** A new unpaid recharge order; answers its number. */
	private JsonElement addOrder(JsonObject request) throws BackendServer.Refusal {
		JsonObject user = server.currentUser(request);
		BigDecimal fee = fee(request);
		JsonObject order = new JsonObject();
		String orderNo = "R" + System.currentTimeMillis() + server.table("orders").size();
		order.addProperty("id", orderNo);
		order.addProperty("orderNo", orderNo);
		order.addProperty("userId", id(user));
		order.addProperty("fee", fee);
		order.addProperty("paid", false);
		server.add("orders", order);
		JsonObject answer = new JsonObject();
		answer.addProperty("orderNo", orderNo);
		return answer;
	}

	/** What the pay SDK needs for an unpaid order of the user: Alipay's order string (0) or WeChat's PayReq fields (1). */
	private JsonElement payString(JsonObject request) throws BackendServer.Refusal {
		JsonObject user = server.currentUser(request);
		JsonObject order = server.find("orders", BackendServer.string(request, "orderNo"));
		if (!id(user).equals(BackendServer.string(order, "userId")) || order.get("paid").getAsBoolean()) {
			throw new BackendServer.Refusal(1, "订单无效");
		}
		int paymentType = request.has("paymentType") ? request.get("paymentType").getAsInt() : 0;
		order.addProperty("paymentType", paymentType);
		JsonObject answer = new JsonObject();
		if (paymentType == 0) {
			// The order string carries only the trade number, subject and fee, with no partner or
			// signature fields, unlike an order string for the Alipay SDK, which must be signed
			// before Alipay accepts it.
			answer.addProperty("payConfig", "out_trade_no=\"" + id(order) + "\"&subject=\"充值\"&total_fee=\""
					+ order.get("fee").getAsString() + "\"");
		} else {
			JsonObject req = new JsonObject();
			req.addProperty("appid", "YOUR_WEIXIN_APP_ID");
			req.addProperty("partnerid", "upup");
			req.addProperty("prepayid", "wx" + id(order));
			req.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
			req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			req.addProperty("packageValue", "Sign=WXPay");
			// The sign is the hex of Java's String hashCode over the other fields, unlike WeChat
			// app pay, which checks a signature made from the sorted fields and the merchant key,
			// so the WeChat SDK would refuse this request.
			req.addProperty("sign", Integer.toHexString(req.toString().hashCode()));
			answer.add("payConfig", req);
		}
		return answer;
	}

	/** Takes a withdraw within the balance: the balance goes down and a pending withdraw record is kept. */
	private JsonElement cash(JsonObject request) throws BackendServer.Refusal {
		JsonObject user = server.currentUser(request);
		BigDecimal fee = fee(request);
		BigDecimal balance = BackendServer.balance(user);
		if (fee.compareTo(balance) > 0) {
			throw new BackendServer.Refusal(1, "余额不足");
		}
		JsonObject cashOrder = new JsonObject();
		cashOrder.addProperty("orderNo", "C" + System.currentTimeMillis() + server.table("walletRecords").size());
		cashOrder.addProperty("cashStatus", 0);
		server.walletRecord(user, 7, fee.negate(), null).add("cashOrder", cashOrder);
		return new JsonObject();
	}

	private static BigDecimal fee(JsonObject request) throws BackendServer.Refusal {
		try {
			BigDecimal fee = new BigDecimal(BackendServer.string(request, "fee"));
			if (fee.signum() > 0) {
				return fee;
			}
		} catch (NumberFormatException | NullPointerException e) {
			// refused below
		}
		throw new BackendServer.Refusal(1, "金额不对");
	}

	// ---- helpers

	private static String id(JsonObject row) {
		return row.get("id").getAsString();
	}
}
