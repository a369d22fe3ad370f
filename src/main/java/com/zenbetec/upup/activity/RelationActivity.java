/*
 * Builds a two-tab pager. Each tab holds a UserRelationFragment made with argument 0 or 1, and a
 * TabLayout is linked to the pager so tapping a tab switches page.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.FragmentTabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注和粉丝: two pages of UserRelationFragment, the users I follow and my followers.
 */
public class RelationActivity extends ToolbarBaseActivity {

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关注和粉丝");
        setContentView(R.layout.activity_pager);
    }

    @Override
    public void initViews() {
        super.initViews();
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Fragments and titles are matched by index in the adapter. Fragment 0 goes with "关注" and
        // fragment 1 with "粉丝", so the two lists must stay in the same order.
        fragments.add(UserRelationFragment.newInstance(0));
        fragments.add(UserRelationFragment.newInstance(1));
        titles.add("关注");
        titles.add("粉丝");
        viewPager.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // This must follow setAdapter, because the TabLayout builds its tabs from the adapter's
        // titles when it is linked.
        tabLayout.setupWithViewPager(viewPager);
    }
}
