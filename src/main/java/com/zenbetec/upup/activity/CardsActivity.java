package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.CardsAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.HomePage;
import com.zenbetec.upup.entry.Task;
import com.zenbetec.upup.entry.contentinfo.IdeasContentInfo;
import com.zenbetec.upup.entry.contentinfo.TasksContentInfo;
import com.zenbetec.upup.entry.request.BaseListRequest;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.MoneyFormat;

/**
 * One card pack of the home page ("cardType", "homePage") as a pager of cards, 9 a page; reaching
 * the last card loads the next page. My tasks show the current task's time and bonus below.
 */
public class CardsActivity extends ToolbarBaseActivity {

    HomePage homePage;
    HomePage.CardPackType cardPackType;
    CardsAdapter cardsAdapter;
    RecyclerViewPager pager;
    TextView taskView;
    boolean loadingMore;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(cardPackType == HomePage.CardPackType.MY_TASKS ? "我的任务"
                : cardPackType == HomePage.CardPackType.TASK_TO_OTHERS ? "我指派的任务" : "灵感卡");
        setContentView(R.layout.activity_cards);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        cardPackType = (HomePage.CardPackType) getIntent().getSerializableExtra("cardType");
        homePage = (HomePage) getIntent().getSerializableExtra("homePage");
    }

    @Override
    public void initViews() {
        super.initViews();
        pager = (RecyclerViewPager) findViewById(R.id.cards_pager);
        taskView = (TextView) findViewById(R.id.cards_tv_task);
        cardsAdapter = new CardsAdapter(this, homePage, cardPackType);
        // The home page holds the first page; a full one may have more after it.
        cardsAdapter.setHasMore(cardsAdapter.getCount() >= 9);
        pager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pager.setAdapter(cardsAdapter);
        pager.addOnPageChangedListener(new CardsPageChangeListener(this));
        if (cardPackType == HomePage.CardPackType.MY_TASKS) {
            updateTaskInfo(homePage.getMyTasks().get(0));
        } else {
            taskView.setVisibility(View.GONE);
        }
    }

    void updateTaskInfo(Task task) {
        taskView.setVisibility(View.VISIBLE);
        taskView.setText(DateUtils.formatDateTime(DateUtils.parseDateTime(task.getTime()))
                + "  奖金 \u00a5" + MoneyFormat.scaleTwoDecimals(task.getBonus()));
    }

    private BaseListRequest nextPage(int loaded) {
        BaseListRequest request = new BaseListRequest();
        request.setStart(loaded);
        return request;
    }

    void loadMoreMyTasks() {
        RequestManager.getInstance().requestWithToken(activity, "/ideaApi/task/myTasks",
                nextPage(homePage.getMyTasks().size()), new MyTasksCallback(this, activity, TasksContentInfo.class));
    }

    void loadMoreTaskToOthers() {
        RequestManager.getInstance().requestWithToken(activity, "/ideaApi/task/taskToOthers",
                nextPage(homePage.getTaskToOthers().size()), new TaskToOthersCallback(this, activity, TasksContentInfo.class));
    }

    void loadMoreNewIdeas() {
        RequestManager.getInstance().requestWithToken(activity, "/ideaApi/home/newIdeas",
                nextPage(homePage.getTheNewIdeas().size()), new TheNewIdeasCallback(this, activity, IdeasContentInfo.class));
    }
}
