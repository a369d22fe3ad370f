/*
 * Checks that an idea and a record favorited through the API, outside the favorites screen, both
 * show on FavoritesActivity and open their own detail screens. The favorite helper blocks until
 * each request succeeds, so both rows are on the server before the activity starts its load.
 */
package com.zenbetec.upup.activity;

import com.zenbetec.upup.TestServer;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.entry.request.IdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends ScreenTestBase {

	/** Favorites the idea or record as its detail screen does. */
	private void favorite(String path, String id) throws InterruptedException {
		// The request carries only the id; the path decides whether it is an idea or a record
		// favorite.
		IdRequest request = new IdRequest();
		request.setId(id);
		// A one-slot array is a mutable flag the anonymous handler can write and the waitFor
		// lambda can read; if the request never succeeds, the flag stays false and the wait does
		// not end through it.
		boolean[] done = new boolean[1];
		RequestManager.getInstance().requestWithToken(RuntimeEnvironment.getApplication(), path, request,
				new ResultHandler<BaseContentInfo>(RuntimeEnvironment.getApplication(), BaseContentInfo.class) {
					@Override
					public void onSuccess(BaseContentInfo response) {
						done[0] = true;
					}
				});
		TestServer.waitFor(() -> done[0]);
	}

	@Test
	public void favoritesListWhatWasFavoritedElsewhere() throws Exception {
		favorite("/ideaApi/idea/favorite", "i1");
		favorite("/ideaApi/record/favorite", "r2");

		FavoritesActivity favorites = start(FavoritesActivity.class, null);
		// The list fills asynchronously, so the count is awaited first; the record favorited last
		// sits at position 0 and the idea at 1.
		TestServer.waitFor(() -> favorites.adapter.getCount() == 2);
		assertEquals("搭积木的视频", favorites.adapter.getItem(0).getRecord().getText());
		assertEquals("周末带宝贝去公园捡树叶，做成书签", favorites.adapter.getItem(1).getIdea().getText());
		// Each row opens the screen for its kind: the record row sends recordId r2, the idea row
		// sends ideaId i1.
		favorites.listView.getRefreshableView().performItemClick(null, 0, 0);
		assertEquals("r2", nextIntent(favorites, RecordDetailActivity.class).getStringExtra("recordId"));
		favorites.listView.getRefreshableView().performItemClick(null, 1, 1);
		assertEquals("i1", nextIntent(favorites, IdeaDetailActivity.class).getStringExtra("ideaId"));
	}
}
