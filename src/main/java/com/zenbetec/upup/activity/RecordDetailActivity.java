/*
 * Shows one record, its comments and a comment box. The record's details go in a header above the
 * comment list. loadDetail fetches the record by "recordId" from "/ideaApi/record/detail" into
 * RecordDetailLoader, and load-more appends comment pages through CommentListLoader. Posting,
 * deleting and favoriting each start the loading animation and send a request with a callback
 * object that later updates this activity. Those callbacks reach record, replyTo, commentAdapter
 * and the views through package-private fields. For example, RecordCommentCallback inserts the new
 * comment, bumps the count and clears the input.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.DetailCommentAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.Comment;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.Record;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.entry.contentinfo.CommentsContentInfo;
import com.zenbetec.upup.entry.contentinfo.IdeaAdoptedCommentContentInfo;
import com.zenbetec.upup.entry.contentinfo.RecordContentInfo;
import com.zenbetec.upup.entry.request.DeleteCommentRequest;
import com.zenbetec.upup.entry.request.IdRequest;
import com.zenbetec.upup.entry.request.RecordCommentRequest;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.ScreenUtil;
import com.zenbetec.upup.weight.PtrListView;
import com.zenbetec.upup.weight.ZenbetecGridLayout;

import java.util.List;

/**
 * One record ("recordId"): its author, text, pictures or video, and its comments with paging.
 * Tapping one's own comment offers to delete it, another's replies to it; the record can be
 * favorited and unfavorited.
 */
public class RecordDetailActivity extends MessageBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PtrListView.OnRefreshListener {

    /**
     * This is null until the detail has loaded, and onClick ignores taps while it is null.
     */
    Record record;
    /**
     * This holds the comment being answered. sendComment sends its author's id as the reply
     * target.
     */
    Comment replyTo;

    ImageView avatarView;
    TextView nameView;
    TextView contentView;
    TextView timeView;
    ZenbetecGridLayout imageContainer;
    TextView commentCountView;
    PtrListView commentListView;
    DetailCommentAdapter commentAdapter;
    EditText commentEditText;
    View inputBar;

