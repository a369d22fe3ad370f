/*
 * Hosts two tabs over one view pager. Each tab is a RewardsListFragment built with a different
 * mode value. A search label added to the toolbar opens the user search screen.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.FragmentTabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RewardsActivity extends ToolbarBaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("打赏记录");
        setContentView(R.layout.activity_pager);
    }

    @Override
    public void initViews() {
        super.initViews();
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Fragments and titles are paired by index, so mode 0 is titled "我打赏的" and mode 1 "打赏我的".
        // Reorder both lists together.
        fragments.add(RewardsListFragment.newInstance(0));
        fragments.add(RewardsListFragment.newInstance(1));
        titles.add("我打赏的");
        titles.add("打赏我的");
        FragmentTabPagerAdapter pagerAdapter = new FragmentTabPagerAdapter(
                getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per pager page and names each tab from the adapter's
        // page title.
        tabLayout.setupWithViewPager(viewPager);
        TextView searchView = new TextView(this);
        searchView.setText("搜索");
        searchView.setOnClickListener(this);
        ((Toolbar) findViewById(R.id.toolbar)).addView(searchView, new Toolbar.LayoutParams(Gravity.END));
    }

    @Override
    public void onClick(View v) {
        // The search label is the only view registered with this listener, so no id check is
        // needed.
        startActivity(new Intent(activity, UserSearchActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
