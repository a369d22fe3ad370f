/*
 * Loads an adopted idea by the id in the intent and shows it in a list header above its comments.
 * Detail load, refresh, paging, sending or deleting comments and favoriting each send one request.
 * Each request's callback receives this activity and works on its package-visible fields. Two
 * pieces of state link these flows: the loaded ideaAdopted, which gates the favorite dialog, and
 * replyComment, which turns a sent comment into a reply. Sharing goes through a ShareHelper, which
 * also gets every activity result.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.DetailCommentAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.Comment;
import com.zenbetec.upup.entry.HomePage;
import com.zenbetec.upup.entry.IdeaAddCommentRequest;
import com.zenbetec.upup.entry.IdeaAdopted;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.entry.contentinfo.CommentsContentInfo;
import com.zenbetec.upup.entry.contentinfo.IdeaAdoptedCommentContentInfo;
import com.zenbetec.upup.entry.contentinfo.IdeaAdoptedContentInfo;
import com.zenbetec.upup.entry.request.DeleteCommentRequest;
import com.zenbetec.upup.entry.request.IdRequest;
import com.zenbetec.upup.util.ShareHelper;
import com.zenbetec.upup.weight.PtrListView;
import com.zenbetec.upup.weight.RecordAddView;

/**
 * An adopted idea: its picture, text and guide, how many play it, its comments page by page, and
 * the menu that turns it into a task. Reached again with only "taskType" once a task is created.
 */
public class IdeaAdoptedActivity extends MessageBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PtrListView.OnRefreshListener {

    /**
     * Null until the detail has loaded, and the favorite button does nothing while it is null.
     */
    IdeaAdopted ideaAdopted;
    /**
     * Read from the intent in init. Every request on this screen sends it as the id.
     */
    String ideaAdoptedId;
    /**
     * Set when another user's comment is tapped. While it is set, sendComment names that user as
     * the one replied to.
     */
    Comment replyComment;

    View titleBar;
    ImageView imageView;
    TextView titleText;
    TextView contentText;
    TextView guideText;
    TextView playingCountText;
    TextView recordCountText;
    TextView commentCountText;
    PtrListView listView;
    DetailCommentAdapter commentAdapter;
    EditText commentInput;
    RecordAddView recordAddView;

