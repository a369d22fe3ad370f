package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.BackendServer.now;

/**
 * The backend stand-in's calls of the app's Ideas screens: ages and categories, adopted and
 * proposed ideas with their comments and favorites, campaigns, rewards and shares.
 */
final class IdeasApi {

	private final BackendServer server;
	/** Campaigns and record groups show the records Home keeps. */
	private final HomeApi home;

	private IdeasApi(BackendServer server) {
		this.server = server;
		this.home = new HomeApi(server);
	}

	static void register(BackendServer server) {
		IdeasApi api = new IdeasApi(server);
		server.register("/ideaApi/idea/ageList", request -> api.all("ideaAges"));
		server.register("/ideaApi/category/list", request -> api.all("ideaCategories"));
		server.register("/ideaApi/idea/adopted/list", api::adoptedList);
		server.register("/ideaApi/idea/adopted/detail", request -> api.adopted(request, api.find("ideasAdopted", request)));
		server.register("/ideaApi/idea/adopted/comments", request -> api.comments(request, "ideasAdopted"));
		server.register("/ideaApi/idea/adopted/comment", request -> api.comment(request, "ideasAdopted"));
		server.register("/ideaApi/idea/adopted/favorite", request -> api.favorite(request, 1, "ideasAdopted", true));
		server.register("/ideaApi/idea/adopted/unfavorite", request -> api.favorite(request, 1, "ideasAdopted", false));
		server.register("/ideaApi/idea/detail", request -> api.idea(request, api.find("ideas", request), true));
		server.register("/ideaApi/idea/comments", request -> api.comments(request, "ideas"));
		server.register("/ideaApi/idea/comment", request -> api.comment(request, "ideas"));
		server.register("/ideaApi/idea/favorite", request -> api.favorite(request, 0, "ideas", true));
		server.register("/ideaApi/idea/unfavorite", request -> api.favorite(request, 0, "ideas", false));
		server.register("/ideaApi/idea/add", api::addIdea);
		server.register("/ideaApi/comment/delete", api::deleteComment);
		server.register("/ideaApi/activity/detail", api::activity);
		server.register("/ideaApi/activity/records", request -> api.records(api.find("activities", request), request));
		server.register("/ideaApi/activity/ideas", request -> api.ideas(api.find("activities", request), request));
		server.register("/ideaApi/activity/favorite", request -> api.favorite(request, 4, "activities", true));
		server.register("/ideaApi/activity/unfavorite", request -> api.favorite(request, 4, "activities", false));
		server.register("/ideaApi/discovery/homePage", api::homePage);
		server.register("/ideaApi/reward/newestList", request -> api.rewards(request, null, null));
		server.register("/walletApi/wallet/myRewardList", request -> api.rewards(request, BackendServer.string(request, "userId"), null));
		server.register("/walletApi/wallet/rewardMeList", request -> api.rewards(request, null, BackendServer.string(request, "userId")));
		server.register("/ideaApi/idea/reward", api::reward);
		server.register("/ideaApi/share/share", api::share);
	}

	private JsonArray all(String table) {
		JsonArray rows = new JsonArray();
		server.table(table).values().forEach(rows::add);
		return rows;
	}

	private JsonObject find(String table, JsonObject request) throws BackendServer.Refusal {
		return server.find(table, BackendServer.string(request, "id"));
	}

	private static int number(JsonObject row, String name) {
		return row.has(name) ? row.get(name).getAsInt() : 0;
	}

