/*
 * Shows the device's images in a grid and sends back the paths the user picks. onCreate creates an
 * ImageSelectHandler bound to this activity and then starts a background thread running
 * ImageScanRunnable. The confirm button is the only click target. Tapping it copies the adapter's
 * selected paths into the result and closes the screen with RESULT_OK.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.ImageSelectAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's images in a grid; up to "count" of them are chosen and returned as "filePaths".
 */
public class ImageSelectActivity extends ToolbarBaseActivity implements View.OnClickListener {

    List<String> imagePaths = new ArrayList<>();
    Map<String, List<String>> folderMap = new HashMap<>();
    Handler handler;
    ImageSelectAdapter imageAdapter;
    GridView gridView;
    int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        setContentView(R.layout.activity_image_select);
        // The handler is assigned before the scan thread starts, so it already exists when that
        // thread begins running.
        handler = new ImageSelectHandler(this);
        new Thread(new ImageScanRunnable(this)).start();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // When the caller gives no "count", the limit defaults to 9.
        maxCount = getIntent().getIntExtra("count", 9);
    }

    @Override
    public void initViews() {
        super.initViews();
        gridView = (GridView) findViewById(R.id.image_select_gv_image);
        findViewById(R.id.image_select_tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        // Wrapping the paths in a new ArrayList makes the extra Serializable, whatever List type
        // the adapter returns. The caller also gets a snapshot that later adapter changes cannot
        // alter.
        data.putExtra("filePaths", new ArrayList<>(imageAdapter.getSelectedPaths()));
        setResult(RESULT_OK, data);
        finish();
    }
}
