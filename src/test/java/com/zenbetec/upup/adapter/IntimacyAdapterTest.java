package com.zenbetec.upup.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.UserIntimacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** No screen in the tree lists intimacy entries (UserIntimacyActivity is not here), so the list's rows are bound as a list binds them. */
@RunWith(RobolectricTestRunner.class)
public class IntimacyAdapterTest {

	@Test
	public void aRowRecycledForAnEntryOfAnotherTypeKeepsNothingOfTheRecordShownBefore() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		IntimacyAdapter adapter = new IntimacyAdapter(activity);
		adapter.addItems(Arrays.asList(new Gson().fromJson("[{time:'2016-03-20 10:00:00',type:0,intimacy:5,record:{recordType:1,"
				+ "resourceUrls:['v.mp4'],videoCover:'c.jpg',text:'宝贝搭的城堡'}},{time:'2016-03-20 09:00:00',type:1,intimacy:3}]",
				UserIntimacy[].class)));
		ListView list = new ListView(activity);
		View row = adapter.getView(0, null, list);
		assertEquals("+5", ((TextView) row.findViewById(R.id.user_intimacy_iv_intimacy)).getText().toString());
		assertEquals(row, adapter.getView(1, row, list));
		assertEquals("", ((TextView) row.findViewById(R.id.user_intimacy_iv_record_text)).getText().toString());
		assertEquals("", ((TextView) row.findViewById(R.id.user_intimacy_iv_intimacy)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.record_resource_view_video).getVisibility());
	}
}
