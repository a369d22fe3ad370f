/*
 * Shows adopted ideas two per row. The item list is flat, and row n shows item 2n on the left and
 * item 2n+1 on the right. getCount halves the item count, rounding up, and getView maps each row
 * back to item indexes, hiding the right card when the last row has no partner. Each card gets a
 * new click listener that carries its flat item index to IdeaAdoptedActivity.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.IdeaAdopted;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.util.ImageUtils;

public class IdeaAdoptedAdapter extends BaseListAdapter<IdeaAdopted> {

    public IdeaAdoptedAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdoptedViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new AdoptedViewHolder();
            convertView = getInflater().inflate(
                    R.layout.item_idea_adopted, parent, false);

            viewHolder.leftItemView = convertView
                    .findViewById(R.id.idea_adopted_item_view0);
            viewHolder.leftImageView = (RoundedImageView) convertView
                    .findViewById(R.id.idea_adopted_item_iv_image0);
            viewHolder.leftTitleView = (TextView) convertView
                    .findViewById(R.id.idea_adopted_item_tv_title0);
            viewHolder.leftTextView = (TextView) convertView
                    .findViewById(R.id.idea_adopted_item_tv_text0);
            viewHolder.leftCountView = (TextView) convertView
                    .findViewById(R.id.idea_adopted_item_tv_playing_count0);

            viewHolder.rightItemView = convertView
                    .findViewById(R.id.idea_adopted_item_view1);
            viewHolder.rightImageView = (RoundedImageView) convertView
                    .findViewById(R.id.idea_adopted_item_iv_image1);
            viewHolder.rightTitleView = (TextView) convertView
                    .findViewById(R.id.idea_adopted_item_tv_title1);
            viewHolder.rightTextView = (TextView) convertView
                    .findViewById(R.id.idea_adopted_item_tv_text1);
            viewHolder.rightCountView = (TextView) convertView
                    .findViewById(R.id.idea_adopted_item_tv_playing_count1);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AdoptedViewHolder) convertView.getTag();
        }

        // 左边对象
        int leftPosition = position * 2;
        IdeaAdopted oAdopted = getItem(leftPosition);
        ImageUtils.displayImageWithSpec(oAdopted.getImage(), ImageWith.W200,
                viewHolder.leftImageView, R.drawable.def_avatar);
        viewHolder.leftTitleView.setText(oAdopted.getTitle());
        viewHolder.leftTextView.setText(oAdopted.getText());
        // The playing count is joined to a fixed text suffix.
        viewHolder.leftCountView.setText(oAdopted.getPlayingCount() + "人领取");
        viewHolder.leftItemView.setOnClickListener(new AdoptedLeftClickListener(
                this, leftPosition));

        // 右边对象
        int rightPosition = leftPosition + 1;
        // super.getCount is the flat item count, while this class's getCount returns rows. With 5
        // items, row 2 has rightPosition 5, which is not below 5, so the right card is hidden.
        if (rightPosition < super.getCount()) {
            // Visibility is set back to VISIBLE because a recycled row may have had its right card
            // hidden.
            viewHolder.rightItemView.setVisibility(View.VISIBLE);
            oAdopted = getItem(rightPosition);
            ImageUtils.displayImageWithSpec(oAdopted.getImage(),
                    ImageWith.W200, viewHolder.rightImageView,
                    R.drawable.def_avatar);
            viewHolder.rightTitleView.setText(oAdopted.getTitle());
            viewHolder.rightTextView.setText(oAdopted.getText());
            viewHolder.rightCountView.setText(oAdopted.getPlayingCount() + "人领取");
            viewHolder.rightItemView
                    .setOnClickListener(new AdoptedRightClickListener(this,
                            rightPosition));
        } else {
            // INVISIBLE keeps the right card's space in the layout, unlike GONE.
            viewHolder.rightItemView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // Counts rows, not items. (count + 1) / 2 rounds up, so 5 items give 3 rows, 4 give 2 and
        // 0 give 0.
        return (super.getCount() + 1) / 2;
    }

    private class AdoptedViewHolder {

        private View leftItemView;
        private RoundedImageView leftImageView;
        private TextView leftTitleView;
        private TextView leftTextView;
        private TextView leftCountView;

        private View rightItemView;
        private RoundedImageView rightImageView;
        private TextView rightTitleView;
        private TextView rightTextView;
        private TextView rightCountView;
    }
}
