package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.now;

/**
 * The backend stand-in's calls of the app's Home screens: the home page and its card packs, tasks,
 * records, record comments and favorites. Collections: tasks, records, and the shared
 * recommendationRecords (record groups), comments (dataType "record") and favorites (type 3); the
 * messages and wallet records its calls imply go through the server's message and walletRecord.
 */
final class HomeApi {

	/** Cards per page of a card pack; records, comments and users come 10 a page. */
	private static final int CARD_PAGE = 9;
	private static final int PAGE = 10;
	/** What one record gives its author. */
	private static final int RECORD_SCORE = 10;
	private static final int RECORD_INTIMACY = 5;

	private final BackendServer server;

	HomeApi(BackendServer server) {
		this.server = server;
	}

	static void register(BackendServer server) {
		HomeApi api = new HomeApi(server);
		server.register("/ideaApi/home/homePage", api::homePage);
		server.register("/ideaApi/task/myTasks", request -> api.taskPage(request, true));
		server.register("/ideaApi/task/taskToOthers", request -> api.taskPage(request, false));
		server.register("/ideaApi/home/newIdeas", request -> api.answerIdeas(BackendServer.page(api.newIdeas(), request, CARD_PAGE)));
		server.register("/ideaApi/task/create", api::createTask);
		server.register("/ideaApi/task/setTaskUsers", api::setTaskUsers);
		server.register("/ideaApi/task/detail", api::taskDetail);
		server.register("/ideaApi/task/records", api::taskRecords);
		server.register("/ideaApi/task/complete", api::completeTask);
		server.register("/ideaApi/task/delete", api::deleteTask);
		server.register("/ideaApi/record/addRecord", api::addRecord);
		server.register("/ideaApi/record/detail", api::recordDetail);
		server.register("/ideaApi/record/comments", api::comments);
		server.register("/ideaApi/record/addComment", api::addComment);
		server.register("/ideaApi/record/deleteComment", api::deleteComment);
		server.register("/ideaApi/record/favorite", request -> api.favorite(request, true));
		server.register("/ideaApi/record/cancelFavorite", request -> api.favorite(request, false));
		server.register("/ideaApi/record/list", api::groupRecords);
	}

	/** The card packs the user has, the first page of each, and the week's intimacy. */
	private JsonElement homePage(JsonObject request) throws BackendServer.Refusal {
		JsonObject me = server.currentUser(request);
		JsonObject page = new JsonObject();
		JsonArray types = new JsonArray();
		types.add("WEEK_OF_INTIMACY");
		page.add("weekOfIntimacy", intimacy(me));
		JsonObject first = new JsonObject();
		page.add("myTasks", pack(types, "MY_TASKS", answerTasks(BackendServer.page(tasks(me, true), first, CARD_PAGE))));
		page.add("taskToOthers", pack(types, "TASK_TO_OTHERS", answerTasks(BackendServer.page(tasks(me, false), first, CARD_PAGE))));
		page.add("theNewIdeas", pack(types, "THE_NEW_IDEAS", answerIdeas(BackendServer.page(newIdeas(), first, CARD_PAGE))));
		page.add("recommendationActivities", pack(types, "RECOMMENDATION_ACTIVITIES",
				BackendServer.array(new ArrayList<>(server.table("activities").values()))));
		page.add("cardPackTypes", types);
		page.addProperty("hasCreateTask", page.getAsJsonObject("weekOfIntimacy").get("hasCreateTask").getAsBoolean());
		return page;
	}

	private static JsonArray pack(JsonArray types, String type, JsonArray rows) {
		if (rows.size() > 0) {
			types.add(type);
		}
		return rows;
	}

	/** The user's intimacy of the last seven days (index 6 = today): what their records gave. */
	private JsonObject intimacy(JsonObject me) {
		JsonArray values = new JsonArray();
		JsonArray days = new JsonArray();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -6);
		for (int i = 0; i < 7; i++) {
			String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
			int sum = 0;
			for (JsonObject record : server.table("records").values()) {
				if (id(me).equals(string(record, "userId")) && string(record, "createTime").startsWith(date)) {
					sum += record.get("intimacy").getAsInt();
				}
			}
			values.add(sum);
			days.add(day.get(Calendar.DAY_OF_WEEK) - 1);
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		boolean hasCreateTask = false;
		for (JsonObject task : server.table("tasks").values()) {
			hasCreateTask |= id(me).equals(string(task, "ownerId"));
		}
		JsonObject intimacy = new JsonObject();
		intimacy.add("intimacy", values);
		intimacy.add("dayOfWeeks", days);
		intimacy.addProperty("hasCreateTask", hasCreateTask);
		return intimacy;
	}