    ShareHelper shareHelper;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea_adopted);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ideaAdoptedId = getIntent().getStringExtra("ideaAdoptedId");
        // The share helper is built from the id read just above, so it has to come after it.
        shareHelper = new ShareHelper(this, ideaAdoptedId, 1);
    }

    @Override
    public void initViews() {
        super.initViews();
        // titleBar is simply the base class's toolbar under another name.
        titleBar = toolbar;
        listView = (PtrListView) findViewById(R.id.idea_adopted_lv_comment);
        commentInput = (EditText) findViewById(R.id.idea_adopted_et_comment);
        recordAddView = (RecordAddView) findViewById(R.id.idea_adopted_view_record_add);
        // The header is inflated with the list as parent but not attached, so addHeaderView below
        // can add it.
        View header = getLayoutInflater().inflate(R.layout.idea_adopted_header, listView.getRefreshableView(), false);
        imageView = (ImageView) header.findViewById(R.id.idea_adopted_iv_image);
        titleText = (TextView) header.findViewById(R.id.idea_adopted_tv_title);
        contentText = (TextView) header.findViewById(R.id.idea_adopted_tv_text);
        guideText = (TextView) header.findViewById(R.id.idea_adopted_tv_guide);
        playingCountText = (TextView) header.findViewById(R.id.idea_adopted_tv_playing_count);
        recordCountText = (TextView) header.findViewById(R.id.idea_adopted_tv_record_count);
        commentCountText = (TextView) header.findViewById(R.id.idea_adopted_tv_comment_count);
        header.findViewById(R.id.idea_adopted_tv_favorite).setOnClickListener(this);
        header.findViewById(R.id.idea_adopted_tv_share).setOnClickListener(this);
        // Added as not selectable, so taps on the header never reach onItemClick, though it still
        // takes position 0.
        listView.getRefreshableView().addHeaderView(header, null, false);
        commentAdapter = new DetailCommentAdapter(this);
        listView.setAdapter(commentAdapter);
        // The list starts hidden, so nothing shows before the detail arrives.
        listView.setVisibility(View.GONE);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        // List touches and the comment box's editor action go to listeners that each receive this
        // activity.
        listView.getRefreshableView().setOnTouchListener(new TouchHideKeyboardListener(this));
        commentInput.setOnEditorActionListener(new CommentSubmitListener(this));
        // Taps in the record-add view also go to a listener that holds this activity.
        recordAddView.setItemClickListener(new RecordAddItemListener(this));
    }

    @Override
    public void afterViewsInit() {
        super.afterViewsInit();
        startLoadingAnim();
        loadDetail();
    }

    /**
     * Used by the first load and by pull-to-refresh. Unlike onLoadMore, it sends no offset.
     */
    private void loadDetail() {
        IdRequest request = new IdRequest();
        request.setId(ideaAdoptedId);
        RequestManager.getInstance().requestWithToken(this, "/ideaApi/idea/adopted/detail", request,
                new IdeaAdoptedDetailCallback(this, this, IdeaAdoptedContentInfo.class));
    }

    /**
     * Back from the task creation screens: tells that the task was created, and the dialog's
     * button goes to the home card pack the task belongs to.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as 0. Only 3 opens MY_TASKS; any other value, 0 included, opens
        // TASK_TO_OTHERS.
        int taskType = intent.getIntExtra("taskType", 0);
        new AlertDialog.Builder(this).setMessage("任务创建成功")
                .setPositiveButton("确定", new IdeaAdoptedDialogListener(this,
                        taskType == 3 ? HomePage.CardPackType.MY_TASKS : HomePage.CardPackType.TASK_TO_OTHERS))
                .create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.idea_adopted_tv_favorite:
                // The question asked depends on the current state: an idea already favorited asks
                // whether to remove it.
                if (ideaAdopted != null) {
                    new AlertDialog.Builder(this).setMessage(ideaAdopted.isFavorited() ? "取消收藏？" : "收藏这个灵感？")
                            .setPositiveButton("确定", new FavoriteConfirmListener(this))
                            .setNegativeButton("取消", null).create().show();
                }
                break;
            case R.id.idea_adopted_tv_share:
                shareHelper.startShareActivity();
                break;
        }
    }

    /**
     * Tapping one's own comment offers to delete it; tapping another's replies to it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition is used because the header shifts positions by one: position 1 is the
        // first comment.
        Comment comment = (Comment) parent.getItemAtPosition(position);
        // The comment's author is matched by id with App.currentUser, so App.currentUser has to be
        // set by now.
        if (comment.getUser().getId().equals(App.currentUser.getId())) {
            new AlertDialog.Builder(this).setMessage("删除这条评论？")
                    .setPositiveButton("删除", new DeleteCommentDialogListener(this, comment))
                    .setNegativeButton("取消", null).create().show();
        } else {
            // Nothing in this class clears the reply target, so later comments keep replying to
            // this user until another comment is tapped.
            replyComment = comment;
            commentInput.setHint("回复 " + comment.getUser().getName());
            commentInput.requestFocus();
        }
    }

    @Override
    public void onRefresh() {
        // Dropping the held comments first makes the onLoadMore offset start again from zero.
        commentAdapter.clearItems();
        loadDetail();
    }

    @Override
    public void onLoadMore() {
        IdRequest request = new IdRequest();
        request.setId(ideaAdoptedId);
        // The offset is the number of comments held: with 10 shown, the request asks from 10.
        request.setStart(commentAdapter.getCount());
        RequestManager.getInstance().requestWithToken(this, "/ideaApi/idea/adopted/comments", request,
                new CommentsLoadCallback(this, this, CommentsContentInfo.class));
    }

    /**
     * Sends this adopted idea's id in the ideaId field. The reply target's user id is added only
     * while one is set.
     */
    void sendComment(String text) {
        IdeaAddCommentRequest request = new IdeaAddCommentRequest();
        request.setIdeaId(ideaAdoptedId);
        request.setText(text);
        if (replyComment != null) {
            request.setReplyUserId(replyComment.getUser().getId());
        }
        startLoadingAnim();
        RequestManager.getInstance().requestWithToken(this, "/ideaApi/idea/adopted/comment", request,
                new IdeaCommentCallback(this, this, IdeaAdoptedCommentContentInfo.class));
    }

    void deleteComment(Comment comment) {
        DeleteCommentRequest request = new DeleteCommentRequest();
        request.setId(comment.getId());
        startLoadingAnim();
        RequestManager.getInstance().requestWithToken(this, "/ideaApi/comment/delete", request,
                new DeleteCommentCallback(this, this, IdeaAdoptedCommentContentInfo.class, comment));
    }

    void toggleFavorite(boolean favorited) {
        IdRequest request = new IdRequest();
        request.setId(ideaAdoptedId);
        startLoadingAnim();
        // The flag is the state before the toggle: true calls unfavorite, false calls favorite.
        // The callback receives the same flag.
        RequestManager.getInstance().requestWithToken(this,
                favorited ? "/ideaApi/idea/adopted/unfavorite" : "/ideaApi/idea/adopted/favorite", request,
                new FavoriteCallback(this, this, BaseContentInfo.class, favorited));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share helper, whatever its request code, after the base class
        // has handled it.
        shareHelper.onShareResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics session that onPause ends.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