	/** Adopted ideas of the category (all when none) whose ages meet the range (any when ageMax is 0). */
	private JsonElement adoptedList(JsonObject request) throws BackendServer.Refusal {
		String categoryId = BackendServer.string(request, "categoryId");
		int ageMin = number(request, "ageMin");
		int ageMax = number(request, "ageMax");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject idea : server.table("ideasAdopted").values()) {
			if ((categoryId == null || categoryId.equals(BackendServer.string(idea, "categoryId")))
					&& (ageMax == 0 || number(idea, "minAge") <= ageMax && number(idea, "maxAge") >= ageMin)) {
				rows.add(idea);
			}
		}
		JsonArray answer = new JsonArray();
		for (JsonObject idea : BackendServer.page(rows, request, 10)) {
			answer.add(adopted(request, idea));
		}
		return answer;
	}

	/** The comments on an item, newest first. */
	private List<JsonObject> commentRows(String dataId) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject comment : server.table("comments").values()) {
			if (dataId.equals(BackendServer.string(comment, "dataId"))) {
				rows.add(0, comment);
			}
		}
		return rows;
	}

	private JsonObject answerComment(JsonObject row) throws BackendServer.Refusal {
		JsonObject comment = new JsonObject();
		comment.add("id", row.get("id"));
		comment.add("user", server.user(BackendServer.string(row, "userId")));
		String replyUserId = BackendServer.string(row, "replyUserId");
		comment.add("replyUser", replyUserId == null ? JsonNull.INSTANCE : server.user(replyUserId));
		comment.add("text", row.get("text"));
		comment.add("time", row.get("time"));
		return comment;
	}

	private JsonArray answerComments(List<JsonObject> rows, JsonObject request) throws BackendServer.Refusal {
		JsonArray answer = new JsonArray();
		for (JsonObject row : BackendServer.page(rows, request, 10)) {
			answer.add(answerComment(row));
		}
		return answer;
	}

	private boolean favorited(JsonObject request, int type, String dataId) {
		String userId = BackendServer.string(request, "currUid");
		for (JsonObject favorite : server.table("favorites").values()) {
			if (favorite.get("type").getAsInt() == type && dataId.equals(BackendServer.string(favorite, "dataId"))
					&& BackendServer.string(favorite, "userId").equals(userId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * An adopted idea as the signed-in user sees it, with its first page of comments, the users its
	 * tasks are given to (playingCount) and its tasks' records (recordCount).
	 */
	private JsonObject adopted(JsonObject request, JsonObject row) throws BackendServer.Refusal {
		JsonObject idea = row.deepCopy();
		String id = row.get("id").getAsString();
		Set<JsonElement> users = new HashSet<>();
		int records = 0;
		for (JsonObject task : server.table("tasks").values()) {
			if (id.equals(BackendServer.string(task, "ideaAdoptedId"))) {
				task.getAsJsonArray("userIds").forEach(users::add);
				for (JsonObject record : server.table("records").values()) {
					records += task.get("id").equals(record.get("taskId")) ? 1 : 0;
				}
			}
		}
		idea.addProperty("playingCount", users.size());
		idea.addProperty("recordCount", records);
		List<JsonObject> comments = commentRows(id);
		idea.addProperty("commentCount", comments.size());
		idea.add("commentList", answerComments(comments, new JsonObject()));
		idea.addProperty("favorited", favorited(request, 1, id));
		return idea;
	}

	/** A proposed idea with its author (and, for its detail, its first page of comments). */
	private JsonObject idea(JsonObject request, JsonObject row, boolean detail) throws BackendServer.Refusal {
		JsonObject idea = row.deepCopy();
		String id = row.get("id").getAsString();
		idea.add("user", server.user(BackendServer.string(row, "userId")));
		List<JsonObject> comments = commentRows(id);
		idea.addProperty("commentCount", comments.size());
		if (detail) {
			idea.add("commentList", answerComments(comments, new JsonObject()));
			idea.addProperty("favorited", favorited(request, 0, id));
		}
		return idea;
	}

	private JsonElement comments(JsonObject request, String table) throws BackendServer.Refusal {
		return answerComments(commentRows(find(table, request).get("id").getAsString()), request);
	}

	/** Adds the signed-in user's comment (or reply) to the idea the request's "ideaId" names. */
	private JsonElement comment(JsonObject request, String table) throws BackendServer.Refusal {
		JsonObject user = server.currentUser(request);
		JsonObject idea = server.find(table, BackendServer.string(request, "ideaId"));
		String text = BackendServer.string(request, "text");
		if (text == null || text.trim().isEmpty()) {
			throw new BackendServer.Refusal(1, "请输入内容");
		}
		JsonObject comment = new JsonObject();
		comment.add("dataId", idea.get("id"));
		comment.addProperty("dataType", table.equals("ideas") ? "idea" : "ideaAdopted");
		comment.add("userId", user.get("id"));
		comment.addProperty("replyUserId", BackendServer.string(request, "replyUserId"));
		comment.addProperty("text", text);
		comment.addProperty("time", now());
		server.commentMessages(server.add("comments", comment), user, idea, table.equals("ideas") ? 4 : 5);
		return answerComment(comment);
	}

	/** Deletes a comment; only its author may. Answers the deleted comment. */
	private JsonElement deleteComment(JsonObject request) throws BackendServer.Refusal {
		JsonObject user = server.currentUser(request);
		JsonObject comment = find("comments", request);
		if (!user.get("id").equals(comment.get("userId"))) {
			throw new BackendServer.Refusal(1, "只能删除自己的评论");
		}
		server.table("comments").remove(comment.get("id").getAsString());
		return answerComment(comment);
	}

	/** Favorites (or stops favoriting) the item of the table for the signed-in user. */
	private JsonElement favorite(JsonObject request, int type, String table, boolean on) throws BackendServer.Refusal {
		JsonObject user = server.currentUser(request);
		String dataId = find(table, request).get("id").getAsString();
		if (favorited(request, type, dataId) == on) {
			throw new BackendServer.Refusal(1, on ? "已经收藏过了" : "还没有收藏");
		}
		if (on) {
			JsonObject favorite = new JsonObject();
			favorite.add("userId", user.get("id"));
			favorite.addProperty("type", type);
			favorite.addProperty("dataId", dataId);
			server.add("favorites", favorite);
		} else {
			server.table("favorites").values().removeIf(favorite -> favorite.get("type").getAsInt() == type
					&& dataId.equals(BackendServer.string(favorite, "dataId")) && user.get("id").equals(favorite.get("userId")));
		}
		return JsonNull.INSTANCE;
	}

	/** A proposed idea of the signed-in user, with its uploaded picture; for a campaign when named. */
	private JsonElement addIdea(JsonObject request) throws BackendServer.Refusal {
		JsonObject user = server.currentUser(request);
		String image = BackendServer.string(request, "image");
		if (image == null || !server.files.containsKey(image)) {
			throw new BackendServer.Refusal(1, "图片没有上传");
		}
		String activityId = BackendServer.string(request, "activityId");
		if (activityId != null) {
			server.find("activities", activityId);
		}
		JsonObject idea = new JsonObject();
		idea.addProperty("title", "");
		idea.addProperty("text", BackendServer.string(request, "text"));
		idea.addProperty("image", server.fileUrl(image));
		idea.addProperty("createTime", now());
		idea.add("userId", user.get("id"));
		idea.addProperty("upBonus", 0);
		idea.addProperty("activityId", activityId);
		server.add("ideas", idea);
		return JsonNull.INSTANCE;
	}

	/**
	 * A campaign with the count of users who have a record or idea in it, and its first page of
	 * records (type 0) or of ideas proposed for it.
	 */
	private JsonElement activity(JsonObject request) throws BackendServer.Refusal {
		JsonObject row = find("activities", request);
		JsonObject activity = row.deepCopy();
		Set<JsonElement> users = new HashSet<>();
		for (String table : new String[] { "records", "ideas" }) {
			for (JsonObject item : server.table(table).values()) {
				if (row.get("id").equals(item.get("activityId"))) {
					users.add(item.get("userId"));
				}
			}
		}
		activity.addProperty("userCount", users.size());
		activity.addProperty("favorited", favorited(request, 4, row.get("id").getAsString()));
		JsonObject first = new JsonObject();
		first.add("currUid", request.get("currUid"));
		if (number(row, "type") == 0) {
			activity.add("records", records(row, first));
		} else {
			activity.add("ideas", ideas(row, first));
		}
		return activity;
	}

	private JsonArray records(JsonObject activity, JsonObject request) throws BackendServer.Refusal {
		return home.recordsOf("activityId", activity.get("id").getAsString(), request);
	}

	private JsonArray ideas(JsonObject activity, JsonObject request) throws BackendServer.Refusal {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject idea : server.table("ideas").values()) {
			if (activity.get("id").equals(idea.get("activityId"))) {
				rows.add(0, idea);
			}
		}
		JsonArray answer = new JsonArray();
		for (JsonObject idea : BackendServer.page(rows, request, 10)) {
			answer.add(idea(request, idea, false));
		}
		return answer;
	}

	/** The campaigns that have not expired, the 10 newest rewards and the recommended record groups. */
	private JsonElement homePage(JsonObject request) throws BackendServer.Refusal {
		JsonObject discovery = new JsonObject();
		JsonArray activities = new JsonArray();
		for (JsonObject activity : server.table("activities").values()) {
			if (!activity.get("expired").getAsBoolean()) {
				activities.add(activity);
			}
		}
		discovery.add("activities", activities);
		discovery.add("newestRewardList", rewards(new JsonObject(), null, null));
		JsonArray groups = new JsonArray();
		for (JsonObject row : server.table("recommendationRecords").values()) {
			JsonObject group = row.deepCopy();
			group.add("recordList", home.recordsOf("groupId", row.get("id").getAsString(), request));
			groups.add(group);
		}
		discovery.add("recommendationRecords", groups);
		return discovery;
	}

	/**
	 * Rewards, newest first: those the user gave (showing their receivers), those given to the user
	 * (showing their givers), or all (showing their givers).
	 */
	private JsonArray rewards(JsonObject request, String fromUserId, String toUserId) throws BackendServer.Refusal {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject reward : server.table("rewards").values()) {
			if ((fromUserId == null || fromUserId.equals(BackendServer.string(reward, "fromUserId")))
					&& (toUserId == null || toUserId.equals(BackendServer.string(reward, "toUserId")))) {
				rows.add(reward);
			}
		}
		Collections.reverse(rows);
		JsonArray answer = new JsonArray();
		for (JsonObject row : BackendServer.page(rows, request, 10)) {
			JsonObject idea = server.find("ideasAdopted", BackendServer.string(row, "ideaAdoptedId"));
			JsonObject reward = new JsonObject();
			reward.add("user", server.user(BackendServer.string(row, fromUserId != null ? "toUserId" : "fromUserId")));
			reward.add("time", row.get("time"));
			reward.add("title", idea.get("title"));
			reward.add("text", idea.get("text"));
			reward.add("image", idea.get("image"));
			reward.add("bonus", row.get("bonus"));
			reward.add("ideaAdoptedId", idea.get("id"));
			answer.add(reward);
		}
		return answer;
	}

	/** Moves the bonus from the signed-in user's balance to the adopted idea's author's. */
	private JsonElement reward(JsonObject request) throws BackendServer.Refusal {
		JsonObject from = server.currentUser(request);
		JsonObject idea = server.find("ideasAdopted", BackendServer.string(request, "ideaAdoptedId"));
		JsonObject to = server.user(BackendServer.string(idea, "userId"));
		BigDecimal bonus;
		try {
			bonus = new BigDecimal(BackendServer.string(request, "bonus"));
		} catch (RuntimeException e) {
			throw new BackendServer.Refusal(1, "金额不正确");
		}
		if (bonus.signum() <= 0) {
			throw new BackendServer.Refusal(1, "请输入金额");
		}
		if (bonus.compareTo(BackendServer.balance(from)) > 0) {
			throw new BackendServer.Refusal(1, "余额不足");
		}
		JsonObject reward = new JsonObject();
		reward.add("fromUserId", from.get("id"));
		reward.add("toUserId", to.get("id"));
		reward.add("ideaAdoptedId", idea.get("id"));
		reward.addProperty("bonus", bonus);
		reward.addProperty("time", now());
		server.add("rewards", reward);
		server.walletRecord(from, 1, bonus.negate(), idea);
		server.walletRecord(to, 2, bonus, idea);
		return JsonNull.INSTANCE;
	}

	/**
	 * Notes the share and answers what to share: for an idea (shareType 0) or adopted idea (1),
	 * its title, text and picture; for an invite (7 spouse, 8 friend), the app's invitation.
	 */
	private JsonElement share(JsonObject request) throws BackendServer.Refusal {
		JsonObject user = server.currentUser(request);
		int shareType = number(request, "shareType");
		String dataId = BackendServer.string(request, "dataId");
		JsonObject share = new JsonObject();
		if (shareType == 0 || shareType == 1) {
			JsonObject idea = server.find(shareType == 0 ? "ideas" : "ideasAdopted", dataId);
			share.add("icon", idea.get("image"));
			share.add("title", idea.get("title"));
			share.add("text", idea.get("text"));
		} else {
			share.addProperty("icon", "");
			share.addProperty("title", "UpUp");
			share.addProperty("text", user.get("name").getAsString() + " 邀请你加入 UpUp");
		}
		share.addProperty("url", "http://127.0.0.1/share/" + shareType + "/" + dataId);
		JsonObject row = new JsonObject();
		row.add("userId", user.get("id"));
		row.addProperty("dataId", dataId);
		row.addProperty("shareType", shareType);
		server.add("shares", row);
		return share;
	}
}
