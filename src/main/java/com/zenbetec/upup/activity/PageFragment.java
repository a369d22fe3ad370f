/*
 * Placeholder page that shows its index as centered 20sp text. newInstance stores the index in the
 * arguments bundle, which survives fragment recreation, and onCreateView reads it back.
 */
package com.zenbetec.upup.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PageFragment extends Fragment {

	public static Fragment newInstance(int index){
		Fragment fragment=new PageFragment();
		Bundle args = new Bundle();
		args.putInt("index", index);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		TextView view=new TextView(getActivity());
		view.setGravity(Gravity.CENTER);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		// This relies on creation through newInstance for a non-null bundle; a bundle without the
		// key yields 0.
		view.setText(String.valueOf(getArguments().getInt("index")));
		return view;
	}
}
