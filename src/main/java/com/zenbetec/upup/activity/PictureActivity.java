/*
 * Pages horizontally through a list of image URLs and opens on a chosen one. init reads the
 * "pictures" list and the "position" index from the intent. initViews then builds a
 * RecyclerViewPager from them with a horizontal LinearLayoutManager and an ImageListAdapter.
 * Because initViews uses what init stored, init must run first.
 */
package com.zenbetec.upup.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.ImageListAdapter;

import java.util.List;

/**
 * Pages through the "pictures" extra, opening on "position".
 */
public class PictureActivity extends ToolbarBaseActivity {

    RecyclerViewPager pager;
    private List<String> pictures;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // This is null when the extra is absent, and in that case the adapter receives null.
        pictures = (List<String>) getIntent().getSerializableExtra("pictures");
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void initViews() {
        super.initViews();
        pager = (RecyclerViewPager) findViewById(R.id.picture_pager);
        pager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pager.setAdapter(new ImageListAdapter(this, pictures));
        // The pager jumps straight to the index without animating. A missing "position" opens on
        // the first picture.
        pager.scrollToPosition(position);
    }
}