	/** Open tasks, newest first: given to the user (mine), or given by the user to others. */
	private List<JsonObject> tasks(JsonObject me, boolean mine) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject task : server.table("tasks").values()) {
			boolean given = task.getAsJsonArray("userIds").contains(new JsonPrimitive(id(me)));
			boolean own = id(me).equals(string(task, "ownerId"));
			if (task.get("status").getAsInt() != 3 && (mine ? given : own && !given)) {
				rows.add(task);
			}
		}
		Collections.reverse(rows);
		return rows;
	}

	private JsonElement taskPage(JsonObject request, boolean mine) throws BackendServer.Refusal {
		return answerTasks(BackendServer.page(tasks(server.currentUser(request), mine), request, CARD_PAGE));
	}

	private List<JsonObject> newIdeas() {
		List<JsonObject> rows = new ArrayList<>(server.table("ideas").values());
		Collections.reverse(rows);
		return rows;
	}

	/** Ideas rows name their author by userId; the app's Idea holds the user. */
	private JsonArray answerIdeas(List<JsonObject> rows) throws BackendServer.Refusal {
		JsonArray ideas = new JsonArray();
		for (JsonObject row : rows) {
			JsonObject idea = row.deepCopy();
			idea.add("user", server.user(string(row, "userId")));
			ideas.add(idea);
		}
		return ideas;
	}

	private JsonArray answerTasks(List<JsonObject> rows) throws BackendServer.Refusal {
		JsonArray tasks = new JsonArray();
		for (JsonObject row : rows) {
			tasks.add(task(row));
		}
		return tasks;
	}

	/**
	 * A task row as the app's Task: its users, each with their taskStatus (2: done, they posted a
	 * record of it; else 0), whether it is past its time, its record count.
	 */
	private JsonObject task(JsonObject row) throws BackendServer.Refusal {
		JsonObject task = row.deepCopy();
		JsonArray users = new JsonArray();
		for (JsonElement userId : row.getAsJsonArray("userIds")) {
			JsonObject user = server.user(userId.getAsString()).deepCopy();
			user.addProperty("taskStatus", 0);
			for (JsonObject record : records("taskId", id(row))) {
				if (userId.getAsString().equals(string(record, "userId"))) {
					user.addProperty("taskStatus", 2);
				}
			}
			users.add(user);
		}
		task.add("users", users);
		task.addProperty("expired", row.get("status").getAsInt() == 0 && string(row, "time").compareTo(now()) < 0);
		task.addProperty("ideaRecordCount", records("taskId", id(row)).size());
		return task;
	}

	/** A refused creation: the app reads its message from the reply's data. */
	private static BackendServer.Refusal createRefusal(String msg) {
		BackendServer.Refusal refusal = new BackendServer.Refusal(1, msg);
		JsonObject data = new JsonObject();
		data.addProperty("msg", msg);
		refusal.data = data;
		return refusal;
	}

	/**
	 * Creates a task from an adopted idea: for the spouse or invited users (set later), or, type 3, for
	 * oneself. Its bonus leaves the owner's balance (指派红包); the users given it get a task message.
	 */
	private JsonElement createTask(JsonObject request) throws BackendServer.Refusal {
		JsonObject me = server.currentUser(request);
		JsonObject ideaAdopted = server.find("ideasAdopted", string(request, "ideaAdoptedId"));
		if (string(request, "time") == null) {
			throw createRefusal("请选择时间");
		}
		BigDecimal bonus = request.has("bonus") ? request.get("bonus").getAsBigDecimal() : BigDecimal.ZERO;
		if (bonus.compareTo(me.has("balance") ? me.get("balance").getAsBigDecimal() : BigDecimal.ZERO) > 0) {
			throw createRefusal("余额不足");
		}
		JsonObject task = new JsonObject();
		task.addProperty("ownerId", id(me));
		task.addProperty("ideaAdoptedId", id(ideaAdopted));
		task.add("ideaAdopted", ideaAdopted.deepCopy());
		task.addProperty("time", string(request, "time"));
		task.addProperty("bonus", bonus);
		task.addProperty("remark", string(request, "remark"));
		task.addProperty("taskType", request.get("taskType").getAsInt());
		task.addProperty("status", 0);
		JsonArray userIds = request.has("userIds") ? request.getAsJsonArray("userIds") : new JsonArray();
		if (request.get("taskType").getAsInt() == 3) {
			userIds.add(id(me));
		}
		task.add("userIds", userIds);
		server.add("tasks", task);
		if (bonus.signum() > 0) {
			server.walletRecord(me, 3, bonus.negate(), ideaAdopted);
		}
		taskMessages(task, me, userIds);
		JsonObject created = new JsonObject();
		created.addProperty("taskId", id(task));
		created.addProperty("msg", "创建成功");
		return created;
	}

	/** The task's owner gives it to the users named; those new to it get a task message. */
	private JsonElement setTaskUsers(JsonObject request) throws BackendServer.Refusal {
		JsonObject task = ownTask(request, true);
		JsonArray added = new JsonArray();
		for (JsonElement userId : request.getAsJsonArray("userIds")) {
			server.user(userId.getAsString());
			if (!task.getAsJsonArray("userIds").contains(userId)) {
				added.add(userId);
			}
		}
		task.add("userIds", request.getAsJsonArray("userIds"));
		taskMessages(task, server.currentUser(request), added);
		return JsonNull.INSTANCE;
	}

	/** A task message (category 0) to each of the users, with the task and its adopted idea. */
	private void taskMessages(JsonObject task, JsonObject owner, JsonArray userIds) {
		for (JsonElement userId : userIds) {
			JsonObject message = server.message(userId.getAsString(), 0, owner, "给你布置了一个任务");
			message.addProperty("type", 0);
			JsonObject about = new JsonObject();
			about.add("id", task.get("id"));
			message.add("task", about);
			message.add("ideaAdopted", task.get("ideaAdopted"));
		}
	}

	/** A task with its first page of records. */
	private JsonElement taskDetail(JsonObject request) throws BackendServer.Refusal {
		JsonObject me = server.currentUser(request);
		JsonObject task = task(server.find("tasks", string(request, "id")));
		task.add("records", answerRecords(BackendServer.page(visible(records("taskId", id(task)), me), new JsonObject(), PAGE), me));
		return task;
	}

	private JsonElement taskRecords(JsonObject request) throws BackendServer.Refusal {
		JsonObject me = server.currentUser(request);
		return answerRecords(BackendServer.page(visible(records("taskId", string(request, "id")), me), request, PAGE), me);
	}

	/** The user given the task completes it once it has a record (status 1); answers the user. */
	private JsonElement completeTask(JsonObject request) throws BackendServer.Refusal {
		JsonObject task = ownTask(request, false);
		if (task.get("status").getAsInt() != 1) {
			throw new BackendServer.Refusal(1, "任务还不能完成");
		}
		task.addProperty("status", 3);
		return server.currentUser(request);
	}

	/**
	 * Its owner or a user given it deletes the task; its bonus, while unpaid (no record yet), goes
	 * back to the owner (退回赏金). Answers the user.
	 */
	private JsonElement deleteTask(JsonObject request) throws BackendServer.Refusal {
		JsonObject me = server.currentUser(request);
		JsonObject task = server.find("tasks", string(request, "id"));
		if (!id(me).equals(string(task, "ownerId")) && !task.getAsJsonArray("userIds").contains(new JsonPrimitive(id(me)))) {
			throw new BackendServer.Refusal(1, "不是你的任务");
		}
		server.table("tasks").remove(id(task));
		if (task.get("status").getAsInt() == 0 && task.get("bonus").getAsBigDecimal().signum() > 0) {
			server.walletRecord(server.user(string(task, "ownerId")), 4, task.get("bonus").getAsBigDecimal(),
					task.getAsJsonObject("ideaAdopted"));
		}
		return me;
	}

	/** The task the request's id names, refused unless the user owns it (owner) or was given it. */
	private JsonObject ownTask(JsonObject request, boolean owner) throws BackendServer.Refusal {
		JsonObject me = server.currentUser(request);
		JsonObject task = server.find("tasks", string(request, "id"));
		boolean allowed = owner ? id(me).equals(string(task, "ownerId"))
				: task.getAsJsonArray("userIds").contains(new JsonPrimitive(id(me)));
		if (!allowed) {
			throw new BackendServer.Refusal(1, "不是你的任务");
		}
		return task;
	}

	/**
	 * Posts a record of a task given to the user, its files uploaded before (kept as their addresses);
	 * answers what it gave: the task's first record pays its bonus to the user (获得红包). The users
	 * the record names get a reminder message.
	 */
	private JsonElement addRecord(JsonObject request) throws BackendServer.Refusal {
		JsonObject me = server.currentUser(request);
		// A record with no task (one posted from a campaign) is the user's own, and gives no bonus.
		JsonObject task = string(request, "taskId") == null ? null : server.find("tasks", string(request, "taskId"));
		if (task != null && !task.getAsJsonArray("userIds").contains(new JsonPrimitive(id(me)))) {
			throw new BackendServer.Refusal(1, "不是你的任务");
		}
		JsonArray keys = request.has("resourceUrls") ? request.getAsJsonArray("resourceUrls") : new JsonArray();
		JsonArray urls = new JsonArray();
		for (JsonElement key : keys) {
			if (key.isJsonNull() || !server.files.containsKey(key.getAsString())) {
				throw new BackendServer.Refusal(1, "文件没有上传");
			}
			urls.add(server.fileUrl(key.getAsString()));
		}
		JsonObject record = new JsonObject();
		record.addProperty("userId", id(me));
		record.addProperty("taskId", task == null ? null : id(task));
		record.addProperty("activityId", string(request, "activityId"));
		record.addProperty("text", string(request, "text"));
		record.addProperty("createTime", now());
		record.addProperty("recordType", request.get("recordType").getAsInt());
		record.add("resourceUrls", urls);
		record.addProperty("permission", request.get("permission").getAsInt());
		record.add("remindUserIds", request.has("remindUserIds") ? request.get("remindUserIds") : new JsonArray());
		record.addProperty("score", RECORD_SCORE);
		record.addProperty("intimacy", RECORD_INTIMACY);
		server.add("records", record);
		for (JsonElement userId : record.getAsJsonArray("remindUserIds")) {
			JsonObject message = server.message(userId.getAsString(), 3, me, "提醒你看");
			message.addProperty("type", 3);
			message.add("record", record.deepCopy());
		}
		BigDecimal bonus = BigDecimal.ZERO;
		if (task != null && task.get("status").getAsInt() == 0) {
			task.addProperty("status", 1);
			bonus = task.get("bonus").getAsBigDecimal();
			if (bonus.signum() > 0) {
				server.walletRecord(me, 5, bonus, task.getAsJsonObject("ideaAdopted"));
			}
		}
		JsonObject added = new JsonObject();
		added.addProperty("recordId", id(record));
		added.addProperty("score", RECORD_SCORE);
		added.addProperty("intimacy", RECORD_INTIMACY);
		added.addProperty("bonus", bonus.toPlainString());
		added.addProperty("ideaAdoptedId", task == null ? null : string(task, "ideaAdoptedId"));
		return added;
	}

	/** Records whose field has the value, newest first. */
	private List<JsonObject> records(String field, String value) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject record : server.table("records").values()) {
			if (value != null && value.equals(string(record, field))) {
				rows.add(record);
			}
		}
		Collections.reverse(rows);
		return rows;
	}

	/** The records the user may see: public ones (permission 2) and their own. */
	private static List<JsonObject> visible(List<JsonObject> records, JsonObject me) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject record : records) {
			if (record.get("permission").getAsInt() != 0 || id(me).equals(string(record, "userId"))) {
				rows.add(record);
			}
		}
		return rows;
	}

	private JsonArray answerRecords(List<JsonObject> rows, JsonObject me) throws BackendServer.Refusal {
		JsonArray records = new JsonArray();
		for (JsonObject row : rows) {
			records.add(record(row, me));
		}
		return records;
	}

	/** A record row as the app's Record: its author, its first comments and count, whether the user favorited it. */
	private JsonObject record(JsonObject row, JsonObject me) throws BackendServer.Refusal {
		JsonObject record = row.deepCopy();
		record.add("user", server.user(string(row, "userId")));
		List<JsonObject> comments = recordComments(id(row));
		record.addProperty("commentCount", comments.size());
		record.add("commentList", answerComments(BackendServer.page(comments, new JsonObject(), PAGE)));
		record.addProperty("favorited", favoriteOf(me, id(row)) != null);
		return record;
	}

	private JsonElement recordDetail(JsonObject request) throws BackendServer.Refusal {
		JsonObject me = server.currentUser(request);
		JsonObject record = server.find("records", string(request, "id"));
		if (visible(Collections.singletonList(record), me).isEmpty()) {
			throw new BackendServer.Refusal(1, "该记录不可见");
		}
		return record(record, me);
	}

	/** A recommendation group's public records (the request's id names the group), 10 a page. */
	private JsonElement groupRecords(JsonObject request) throws BackendServer.Refusal {
		server.find("recommendationRecords", string(request, "id"));
		return recordsOf("groupId", string(request, "id"), request);
	}

	/** The records the user may see whose field has the value, as the app's Records, the page the request names. */
	JsonArray recordsOf(String field, String value, JsonObject request) throws BackendServer.Refusal {
		JsonObject me = server.currentUser(request);
		return answerRecords(BackendServer.page(visible(records(field, value), me), request, PAGE), me);
	}

	/** The record's comments, newest first. */
	private List<JsonObject> recordComments(String recordId) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject comment : server.table("comments").values()) {
			if ("record".equals(string(comment, "dataType")) && recordId.equals(string(comment, "dataId"))) {
				rows.add(comment);
			}
		}
		Collections.reverse(rows);
		return rows;
	}

	private JsonElement comments(JsonObject request) throws BackendServer.Refusal {
		server.currentUser(request);
		return answerComments(BackendServer.page(recordComments(id(server.find("records", string(request, "id")))), request, PAGE));
	}

	/** Comments rows name their users by userId and replyUserId; the app's Comment holds the users. */
	private JsonArray answerComments(List<JsonObject> rows) throws BackendServer.Refusal {
		JsonArray comments = new JsonArray();
		for (JsonObject row : rows) {
			comments.add(comment(row));
		}
		return comments;
	}

	private JsonObject comment(JsonObject row) throws BackendServer.Refusal {
		JsonObject comment = row.deepCopy();
		comment.add("user", server.user(string(row, "userId")));
		if (string(row, "replyUserId") != null) {
			comment.add("replyUser", server.user(string(row, "replyUserId")));
		}
		return comment;
	}

	/** A comment on a record, or a reply to its replyUserId; answers the comment. */
	private JsonElement addComment(JsonObject request) throws BackendServer.Refusal {
		JsonObject me = server.currentUser(request);
		JsonObject record = server.find("records", string(request, "recordId"));
		String text = string(request, "text");
		if (text == null || text.trim().isEmpty()) {
			throw new BackendServer.Refusal(1, "请输入内容");
		}
		JsonObject comment = new JsonObject();
		comment.addProperty("dataId", id(record));
		comment.addProperty("dataType", "record");
		comment.addProperty("userId", id(me));
		if (string(request, "replyUserId") != null) {
			comment.addProperty("replyUserId", id(server.user(string(request, "replyUserId"))));
		}
		comment.addProperty("text", text.trim());
		comment.addProperty("time", now());
		server.commentMessages(server.add("comments", comment), me, record, 3);
		return comment(comment);
	}

	/** Deletes one of the user's own comments on a record; answers it. */
	private JsonElement deleteComment(JsonObject request) throws BackendServer.Refusal {
		JsonObject me = server.currentUser(request);
		JsonObject comment = server.find("comments", string(request, "id"));
		if (!"record".equals(string(comment, "dataType")) || !id(me).equals(string(comment, "userId"))) {
			throw new BackendServer.Refusal(1, "只能删除自己的评论");
		}
		server.table("comments").remove(id(comment));
		return comment(comment);
	}

	/** Favorites (on) or unfavorites a record for the user. */
	private JsonElement favorite(JsonObject request, boolean on) throws BackendServer.Refusal {
		JsonObject me = server.currentUser(request);
		String recordId = id(server.find("records", string(request, "id")));
		JsonObject favorite = favoriteOf(me, recordId);
		if (on && favorite == null) {
			favorite = new JsonObject();
			favorite.addProperty("userId", id(me));
			favorite.addProperty("type", 3);
			favorite.addProperty("dataId", recordId);
			server.add("favorites", favorite);
		} else if (!on && favorite != null) {
			server.table("favorites").remove(id(favorite));
		}
		return JsonNull.INSTANCE;
	}

	private JsonObject favoriteOf(JsonObject me, String recordId) {
		for (JsonObject favorite : server.table("favorites").values()) {
			if (favorite.get("type").getAsInt() == 3 && recordId.equals(string(favorite, "dataId"))
					&& id(me).equals(string(favorite, "userId"))) {
				return favorite;
			}
		}
		return null;
	}

	private static String string(JsonObject object, String name) {
		return BackendServer.string(object, name);
	}

	private static String id(JsonObject object) {
		return BackendServer.string(object, "id");
	}
}
