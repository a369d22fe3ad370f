/*
 * Fragment that shows one picture in a LoadableImageView. newInstance stores the URL in the
 * fragment arguments, first asking the URL builder for the MATCH_PARENT size when the URL is a
 * hosted image. onCreateView reads the URL back and starts loading it with the default avatar
 * drawable and a listener that toggles the view's loaded state.
 */
package com.zenbetec.upup.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.util.ImageUrlBuilder;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.weight.LoadableImageView;

public class ImageFragment extends Fragment {

    public static ImageFragment newInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        // Any other URL is stored unchanged.
        if (ImageUrlBuilder.isHostedImageUrl(url)) {
            url = ImageUrlBuilder.withSize(url, ImageWith.MATCH_PARENT);
        }
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LoadableImageView imageView = new LoadableImageView(getActivity());
        // The URL is read from the arguments rather than a field, so it must have been set by
        // newInstance.
        String url = getArguments().getString("url");
        ImageUtils.displayImageWithListener(url, imageView, R.drawable.def_avatar, new ImageFragmentLoadingListener(this, imageView));
        return imageView;
    }
}
