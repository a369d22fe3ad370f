/*
 * Lets the user write some text, pick up to nine images or a video, choose who can see the record
 * and whom to remind, then publish it. Submitting checks the input, then asks for one upload token
 * per selected file, passing that file's index into a shared paths array. As uploads end,
 * UploadCompletionHandler stores each key at its index and calls addRecord once the finished count
 * equals the number of selected files. The counters, the timer and the cancelled flag have package
 * access because the listener and callback classes beside this one read and write them directly.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.entry.contentinfo.RecordAddContentInfo;
import com.zenbetec.upup.entry.contentinfo.TokenContentInfo;
import com.zenbetec.upup.entry.request.AddRecordRequest;
import com.zenbetec.upup.entry.request.BaseRequest;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.ScreenUtil;
import com.zenbetec.upup.util.StringUtils;
import com.zenbetec.upup.util.ToastUtil;
import com.zenbetec.upup.weight.ZenbetecGridLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecordAddActivity extends ToolbarBaseActivity implements
        View.OnClickListener {

    /**
     * 任务ID
     */
    public static final String TASK_ID_EXTRA = "taskId";
    /**
     * 记录类型
     */
    public static final String RECORD_TYPE_EXTRA = "recordType";
    /**
     * Request codes that tell onActivityResult which screen replied. ImagePickClickListener also
     * reads REQUEST_IMAGE.
     */
    final int REQUEST_IMAGE = 1001;
    private final int REQUEST_VIDEO = 1002;
    public final int REQUEST_REMIND_USER = 1003;
    /**
     * Local paths of the picked files in grid order. Its size sets the picker's remaining count,
     * the upload loop and the finish check in UploadCompletionHandler.
     */
    List<String> selectedPaths = new ArrayList<>();
    /**
     * Users to remind. The whole list is replaced by RecordRemindUserActivity's result, and
     * addRecord turns it into ids.
     */
    private List<User> remindUsers = new ArrayList<>();
    /**
     * 2 means the "所有人可见" item and 0 the "私密" item, as set by RecordTypeClickListener.
     */
    int permission = 2;
    /**
     * Count of finished uploads in the current batch. uploadImages resets it, and
     * UploadCompletionHandler compares it with selectedPaths.size() to decide when to post.
     */
    int uploadedCount = 0;
    /**
     * Set when submit starts, so the log can show how long the whole batch of uploads took.
     */
    long uploadStartTime;
    /**
     * Sum of the compressed JPEG sizes, added to by upload threads under a lock on this activity.
     * It is not reset by submit, so the logged total grows across retries.
     */
    int uploadedBytes;
    /**
     * Read by UploadCancellationSignal. submit clears it, and finish or a failed upload sets it so
     * that uploads still running stop.
     */
    boolean cancelled;
    /**
     * 任务Id
     */
    private String taskId;
    /**
     * 活动Id，从活动参加时带来
     */
    private String activityId;
    /**
     * 记录类型，0为图片，否则为视频
     */
    private int recordType;
    private EditText contentEdit;
    private TextView textLimitView;
    private ZenbetecGridLayout resourceGrid;
    private RelativeLayout permissionLayout;
    /**
     * Package access so PermissionDialogListener can show the chosen label.
     */
    TextView permissionText;
    private RelativeLayout remindUserLayout;
    private ImageView remindUserAvatar;
    /**
     * Package access so callbacks can re-enable it when a request or upload ends.
     */
    TextView confirmButton;
    /**
     * Trimmed text saved by submit for addRecord, which runs only after every upload has finished.
     */
    private String text;
    /**
     * Compresses and uploads the pictures once their tokens come.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_add);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the task id and record type survive a restart. The picked paths, remind users and
        // permission choice are not saved.
        outState.putSerializable("taskId", taskId);
        outState.putSerializable("recordType", recordType);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A restored state takes priority over the launch intent. activityId is always read from
        // the intent, which the system keeps when it recreates the activity.
        if (savedInstanceState != null) {
            taskId = savedInstanceState.getString("taskId");
            recordType = savedInstanceState.getInt("recordType");
        } else {
            taskId = getIntent().getStringExtra(RecordAddActivity.TASK_ID_EXTRA);
            // Without the extra, recordType is 0, which is picture mode.
            recordType = getIntent().getIntExtra(RECORD_TYPE_EXTRA, 0);
        }
        activityId = getIntent().getStringExtra("activityId");
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle("记录");
        resourceGrid = (ZenbetecGridLayout) findViewById(R.id.record_add_gl_resource);
        contentEdit = (EditText) findViewById(R.id.record_add_et_text);
        textLimitView = (TextView) findViewById(R.id.record_add_tv_text_limit);
        permissionLayout = (RelativeLayout) findViewById(R.id.record_add_rl_permission);
        permissionText = (TextView) findViewById(R.id.record_add_tv_permission);
        remindUserLayout = (RelativeLayout) findViewById(R.id.record_add_rl_remind_user);
        remindUserAvatar = (ImageView) findViewById(R.id.record_add_iv_remind_user_avatar);
        confirmButton = (TextView) findViewById(R.id.record_add_tv_confire);

        // Adds the first add tile, so the grid starts with just the tile that opens the picker.
        refreshAddButton();
        permissionLayout.setOnClickListener(this);
        remindUserLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void afterViewsInit() {
        super.afterViewsInit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_add_rl_permission:
                showPermissionDialog();
                break;
            case R.id.record_add_rl_remind_user:
                chooseRemindUsers();
                break;
            case R.id.record_add_tv_confire:
                submit();
                break;
        }
    }

    private void chooseRemindUsers() {
        Intent intent = new Intent(activity, RecordRemindUserActivity.class);
        intent.putExtra("users", (Serializable) remindUsers);
        startActivityForResult(intent, REQUEST_REMIND_USER);
    }

    private void showPermissionDialog() {
        final String[] items = new String[]{"所有人可见", "私密"};
        AlertDialog dialog = new AlertDialog.Builder(activity).setItems(
                items, new RecordTypeClickListener(this, items))
                .create();
        dialog.show();
    }

    private void refreshAddButton() {
        // The add tile is appended only while the grid holds fewer than nine views. Once nine
        // tiles are shown it is left out, so nothing more can be picked.
        if (resourceGrid.getChildCount() < 9) {
            View view = getLayoutInflater().inflate(R.layout.item_record_resource,
                    resourceGrid, false);
            ImageView imageV = (ImageView) view.findViewById(R.id.record_resource_iv_image);
            imageV.setScaleType(ImageView.ScaleType.FIT_XY);
            imageV.setImageResource(R.drawable.btn_image_add);
            resourceGrid.addView(view);
            GridLayout.LayoutParams lp = (GridLayout.LayoutParams) view
                    .getLayoutParams();
            // Tile side = (screen width - 15dp margin on each side - gaps between columns) /
            // columns. For example, width 1080 with 15dp = 45px, 3 columns and 20px gaps gives
            // (1080 - 90 - 40) / 3 = 316.
            lp.width = (ScreenUtil.getScreenWidth(activity) - ScreenUtil
                    .dpToPx(activity, 15) * 2 - (resourceGrid
                    .getColumnCount() - 1) * resourceGrid.getMarginHorizontal())
                    / resourceGrid.getColumnCount();
            lp.height = lp.width;
            view.setOnClickListener(new ImagePickClickListener2(this));
        }
    }

    /**
     * Inflates one tile for a picked file, sized like the add tile so the grid stays even. In
     * picture mode the tile opens the viewer at the given index; otherwise it shows the video
     * marker and plays the url.
     */
    private void addResourceView(int position, String url) {
        View view = getLayoutInflater().inflate(R.layout.item_record_resource, resourceGrid,
                false);
        ImageView imageView = (ImageView) view.findViewById(R.id.record_resource_iv_image);
        View videoView = view.findViewById(R.id.record_resource_view_video);
        ImageUtils.displayImageWithSpec(url, ImageWith.W200, imageView, R.drawable.def_avatar);
        if (recordType == 0) {// 显示图片
            videoView.setVisibility(View.GONE);
            imageView.setOnClickListener(new PictureViewClickListener(this, position));
        } else {// 显示视频
            videoView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new VideoPlayClickListener(this, url));
        }
        resourceGrid.addView(view);
        GridLayout.LayoutParams lp = (GridLayout.LayoutParams) view.getLayoutParams();
        lp.width = (ScreenUtil.getScreenWidth(activity) - ScreenUtil.dpToPx(activity, 15)
                * 2 - (resourceGrid.getColumnCount() - 1) * resourceGrid
                .getMarginHorizontal()) / resourceGrid.getColumnCount();
        lp.height = lp.width;
    }

    @SuppressWarnings("unchecked")
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                // Removes the add tile, which is always the last child, so new tiles go in front
                // of it. refreshAddButton appends it again afterwards.
                resourceGrid.removeViewAt(resourceGrid.getChildCount() - 1);
                List<String> filePaths = (List<String>) data
                        .getSerializableExtra("filePaths");
                if (filePaths != null && !filePaths.isEmpty()) {
                    for (int i = 0; i < filePaths.size(); i++) {
                        // selectedPaths grows only after the loop, so its size here is still the
                        // old count. With 3 chosen and 2 new, the new tiles get indices 3 and 4,
                        // which are their positions once addAll runs.
                        addResourceView(selectedPaths.size() + i, filePaths.get(i));
                    }
                    selectedPaths.addAll(filePaths);
                }
                refreshAddButton();
            } else if (requestCode == REQUEST_VIDEO) {
                // A video result adds no tile here; only the add tile is rebuilt.
                resourceGrid.removeViewAt(resourceGrid.getChildCount() - 1);
                refreshAddButton();
            } else if (requestCode == REQUEST_REMIND_USER) {
                // On RESULT_OK the users extra must be present, or isEmpty throws. Only the first
                // user's avatar is shown.
                remindUsers = (List<User>) data.getSerializableExtra("users");
                if (!remindUsers.isEmpty()) {
                    remindUserAvatar.setVisibility(View.VISIBLE);
                    ImageUtils.displayImageWithSpec(
                            remindUsers.get(0).getAvatar(),
                            ImageWith.W100, remindUserAvatar,
                            R.drawable.def_avatar);
                } else {
                    remindUserAvatar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Checks the text and the selection, then disables confirm and starts the uploads. Confirm is
     * re-enabled by RecordPublishLoader.onFinished or by a failed upload.
     */
    private void submit() {
        text = contentEdit.getText().toString().trim();
        if (StringUtils.isEmpty(text)) {
            ToastUtil.showShort(activity, "写下宝贝给你的温馨感受吧");
            return;
        }
        // The text is checked first, so an empty text is reported even when no file is chosen.
        if (selectedPaths.isEmpty()) {
            if (recordType == 0) {
                ToastUtil.showShort(activity, "请选择图片");
            } else {
                ToastUtil.showShort(activity, "请选择视频");
            }
            return;
        }
        // Disabling confirm before the uploads stops a second tap from starting another batch.
        confirmButton.setEnabled(false);
        showLoading(false);
        // Cleared so a flag left by an earlier failed batch does not stop the new uploads at once.
        cancelled = false;
        uploadStartTime = System.currentTimeMillis();
        uploadImages();
    }

    /**
     * 逐一上传照片
     */
    private void uploadImages() {
        // One slot per selected file, filled by index, so the server receives the keys in picked
        // order whatever order the uploads finish in.
        String[] paths = new String[selectedPaths.size()];
        // Reset so a retry after a failed batch counts from zero.
        uploadedCount = 0;
        for (int i = 0; i < selectedPaths.size(); i++) {
            String path = selectedPaths.get(i);
            // One token request per file. Each success hands its upload to the executor, so uploads
            // run side by side and can finish in any order.
            RequestManager.getInstance().requestWithToken(activity,
                    "/userApi/qiniu/image/token", new BaseRequest(),
                    new QiniuTokenLoader(this, activity,
                            TokenContentInfo.class, executor, path, paths, i));
        }
    }

    /**
     * Builds the publish request from the stored text, permission, remind-user ids, task id,
     * activity id and uploaded keys. UploadCompletionHandler calls it once the last upload of a
     * batch succeeds.
     */
    void addRecord(String[] paths) {
        AddRecordRequest request = new AddRecordRequest();
        request.setRecordType(recordType);
        request.setPermission(permission);
        List<String> ids = new ArrayList<>();
        // remindUsers must not be null here; an empty list sends an empty id list.
        for (User u : remindUsers) {
            ids.add(u.getId());
        }
        request.setRemindUserIds(ids);
        request.setText(text);
        request.setTaskId(taskId);
        request.setResourceUrls(paths);
        request.setActivityId(activityId);
        // A record with no task (a campaign's) ends with the post; a task's goes on to its reward.
        if (taskId == null) {
            RequestManager.getInstance().requestWithToken(activity, "/ideaApi/record/addRecord", request,
                    new AddRecordCallback(this, activity, BaseContentInfo.class));
            return;
        }
        RequestManager.getInstance().requestWithToken(activity,
                "/ideaApi/record/addRecord", request,
                new RecordPublishLoader(this, activity, RecordAddContentInfo.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking needs onResume and onPause to be called in pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Setting the flag makes UploadCancellationSignal stop pending uploads once the screen
        // closes. AddRecordCallback's call to finish sets it as well.
        cancelled = true;
    }
}
