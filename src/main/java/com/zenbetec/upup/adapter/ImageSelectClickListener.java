package com.zenbetec.upup.adapter;

import android.view.View;

/**
 * Toggles the tapped path in the adapter's selection. A new path is added only while fewer than
 * maxCount are selected.
 */
class ImageSelectClickListener implements View.OnClickListener {

    final ImageSelectAdapter adapter;
    private final int position;

    ImageSelectClickListener(ImageSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String path = adapter.getPath(position);
        if (adapter.selectedPaths.contains(path)) {
            adapter.selectedPaths.remove(path);
        } else if (adapter.selectedPaths.size() < adapter.maxCount) {
            adapter.selectedPaths.add(path);
        }
        adapter.notifyDataSetChanged();
    }
}