    private String recordId;
    private TextView favoriteView;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("记录详情");
        setContentView(R.layout.activity_record_detail);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        recordId = getIntent().getStringExtra("recordId");
    }

    @Override
    public void initViews() {
        super.initViews();
        commentListView = (PtrListView) findViewById(R.id.record_detail_lv_comment);
        commentEditText = (EditText) findViewById(R.id.record_detail_et_comment);
        inputBar = findViewById(R.id.record_detail_view_input);
        // The header is inflated with the list view as parent but not attached to it. It gets
        // list-appropriate layout params, and addHeaderView attaches it below.
        View header = getLayoutInflater().inflate(R.layout.record_detail_header, commentListView.getRefreshableView(), false);
        avatarView = (ImageView) header.findViewById(R.id.record_detail_iv_user_avatar);
        nameView = (TextView) header.findViewById(R.id.record_detail_tv_user_name);
        contentView = (TextView) header.findViewById(R.id.record_detail_tv_text);
        timeView = (TextView) header.findViewById(R.id.record_detail_tv_time);
        imageContainer = (ZenbetecGridLayout) header.findViewById(R.id.record_detail_gl_resource);
        commentCountView = (TextView) header.findViewById(R.id.record_detail_tv_comment_count);
        favoriteView = (TextView) header.findViewById(R.id.record_detail_tv_favorite);
        favoriteView.setOnClickListener(this);
        // The last argument false makes the header non-selectable. The header takes list position
        // 0, so the newest comment sits at position 1, which is where RecordCommentCallback
        // scrolls.
        commentListView.getRefreshableView().addHeaderView(header, null, false);
        commentAdapter = new DetailCommentAdapter(this);
        commentListView.setAdapter(commentAdapter);
        // The list and the comment box are hidden at first, while the detail loads.
        commentListView.setVisibility(View.GONE);
        commentEditText.setVisibility(View.GONE);
        commentListView.setOnRefreshListener(this);
        commentListView.setOnItemClickListener(this);
        commentListView.getRefreshableView().setOnTouchListener(new KeyboardHideTouchListener(this));
        commentEditText.setOnEditorActionListener(new CommentEditorActionListener(this));
    }

    @Override
    public void afterViewsInit() {
        super.afterViewsInit();
        startLoadingAnim();
        loadDetail();
    }

    private void loadDetail() {
        IdRequest request = new IdRequest();
        request.setId(recordId);
        RequestManager.getInstance().requestWithToken(this, "/ideaApi/record/detail", request,
                new RecordDetailLoader(this, this, RecordContentInfo.class));
    }

    /**
     * A video shows its cover, which plays it; pictures each open the viewer at their index.
     */
    void showPictures(Record record, ZenbetecGridLayout container) {
        // Clearing first means a repeat call, such as after a refresh reloads the detail, replaces
        // the cells instead of adding more.
        container.removeAllViews();
        List<String> urls = record.getResourceUrls();
        // A video record (type 1) always gets exactly one cell, its cover, however many URLs it
        // has. Any other record gets one cell per URL, so an empty URL list adds no cells.
        int count = record.getRecordType() == 1 ? 1 : urls.size();
        for (int index = 0; index < count; index++) {
            View cell = getLayoutInflater().inflate(R.layout.item_record_resource, container, false);
            RoundedImageView image = (RoundedImageView) cell.findViewById(R.id.record_resource_iv_image);
            View videoIcon = cell.findViewById(R.id.record_resource_view_video);
            if (record.getRecordType() == 1) {
                ImageUtils.displayImageWithSpec(record.getVideoCover(), ImageWith.W200, image, R.drawable.def_avatar);
                videoIcon.setVisibility(View.VISIBLE);
                // The video listener receives the whole URL list and plays only its first entry.
                videoIcon.setOnClickListener(new RecordDetailVideoClickListener(this, urls));
            } else {
                ImageUtils.displayImageWithSpec(urls.get(index), ImageWith.W200, image, R.drawable.def_avatar);
                videoIcon.setVisibility(View.GONE);
                // Each picture listener carries the full list plus its own index, so the viewer
                // opens on the tapped picture.
                image.setOnClickListener(new RecordDetailPictureClickListener(this, urls, index));
            }
            container.addView(cell);
            // The cell was inflated against the container, so its params are
            // GridLayout.LayoutParams and this cast holds.
            GridLayout.LayoutParams params = (GridLayout.LayoutParams) cell.getLayoutParams();
            // Width is the screen width minus 15 dp on each side and minus one getMarginHorizontal
            // per gap between columns, divided evenly. For example, 1080 px, 15 dp = 45 px, 3
            // columns and a margin of 15 gives (1080 − 90 − 30) / 3 = 320. Integer division drops
            // any remainder.
            params.width = (ScreenUtil.getScreenWidth(this) - ScreenUtil.dpToPx(this, 15) * 2
                    - (container.getColumnCount() - 1) * container.getMarginHorizontal()) / container.getColumnCount();
            // The height is set equal to the width, so every cell is square.
            params.height = params.width;
        }
    }

    void updateFavoriteState() {
        // This reads record, so it may be called only after the record has loaded.
        favoriteView.setText(record.isFavorited() ? "已收藏" : "收藏");
    }

    @Override
    public void onClick(View v) {
        if (record != null) {
            // The prompt follows the current state, asking to unfavorite when the record is
            // favorited and to favorite when it is not.
            new AlertDialog.Builder(this).setMessage(record.isFavorited() ? "取消收藏？" : "收藏这条记录？")
                    .setPositiveButton("确定", new FavoriteDialogListener(this))
                    .setNegativeButton("取消", null).create().show();
        }
    }

    /**
     * Tapping one's own comment offers to delete it; tapping another's replies to it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through parent, so the position is interpreted by the list the click
        // came from rather than by commentAdapter directly.
        Comment comment = (Comment) parent.getItemAtPosition(position);
        // Ownership is decided by equals on user ids. App.currentUser and the comment's user id
        // must both be non-null here.
        if (comment.getUser().getId().equals(App.currentUser.getId())) {
            new AlertDialog.Builder(this).setMessage("删除这条评论？")
                    .setPositiveButton("删除", new CommentDeleteClickListener(this, comment))
                    .setNegativeButton("取消", null).create().show();
        } else {
            // replyTo is set before the hint changes, so the next sendComment targets this
            // comment's author.
            replyTo = comment;
            commentEditText.setHint("回复 " + comment.getUser().getName());
            commentEditText.requestFocus();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh empties the comments and reloads the whole detail, not only the comment list.
        commentAdapter.clearItems();
        loadDetail();
    }

    @Override
    public void onLoadMore() {
        IdRequest request = new IdRequest();
        request.setId(recordId);
        // commentAdapter counts only comments, not the header. With 20 comments shown, the next
        // page starts at 20.
        request.setStart(commentAdapter.getCount());
        RequestManager.getInstance().requestWithToken(this, "/ideaApi/record/comments", request,
                new CommentListLoader(this, this, CommentsContentInfo.class));
    }

    void sendComment(String text) {
        RecordCommentRequest request = new RecordCommentRequest();
        request.setRecordId(recordId);
        request.setText(text);
        // With no reply target set, the request goes out as a plain comment with no reply user id.
        if (replyTo != null) {
            request.setReplyUserId(replyTo.getUser().getId());
        }
        // RecordCommentCallback.onFinished hides this animation again.
        startLoadingAnim();
        RequestManager.getInstance().requestWithToken(this, "/ideaApi/record/addComment", request,
                new RecordCommentCallback(this, this, IdeaAdoptedCommentContentInfo.class));
    }

    void deleteComment(Comment comment) {
        DeleteCommentRequest request = new DeleteCommentRequest();
        request.setId(comment.getId());
        startLoadingAnim();
        RequestManager.getInstance().requestWithToken(this, "/ideaApi/record/deleteComment", request,
                new CommentDeleteLoader(this, this, IdeaAdoptedCommentContentInfo.class, comment));
    }

    /**
     * favorited is the current state. True calls cancelFavorite and false calls favorite, and
     * FavoriteLoader receives the same flag.
     */
    void toggleFavorite(boolean favorited) {
        IdRequest request = new IdRequest();
        request.setId(recordId);
        startLoadingAnim();
        RequestManager.getInstance().requestWithToken(this,
                favorited ? "/ideaApi/record/cancelFavorite" : "/ideaApi/record/favorite", request,
                new FavoriteLoader(this, this, BaseContentInfo.class, favorited));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng calls must stay paired with onPause so that each visit is recorded as one
        // session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
