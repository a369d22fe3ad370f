/*
 * A fragment that only inflates the discovery_header layout without attaching it to the container.
 * It adds no behavior beyond its base class.
 */
package com.zenbetec.upup.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbetec.upup.R;

public class DiscoveryHeaderFragment extends LoadingBaseFragment{
    /**
     * The factory attaches an empty arguments Bundle, so getArguments returns a Bundle rather than
     * null.
     */
    public static Fragment newInstance() {
        Fragment fragment = new DiscoveryHeaderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.discovery_header, container, false);

        return v;
    }
}
