/*
 * Opens VideoPlayerActivity with the first URL of the record's video list; when the list is empty
 * the click does nothing.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;
import android.view.View;

import java.util.List;

class RecordDetailVideoClickListener implements View.OnClickListener{
    final RecordDetailActivity activity;
    private final List<String> items;

    RecordDetailVideoClickListener(RecordDetailActivity activity, List<String> items){
        this.activity=activity;
        this.items=items;
    }

    @Override
    public void onClick(View v){
        if(!items.isEmpty()){
            Intent intent=new Intent(activity.context,VideoPlayerActivity.class);
            // Only items.get(0) is played; any further entries are ignored.
            intent.putExtra("url",items.get(0));
            activity.startActivity(intent);
        }
    }
}
