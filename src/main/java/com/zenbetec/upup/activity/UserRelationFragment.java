/*
 * Shows the current user's followings when the type argument is 0, or followers for any other
 * value, in a pull-to-refresh list. The list starts hidden; once the fragment's activity is
 * created a loading view appears and loadPage(0) requests the first page. Refreshes reload from 0,
 * while load-more continues from the adapter's count. Each request uses a new UserRelationCallback
 * that fills the adapter, and the previous one is cancelled first.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.UserRelationAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.UsersContentInfo;
import com.zenbetec.upup.entry.request.RelationRequest;
import com.zenbetec.upup.weight.PtrListView;

public class UserRelationFragment extends LoadingBaseFragment implements AdapterView.OnItemClickListener, PtrListView.OnRefreshListener {

    UserRelationAdapter adapter;
    public static final String TYPE_KEY="type";
    PtrListView listView;
    private int type;
    private ResultHandler<UsersContentInfo> callback;

    /**
     * Puts type in the arguments that onCreate reads; without them getArguments() returns null.
     */
    public static Fragment newInstance(int type){
        Fragment fragment=new UserRelationFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(TYPE_KEY,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type=getArguments().getInt(TYPE_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.common_listview,container,false);
        initViews(root);

        listView=(PtrListView)root.findViewById(R.id.lv_common);
        adapter=new UserRelationAdapter(getActivity(),false);
        listView.setAdapter(adapter);
        // Stays hidden until a page arrives, which lets the callback show the network-error view
        // if the first request fails.
        listView.setVisibility(View.GONE);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.showLoading();
        loadPage(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens UserPageActivity with the tapped user's id, taken from the adapter at the clicked
        // position.
        Intent intent=new Intent(getActivity(),UserPageActivity.class);
        intent.putExtra("id",adapter.getItem(position).getId());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        loadPage(0);
    }

    @Override
    public void onLoadMore() {
        loadPage(1);
    }

    /**
     * Sets the request's start offset: 0 on refresh, otherwise the loaded count, so 30 users
     * already shown give start 30. App.currentUser must be set.
     */
    private void loadPage(int loadType) {
        RelationRequest relationRequest=new RelationRequest();
        relationRequest.setUserId(App.currentUser.getId());
        if(loadType==0){
            relationRequest.setStart(0);
        }else{
            relationRequest.setStart(adapter.getCount());
        }
        // The earlier handler is marked cancelled before being replaced, so only the newest
        // request's handler stays current.
        if(callback!=null){
            callback.setCancelled(true);
        }
        hideView(msgView);
        callback=new UserRelationCallback(this,getActivity(), UsersContentInfo.class,loadType);
        RequestManager.getInstance().requestWithToken(getActivity(),type==0? "/userApi/userRelation/getFollowings" : "/userApi/userRelation/getFollowers",relationRequest,callback);
    }
}
