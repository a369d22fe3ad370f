/*
 * Reacts to each card swipe in CardsActivity. On reaching the last card it loads the next page for
 * the active pack, and in the MY_TASKS pack it keeps the task panel in step with the card shown.
 * loadingMore is raised here and cleared in the onFinished of MyTasksCallback,
 * TaskToOthersCallback and TheNewIdeasCallback.
 */
package com.zenbetec.upup.activity;

import android.view.View;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zenbetec.upup.entry.HomePage;
import com.zenbetec.upup.entry.Task;

class CardsPageChangeListener implements RecyclerViewPager.OnPageChangedListener {
    final CardsActivity activity;

    CardsPageChangeListener(CardsActivity cardsActivity) {
        activity = cardsActivity;
    }

    @Override
    public void OnPageChanged(int oldPosition, int newPosition) {
        // Reaching the last card loads the next page of the current pack
        if (activity.cardsAdapter.hasMore() && newPosition == activity.cardsAdapter.getCount() - 1 && !activity.loadingMore) {
            // The flag is raised before the request, so swipes made while a page loads start no
            // second request. Example: with getCount() 10 and hasMore true, reaching position 9
            // loads once.
            activity.loadingMore = true;
            switch (activity.cardPackType) {
                case MY_TASKS:
                    activity.loadMoreMyTasks();
                    break;
                case TASK_TO_OTHERS:
                    activity.loadMoreTaskToOthers();
                    break;
                case THE_NEW_IDEAS:
                    activity.loadMoreNewIdeas();
                    break;
                default:
                    break;
            }
        }
        if (activity.cardPackType.equals(HomePage.CardPackType.MY_TASKS)) {
            // Positions at or past the end of myTasks have no task, so the panel is hidden.
            // Otherwise the task is read at the pager's current position.
            if (newPosition >= activity.homePage.getMyTasks().size()) {
                activity.taskView.setVisibility(View.GONE);
                return;
            }
            Task task = activity.homePage.getMyTasks().get(activity.pager.getCurrentPosition());
            activity.updateTaskInfo(task);
        }
    }
}
