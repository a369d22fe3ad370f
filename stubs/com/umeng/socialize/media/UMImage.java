// Stand-in for the Umeng social SDK's UMImage (not served by any registry): the image a share carries.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
