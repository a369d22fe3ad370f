/*
 * Shows adopted ideas filtered by age and category. It first loads the age list, then the category
 * list, then builds one tab page per category plus an unfiltered first tab. AgeListCallback and
 * CategoryListCallback write the age fields and call back into this class, and AgeDialogListener
 * reloads the categories when a new age is picked. The first load starts from whichever of
 * onActivityCreated or setUserVisibleHint first sees the fragment visible with a view. After that,
 * the category callback or a failed age load hides the loading.
 */
package com.zenbetec.upup.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.FragmentTabPagerAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.IdeaAdoptedAge;
import com.zenbetec.upup.entry.IdeaAdoptedCategory;
import com.zenbetec.upup.entry.contentinfo.IdeaAdoptedAgeContentInfo;
import com.zenbetec.upup.entry.contentinfo.IdeasCategoryContentInfo;
import com.zenbetec.upup.entry.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class IdeaAdoptedAllFragment extends LoadingFragment implements View.OnClickListener {

    private View rootView;
    private View contentView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Package-visible so the age callbacks can write the chosen age name into it.
     */
    TextView ageText;

    /**
     * Names for the age dialog: index 0 is the unfiltered entry, and index i+1 matches ageList
     * entry i. Both fields stay null until the first age list arrives.
     */
    String[] ageNames;
    List<IdeaAdoptedAge> ageList;

    /**
     * Set before the first lazy load so that later visibility changes do not start another one.
     */
    private boolean dataLoaded = false;

    public static Fragment newInstance() {
        Fragment fragment = new IdeaAdoptedAllFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading is shown even while the fragment is hidden, so the page stays covered until its
        // first load ends.
        showLoading();

        // A fragment that is already visible when created loads now; otherwise setUserVisibleHint
        // loads it on first display.
        if (getUserVisibleHint()) {
            dataLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!dataLoaded && isVisibleToUser) {
            // The hint can arrive before the view exists. In that case the load waits for
            // onActivityCreated, which checks the hint again.
            if (getView() != null) {
                dataLoaded = true;
                lazyLoad();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_idea_all, container, false);

        //loading view
        bindLoadingViews(rootView);

        contentView = rootView.findViewById(R.id.ideas_all_view_content);
        ageText = (TextView) rootView.findViewById(R.id.ideas_all_tv_age);
        tabLayout = (TabLayout) rootView.findViewById(R.id.ideas_all_tab_title);
        viewPager = (ViewPager) rootView.findViewById(R.id.ideas_all_pager_idea);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        ageText.setOnClickListener(this);

        return rootView;
    }

    private void lazyLoad() {
        loadAgeList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ideas_all_tv_age:
                showAgeDialog();
                break;
        }
    }

    private void loadAgeList() {
        showLoading();

        BaseRequest request = new BaseRequest();

        // Sends an empty request. AgeListCallback then fills ageList and ageNames and chains into
        // the first category load.
        RequestManager.getInstance().requestWithToken(getActivity(),
                "/ideaApi/idea/ageList", request, new AgeListCallback(this, getActivity(), IdeaAdoptedAgeContentInfo.class));
    }

    // Lets the age list and age dialog callbacks start a category load
    static void requestCategories(IdeaAdoptedAllFragment fragment, IdeaAdoptedAge age) {
        fragment.loadCategories(age);
    }

    private void loadCategories(IdeaAdoptedAge age) {
        BaseRequest request = new BaseRequest();

        // The request itself carries no age. The age rides along in the callback and only reaches
        // the list pages.
        RequestManager.getInstance().requestWithToken(getActivity(),
                "/ideaApi/category/list", request, new CategoryListCallback(this, getActivity(), IdeasCategoryContentInfo.class, age));
    }

    final void showCategories(List<IdeaAdoptedCategory> data, IdeaAdoptedAge age) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // The first tab has no category, so its list page filters by age alone.
        fragments.add(IdeaAdoptedListFragment.newInstance(null, age));
        titles.add("全部");

        for (int i = 0; i < data.size(); i++) {
            IdeaAdoptedCategory category = data.get(i);

            fragments.add(IdeaAdoptedListFragment.newInstance(category, age));
            titles.add(category.getTitle());
        }

        // Keeps every category page alive beside the current one: with 4 categories there are 5
        // pages, and all of them stay loaded.
        viewPager.setOffscreenPageLimit(data.size());

        // The pages of an earlier age go first, or the new adapter would take them back by tag.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        // commitNow finishes the removal before setAdapter runs below.
        transaction.commitNow();

        FragmentTabPagerAdapter tabPagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabPagerAdapter);
        // Rebuilds the tabs from the new adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        contentView.setVisibility(View.VISIBLE);
    }

    private void showAgeDialog() {
        // Until an age list exists, a tap loads it again instead of opening the dialog.
        if (ageList != null) {
            new AlertDialog.Builder(getContext()).setItems(ageNames, new AgeDialogListener(this)).create().show();
        } else {
            loadAgeList();
        }
    }

    @Override
    public void onRetry() {
        // A retry restarts from the age list, since the category load is chained from its
        // callback.
        loadAgeList();
    }
}
