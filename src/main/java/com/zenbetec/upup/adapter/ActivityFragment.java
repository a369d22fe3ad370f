/*
 * Shows one activity's cover as a cropped image filling its own fragment, and a tap opens that
 * activity's detail screen. newInstance puts the activity into the arguments bundle, and onCreate
 * reads it back into the package-visible field. onCreateView and FragmentCoverClickListener then
 * read that field, so the fragment must be made through newInstance.
 */
package com.zenbetec.upup.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.Activity;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.util.ImageUtils;

public class ActivityFragment extends Fragment {
    public static Fragment newInstance(Activity activity) {
        Fragment fragment = new ActivityFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_ACTIVITY, activity);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments rather than a constructor parameter lets the activity come
        // back when the system recreates the fragment.
        activity = (Activity) getArguments().getSerializable(ARG_ACTIVITY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.displayImageWithSpec(activity.getCover(), ImageWith.W750, image, R.drawable.banner_bg);

        image.setOnClickListener(new FragmentCoverClickListener(this));
        return image;
    }

    private static final String ARG_ACTIVITY = "activity";

    Activity activity;
}
