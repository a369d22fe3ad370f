/*
 * Handles the create-task response and sends the user to the next screen. onSuccess navigates at
 * once, while onFailure goes through handleResult, which still navigates when the code is 0,
 * treats missing data as a network error, and otherwise toasts the server's message.
 * navigateAfterCreate picks the destination from activity.taskType and, for type 0, from whether
 * the kept request listed any invited user ids. Each branch except the one for type 0 with invited
 * users also finishes CreateTaskActivity.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.content.Intent;

import com.zenbetec.upup.App;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.CreateTask;
import com.zenbetec.upup.entry.contentinfo.CreateTaskContentInfo;
import com.zenbetec.upup.entry.request.CreateTaskRequest;

class CreateTaskCallback extends ResultHandler<CreateTaskContentInfo> {
    final CreateTaskActivity activity;
    /**
     * The request is kept only so navigateAfterCreate can see which user ids were invited.
     */
    private final CreateTaskRequest request;

    CreateTaskCallback(CreateTaskActivity activity, Context context, Class<CreateTaskContentInfo> clazz,
            CreateTaskRequest request) {
        super(context, clazz);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(CreateTaskContentInfo content) {
        navigateAfterCreate(content);
    }

    @Override
    public void onFailure(CreateTaskContentInfo content) {
        handleResult(content);
    }

    public void handleResult(CreateTaskContentInfo content) {
        // A code of 0 counts as created even when the result arrives through onFailure.
        if (content.getCode() == 0) {
            navigateAfterCreate(content);
        } else {
            CreateTask data = content.getData();
            // A non-zero code with no data is read as a network error rather than a refusal from
            // the server.
            if (data == null) { // 网络错误
                onNetworkError();
            } else { // 创建失败
                showToast(data.getMsg());
            }
        }
    }

    public void navigateAfterCreate(CreateTaskContentInfo content) {
        // content.getData() must not be null here; handleResult checks only the code before
        // calling this.
        String taskId = content.getData().getTaskId();
        if (activity.taskType == 0) {
            App.currentUser.getSpouse();
            // With at least one invited user id, type 0 goes to IdeaAdoptedActivity and leaves
            // this screen open; with a null or empty list it opens SetSpouseActivity with the task
            // id and type 1.
            if (request.getUserIds() != null && !request.getUserIds().isEmpty()) { // 已有邀请用户
                Intent intent = new Intent(activity.activity, IdeaAdoptedActivity.class);
                intent.putExtra("taskType", activity.taskType);
                activity.startActivity(intent);
            } else { // 邀请伴侣
                Intent intent = new Intent(activity.activity, SetSpouseActivity.class);
                intent.putExtra("taskId", taskId);
                intent.putExtra("type", 1);
                activity.startActivity(intent);
                activity.finish();
            }
        } else if (activity.taskType == 3) {
            Intent intent = new Intent(activity.activity, IdeaAdoptedActivity.class);
            intent.putExtra("taskType", activity.taskType);
            activity.startActivity(intent);
            activity.finish();
        }else {
            // Every taskType other than 0 and 3 goes to the invite screen, which gets the task id
            // and the same type.
            Intent intent = new Intent(activity.activity, CreateTaskInviteActivity.class);
            intent.putExtra("taskId", taskId);
            intent.putExtra("type", activity.taskType);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onFinished() {
        // Runs whatever the outcome, so the loading indicator is hidden after success and failure
        // alike.
        activity.hideLoading();
    }
}
