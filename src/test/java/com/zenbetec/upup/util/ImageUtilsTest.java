/*
 * Checks which URL ImageUtils.displayImageWithSpec hands to Universal Image Loader: images on the
 * app's own host get a width query for the spec, and others are loaded as given.
 */
package com.zenbetec.upup.util;

import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbetec.upup.entry.ImageWith;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    /** The URL the loader is loading into the view (its key is the URL, "_" and the decode size). */
    private static String loadingUrl(String url, ImageWith spec) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageUtils.displayImageWithSpec(url, spec, view, 0);
        // The loader keys the view by URL, "_" and decode size, so the checks below compare
        // prefixes only.
        return ImageLoader.getInstance().getLoadingUriForView(view);
    }

    @Test
    public void displayImageWithSpecSizesOnlyServerImages() {
        String server = ImageUrlBuilder.BASE_URL + "user/record/1/a.jpg";
        // W200 appends "?imageView2/2/w/200" and MATCH_PARENT appends "?imageView2/2/w/1080".
        assertTrue(loadingUrl(server, ImageWith.W200).startsWith(server + "?imageView2/2/w/200_"));
        assertTrue(loadingUrl(server, ImageWith.MATCH_PARENT).startsWith(server + "?imageView2/2/w/1080_"));
        // A URL on another host gets no size query.
        assertTrue(loadingUrl("http://other.example/a.jpg", ImageWith.W200).startsWith("http://other.example/a.jpg_"));
    }
}
