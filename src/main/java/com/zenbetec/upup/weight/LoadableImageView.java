package com.zenbetec.upup.weight;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image view told by its image loader when the picture has arrived: until then the placeholder
 * shows at its own size in the middle, afterwards the picture fits the view.
 */
public class LoadableImageView extends ImageView {

    public LoadableImageView(Context context) {
        super(context);
    }

    public void setLoaded(boolean loaded) {
        setScaleType(loaded ? ScaleType.FIT_CENTER : ScaleType.CENTER);
    }
}
