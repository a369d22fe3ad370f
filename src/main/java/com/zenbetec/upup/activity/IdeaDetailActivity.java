/*
 * Loads a proposed idea by the id in the intent and shows it in a list header above its comments.
 * Loading, refresh, paging, commenting, deleting and favoriting each send one request. Each
 * request's callback receives this activity and works on its package-visible fields. The loaded
 * idea sets the favorite label through updateIdeaState and gates the favorite dialog. replyComment
 * turns a sent comment into a reply.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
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
import com.zenbetec.upup.entry.Idea;
import com.zenbetec.upup.entry.IdeaAddCommentRequest;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.entry.contentinfo.CommentsContentInfo;
import com.zenbetec.upup.entry.contentinfo.IdeaAdoptedCommentContentInfo;
import com.zenbetec.upup.entry.contentinfo.IdeaContentInfo;
import com.zenbetec.upup.entry.request.DeleteCommentRequest;
import com.zenbetec.upup.entry.request.IdRequest;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.weight.PtrListView;

/**
 * A proposed idea: its author, time, text and picture, the bonus it earned, and its comments page
 * by page.
 */
public class IdeaDetailActivity extends MessageBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PtrListView.OnRefreshListener {

    /**
     * Null until the idea has loaded. updateIdeaState reads it without a check, so that method
     * must only run afterwards.
     */
    Idea idea;
    String ideaId;
    /**
     * Set by tapping another user's comment and read by sendComment. Nothing in this class clears
     * it.
     */
    Comment replyComment;

