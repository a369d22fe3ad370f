/*
 * Opens PictureActivity for a record's pictures, passing the whole list as the pictures extra and
 * the index this listener was built with as position.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;
import java.util.List;

class RecordDetailPictureClickListener implements View.OnClickListener{
    final RecordDetailActivity activity;
    private final List<String> pictures;
    private final int position;

    RecordDetailPictureClickListener(RecordDetailActivity activity, List<String> pictures, int position){
        this.activity=activity;
        this.pictures=pictures;
        this.position=position;
    }

    @Override
    public void onClick(View v){
        Intent intent=new Intent(activity.context,PictureActivity.class);
        // The cast requires the list to be a Serializable implementation such as ArrayList; any
        // other list throws ClassCastException when tapped.
        intent.putExtra("pictures",(Serializable)pictures);
        intent.putExtra("position",position);
        activity.startActivity(intent);
    }
}
