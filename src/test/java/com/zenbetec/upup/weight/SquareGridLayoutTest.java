package com.zenbetec.upup.weight;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** No layout in the tree holds the grid, so it is given pictures as a screen would give them. */
@RunWith(RobolectricTestRunner.class)
public class SquareGridLayoutTest {

	@Test
	public void theGridKeepsEveryPictureItShowsAndLeavesTheCallersListAlone() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SquareGridLayout grid = new SquareGridLayout(activity);
		grid.setTextModeAndAddButton(0, true);
		List<String> urls = new ArrayList<>(Arrays.asList("a.jpg", "b.jpg"));
		grid.setResources(urls);
		grid.setResources(urls);
		assertEquals(Arrays.asList("a.jpg", "b.jpg"), urls);
		grid.addResources(Arrays.asList("c.jpg"));
		grid.setResources(grid.getResourceUrls());
		assertEquals(4, grid.getChildCount());
		// the add button asks for what is left of nine; a picture opens the preview of all three
		((ViewGroup) grid.getChildAt(3)).getChildAt(0).performClick();
		assertEquals(6, shadowOf(activity).getNextStartedActivity().getIntExtra("count", 0));
		((ViewGroup) grid.getChildAt(2)).getChildAt(0).performClick();
		Intent preview = shadowOf(activity).getNextStartedActivity();
		assertEquals(Arrays.asList("a.jpg", "b.jpg", "c.jpg"), preview.getSerializableExtra("pictures"));
		assertEquals(2, preview.getIntExtra("position", 0));
	}
}
