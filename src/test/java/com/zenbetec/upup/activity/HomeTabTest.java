/*
 * Exercises the home tab of MainActivity against TestServer: the card pack list and its reloads,
 * the intimacy card's open and close round trip, paging inside a card pack, and how tasks given to
 * others show as done. openHome starts the main activity, finds its HomeFragment and waits until
 * the page data is loaded and the content view is visible. Every test goes through openHome, which
 * keeps the activity in the main field for later intents and results.
 */
package com.zenbetec.upup.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.HomePage.CardPackType;
import com.zenbetec.upup.entry.contentinfo.RecordAddContentInfo;
import com.zenbetec.upup.entry.request.AddRecordRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3: the home card packs, the intimacy card, a card pack's pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ScreenTestBase {

	/**
	 * Set by openHome and used afterwards to read the tab group, the next started activity and
	 * delivered results.
	 */
	private MainActivity main;

	private HomeFragment openHome() throws InterruptedException {
		main = start(MainActivity.class, new Intent());
		HomeFragment home = null;
		// The loop keeps the last HomeFragment among the attached fragments; if none is attached,
		// home stays null.
		for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof HomeFragment) {
				home = (HomeFragment) fragment;
			}
		}
		// A final copy is needed because the lambda can capture only effectively final locals, and
		// home is reassigned inside the loop.
		HomeFragment loaded = home;
		TestServer.waitFor(() -> loaded.homePage != null && loaded.contentView.getVisibility() == View.VISIBLE);
		return home;
	}

	@Test
	public void homeShowsThePacksAndReloads() throws Exception {
		HomeFragment home = openHome();
		// With every pack populated, five types are listed in this order, and pager positions
		// follow the list: position 1 is MY_TASKS and position 3 is THE_NEW_IDEAS, as the title
		// checks below confirm.
		assertEquals(Arrays.asList(CardPackType.WEEK_OF_INTIMACY, CardPackType.MY_TASKS, CardPackType.TASK_TO_OTHERS,
				CardPackType.THE_NEW_IDEAS, CardPackType.RECOMMENDATION_ACTIVITIES), home.homePage.getCardPackTypes());
		assertEquals(9, home.homePage.getMyTasks().size());
		home.homePager.scrollToPosition(1);
		assertEquals("我的任务", home.packageNameView.getText().toString());
		home.homePager.scrollToPosition(3);
		assertEquals("灵感卡", home.packageNameView.getText().toString());

		// The task given to others goes on the server; a reload drops its pack.
		server.table("tasks").remove("t11");
		// The wait also requires backView to be enabled again, which the test takes as the sign
		// that the reload has finished.
		home.backView.performClick();
		TestServer.waitFor(() -> home.homePage.getTaskToOthers().isEmpty() && home.backView.isEnabled());
		assertFalse(home.homePage.getCardPackTypes().contains(CardPackType.TASK_TO_OTHERS));

		// A change elsewhere reloads home centred on its pack.
		server.table("ideas").clear();
		// Records each new pager position, so the first entry shows where the reload paged first.
		List<Integer> pages = new ArrayList<>();
		home.homePager.addOnPageChangedListener((oldPosition, newPosition) -> pages.add(newPosition));
		// The broadcast names MY_TASKS, so the reload should centre on index 1, where that pack
		// sits in the type list.
		main.sendBroadcast(new Intent(HomeFragment.HOME_CHANGE_ACTION).putExtra("cardPackType", CardPackType.MY_TASKS));
		TestServer.waitFor(() -> home.homePage.getTheNewIdeas().isEmpty() && home.backView.isEnabled());
		// The reload pages to the pack first (the stand-in pager may snap on afterwards).
		assertEquals(1, (int) pages.get(0));
		// MY_TASKS can stay at index 1 because both packs emptied in this test come after it in
		// the order above.
		assertEquals(CardPackType.MY_TASKS, home.homePage.getCardPackTypes().get(pages.get(0)));
	}

	@Test
	public void intimacyCardOpensAndClosesBackToHome() throws Exception {
		// A record posted today gives the week's intimacy a value for today.
		AddRecordRequest request = new AddRecordRequest();
		// The record is posted with the signed-in token and awaited through the flag before home
		// opens, so today's record is counted in the first load.
		request.setTaskId("t2");
		request.setText("今天一起玩了");
		request.setPermission(2);
		boolean[] posted = new boolean[1];
		RequestManager.getInstance().requestWithToken(RuntimeEnvironment.getApplication(), "/ideaApi/record/addRecord", request,
				new ResultHandler<RecordAddContentInfo>(RuntimeEnvironment.getApplication(), RecordAddContentInfo.class) {
					@Override
					public void onSuccess(RecordAddContentInfo response) {
						posted[0] = true;
					}
				});
		TestServer.waitFor(() -> posted[0]);
		HomeFragment home = openHome();
		// Index 6 is the last entry of the week's intimacy list, the slot the comment above ties
		// to today.
		assertEquals(5, (int) home.homePage.getWeekOfIntimacy().getIntimacy().get(6));

		// Tapping the intimacy card hides the tab group and records an intent; the test starts
		// IntimacyActivity from that intent itself, because Robolectric only records started
		// activities.
		card(home.homePager, 0).performClick();
		assertEquals(View.GONE, main.getTabGroup().getVisibility());
		Intent opened = shadowOf(main).getNextStartedActivity();
		IntimacyActivity intimacy = start(IntimacyActivity.class, opened);
		// Idling one second lets the entry animation run out, after which the state reads 2 and
		// the top bar is shown.
		idle(1000);
		assertEquals(2, intimacy.animState);
		assertEquals(View.VISIBLE, intimacy.topBar.getVisibility());
		intimacy.onBackPressed();
		idle(1000);
		assertTrue(intimacy.isFinishing());
		// The cancelled result is delivered by hand, as it would be on return; the main screen
		// must then show its tab group and back view again.
		shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
		assertEquals(View.VISIBLE, main.getTabGroup().getVisibility());
		assertEquals(View.VISIBLE, home.backView.getVisibility());
	}

	@Test
	public void cardPackLoadsItsNextPageAtTheEnd() throws Exception {
		HomeFragment home = openHome();
		card(home.homePager, 1).performClick();
		// The pack opens with ten cards loaded and more pages still available.
		CardsActivity cards = next(main, CardsActivity.class);
		assertEquals(CardPackType.MY_TASKS, cards.cardPackType);
		assertEquals(10, cards.cardsAdapter.getCount());
		assertTrue(cards.cardsAdapter.hasMore());

		// Scrolling to the last loaded card, index 9, starts the next page load, flagged by
		// loadingMore. Once the flag clears, the pack still has ten tasks and no more pages, and
		// t1 is the tenth.
		cards.pager.scrollToPosition(9);
		assertTrue(cards.loadingMore);
		TestServer.waitFor(() -> !cards.loadingMore);
		assertEquals(10, cards.homePage.getMyTasks().size());
		assertFalse(cards.cardsAdapter.hasMore());
		assertEquals(10, cards.cardsAdapter.getCount());
		assertEquals("t1", cards.homePage.getMyTasks().get(9).getId());
		assertEquals(View.VISIBLE, cards.taskView.getVisibility());

		// A card opens its task as one given to the user.
		card(cards.pager, 9).performClick();
		TaskDetailActivity task = next(cards, TaskDetailActivity.class);
		assertEquals("t1", task.getIntent().getStringExtra("taskId"));
		assertEquals(0, task.cardType);
	}

	@Test
	public void tasksGivenToOthersShowTheOnesTheirUserDidAsDone() throws Exception {
		// Signing in as the second user makes the tasks given to others the ones that user
		// assigned.
		TestServer.signIn("wx-unionid-2", null);
		HomeFragment home = openHome();
		card(home.homePager, 2).performClick();
		CardsActivity cards = next(main, CardsActivity.class);
		assertEquals(CardPackType.TASK_TO_OTHERS, cards.cardPackType);
		cards.pager.scrollToPosition(9);
		TestServer.waitFor(() -> !cards.loadingMore);
		// u1 posted a record of t1 (the last card), not of t2
		assertEquals(R.drawable.task_failed_bg, background(card(cards.pager, 9)));
		assertEquals(R.drawable.pic_content_card, background(card(cards.pager, 8)));
	}

	/**
	 * Returns the drawable resource the card content's background was created from, read through
	 * its shadow, so it can be compared with R.drawable ids.
	 */
	private static int background(View card) {
		return shadowOf(card.findViewById(R.id.task_to_other_view_content).getBackground()).getCreatedFromResId();
	}
}