    View titleBar;
    ImageView ideaImage;
    View bonusLayout;
    View bonusHeader;
    TextView titleText;
    TextView contentText;
    ImageView avatarImage;
    TextView userNameText;
    TextView timeText;
    TextView commentCountText;
    /**
     * The only view that registers this activity as its click listener, so onClick needs no id
     * switch.
     */
    private TextView favoriteText;
    PtrListView listView;
    DetailCommentAdapter commentAdapter;
    EditText commentInput;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea_detail);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ideaId = getIntent().getStringExtra("ideaId");
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = toolbar;
        listView = (PtrListView) findViewById(R.id.idea_detail_lv_comment);
        commentInput = (EditText) findViewById(R.id.idea_detail_et_comment);
        View header = getLayoutInflater().inflate(R.layout.idea_detail_header, listView.getRefreshableView(), false);
        ideaImage = (ImageView) header.findViewById(R.id.idea_detail_iv_image);
        bonusLayout = header.findViewById(R.id.idea_detail_ll_bonus);
        bonusHeader = header.findViewById(R.id.idea_detail_tv_bonus_header);
        titleText = (TextView) header.findViewById(R.id.idea_detail_tv_title);
        contentText = (TextView) header.findViewById(R.id.idea_detail_tv_text);
        avatarImage = (ImageView) header.findViewById(R.id.idea_detail_iv_user_avatar);
        userNameText = (TextView) header.findViewById(R.id.idea_detail_tv_user_name);
        timeText = (TextView) header.findViewById(R.id.idea_detail_tv_time);
        commentCountText = (TextView) header.findViewById(R.id.idea_detail_tv_comment_count);
        favoriteText = (TextView) header.findViewById(R.id.idea_detail_tv_favorite);
        favoriteText.setOnClickListener(this);
        // Not selectable, so header taps never reach onItemClick, though the header still takes
        // position 0.
        listView.getRefreshableView().addHeaderView(header, null, false);
        commentAdapter = new DetailCommentAdapter(this);
        listView.setAdapter(commentAdapter);
        // Stays hidden until IdeaDetailCommentsCallback shows it again after a page of comments
        // arrives.
        listView.setVisibility(View.GONE);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        // Both listeners receive this activity, for list touches and for the comment box's editor
        // action.
        listView.getRefreshableView().setOnTouchListener(new IdeaDetailTouchListener(this));
        commentInput.setOnEditorActionListener(new IdeaDetailCommentSubmitListener(this));
    }

    @Override
    public void afterViewsInit() {
        super.afterViewsInit();
        startLoadingAnim();
        loadIdea();
    }

    /**
     * Used by the first load and by refresh. Unlike onLoadMore, it sends no offset.
     */
    private void loadIdea() {
        IdRequest request = new IdRequest();
        request.setId(ideaId);
        RequestManager.getInstance().requestWithToken(this, "/ideaApi/idea/detail", request,
                new IdeaLoadCallback(this, this, IdeaContentInfo.class));
    }

    /**
     * Parses the server's time string and formats it again as a date, using DateUtils' rules for
     * both steps.
     */
    String getShowDate(String createTime) {
        return DateUtils.formatDate(DateUtils.parseDateTime(createTime));
    }

    /**
     * Shows the favorited label when the idea is marked favorited, and the plain label otherwise.
     */
    void updateIdeaState() {
        favoriteText.setText(idea.isFavorited() ? "已收藏" : "收藏");
    }

    @Override
    public void onClick(View v) {
        // Taps before the idea has loaded do nothing.
        if (idea != null) {
            new AlertDialog.Builder(this).setMessage(idea.isFavorited() ? "取消收藏？" : "收藏这个点子？")
                    .setPositiveButton("确定", new IdeaDetailFavoriteConfirmListener(this))
                    .setNegativeButton("取消", null).create().show();
        }
    }

    /**
     * Tapping one's own comment offers to delete it; tapping another's replies to it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header shifts positions by one. getItemAtPosition allows for this, but an index into
        // the adapter would not.
        Comment comment = (Comment) parent.getItemAtPosition(position);
        // Only a comment whose author matches App.currentUser by id offers deletion.
        if (comment.getUser().getId().equals(App.currentUser.getId())) {
            new AlertDialog.Builder(this).setMessage("删除这条评论？")
                    .setPositiveButton("删除", new CommentDeleteConfirmListener(this, comment))
                    .setNegativeButton("取消", null).create().show();
        } else {
            replyComment = comment;
            commentInput.setHint("回复 " + comment.getUser().getName());
            commentInput.requestFocus();
        }
    }

    @Override
    public void onRefresh() {
        // Dropping the held comments resets the onLoadMore offset to zero.
        commentAdapter.clearItems();
        loadIdea();
    }

    @Override
    public void onLoadMore() {
        IdRequest request = new IdRequest();
        request.setId(ideaId);
        // The offset equals the number of comments held, e.g. 20 after two pages of 10.
        request.setStart(commentAdapter.getCount());
        RequestManager.getInstance().requestWithToken(this, "/ideaApi/idea/comments", request,
                new IdeaDetailCommentsCallback(this, this, CommentsContentInfo.class));
    }

    /**
     * Adds the reply target's user id only while replyComment is set. The response is parsed as
     * IdeaAdoptedCommentContentInfo.
     */
    void sendComment(String text) {
        IdeaAddCommentRequest request = new IdeaAddCommentRequest();
        request.setIdeaId(ideaId);
        request.setText(text);
        if (replyComment != null) {
            request.setReplyUserId(replyComment.getUser().getId());
        }
        startLoadingAnim();
        RequestManager.getInstance().requestWithToken(this, "/ideaApi/idea/comment", request,
                new AdoptedCommentCallback(this, this, IdeaAdoptedCommentContentInfo.class));
    }

    void deleteComment(Comment comment) {
        DeleteCommentRequest request = new DeleteCommentRequest();
        request.setId(comment.getId());
        // The deleted comment goes to the callback along with the request.
        startLoadingAnim();
        RequestManager.getInstance().requestWithToken(this, "/ideaApi/comment/delete", request,
                new IdeaDetailDeleteCommentCallback(this, this, IdeaAdoptedCommentContentInfo.class, comment));
    }

    /**
     * favorited is the state before the toggle: true calls the unfavorite endpoint, false the
     * favorite one.
     */
    void toggleFavorite(boolean favorited) {
        IdRequest request = new IdRequest();
        request.setId(ideaId);
        startLoadingAnim();
        RequestManager.getInstance().requestWithToken(this,
                favorited ? "/ideaApi/idea/unfavorite" : "/ideaApi/idea/favorite", request,
                new FavoriteToggleCallback(this, this, BaseContentInfo.class, favorited));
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
