/*
 * Pages through adopted ideas for one category and age, both taken from the fragment's arguments,
 * where null means no filter. loadIdeas builds each request, with action 0 starting over and 1
 * continuing from the current item count. IdeaAdoptedListCallback writes the results into the
 * adapter and the list. Only the latest callback is kept, and the one before it is marked
 * cancelled. The list stays hidden until the first reply arrives.
 */
package com.zenbetec.upup.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.IdeaAdoptedAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.IdeaAdoptedAge;
import com.zenbetec.upup.entry.IdeaAdoptedCategory;
import com.zenbetec.upup.entry.contentinfo.IdeaAdoptedsContentInfo;
import com.zenbetec.upup.entry.request.IdeaAdoptedsRequest;
import com.zenbetec.upup.util.ScreenUtil;
import com.zenbetec.upup.weight.PtrListView;

public class IdeaAdoptedListFragment extends LoadingBaseFragment implements PtrListView.OnRefreshListener {

    private IdeaAdoptedCategory category;
    private IdeaAdoptedAge age;

    PtrListView listView;
    IdeaAdoptedAdapter adapter;

    /**
     * The callback of the latest request, kept so the next load can mark it cancelled.
     */
    private ResultHandler<IdeaAdoptedsContentInfo> request;

    public static Fragment newInstance(IdeaAdoptedCategory ideaCategory, IdeaAdoptedAge ideaAdoptedAge) {
        Fragment fragment = new IdeaAdoptedListFragment();

        Bundle bundle = new Bundle();
        // Either value may be null; loadIdeas then sends no filter for it.
        bundle.putSerializable("ideaCategory", ideaCategory);
        bundle.putSerializable("ideaAdoptedAge", ideaAdoptedAge);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        category = (IdeaAdoptedCategory) getArguments().getSerializable("ideaCategory");
        age = (IdeaAdoptedAge) getArguments().getSerializable("ideaAdoptedAge");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.common_listview, container, false);
        initViews(rootView);

        listView = (PtrListView) rootView.findViewById(R.id.lv_common);
        listView.getRefreshableView().setDivider(new ColorDrawable());

        int height = ScreenUtil.dpToPx(getActivity(), 10.0F);
        listView.getRefreshableView().setDividerHeight(height);

        adapter = new IdeaAdoptedAdapter(getActivity());
        listView.setAdapter(adapter);
        // Hidden until the first reply arrives; the callback checks for GONE to tell whether
        // anything has loaded yet.
        listView.setVisibility(View.GONE);
        listView.setOnRefreshListener(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showLoading();

        // Loads as soon as the activity is created rather than on visibility. The parent keeps
        // every tab alive, so all the tabs load together.
        loadIdeas(0);
    }

    @Override
    public void onRefresh() {
        loadIdeas(0);
    }

    @Override
    public void onLoadMore() {
        loadIdeas(1);
    }

    private void loadIdeas(int action) {
        IdeaAdoptedsRequest request = new IdeaAdoptedsRequest();

        if (category != null) {
            request.setCategoryId(category.getId());
        }

        if (age != null) {
            request.setAgeMin(age.getMinAge());
            request.setAgeMax(age.getMaxAge());
        }

        if (action == 0) {
            request.setStart(0);
        } else {
            // Load more starts after what is already shown: with 20 items, the next request starts
            // at 20.
            request.setStart(adapter.getItems().size());
        }

        // The earlier callback is marked cancelled before the new one replaces it.
        if (this.request != null) {
            this.request.setCancelled(true);
        }

        // Hides the message view so that an earlier error does not stay over the new load.
        hideView(msgView);

        this.request = new IdeaAdoptedListCallback(this, getActivity(), IdeaAdoptedsContentInfo.class, action);

        RequestManager.getInstance().requestWithToken(getActivity(),
                "/ideaApi/idea/adopted/list", request, this.request);
    }
}
