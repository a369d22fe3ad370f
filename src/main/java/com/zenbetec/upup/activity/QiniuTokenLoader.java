/*
 * Handles the upload-token request made for one selected picture of a post. On success it queues
 * an upload task for that picture on the shared executor, passing along the token, the shared urls
 * array and the picture's index. onFinished is empty, so the progress dialog and the publish
 * button are left to the later upload and publish callbacks.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.TokenContentInfo;

import java.util.concurrent.ExecutorService;

class QiniuTokenLoader extends ResultHandler<TokenContentInfo> {

    final RecordAddActivity activity;

    private final String path;

    private final ExecutorService executor;

    private final String[] paths;

    private final int index;

    QiniuTokenLoader(RecordAddActivity activity, Context context, Class<TokenContentInfo> clazz,
                     ExecutorService executor, String path, String[] paths, int index) {
        super(context, clazz);
        this.activity = activity;
        this.executor = executor;
        this.path = path;
        this.paths = paths;
        this.index = index;
    }

    @Override
    public void onSuccess(TokenContentInfo tokenContentInfo) {
        // Each loader carries one path, so every picture queues its own task; the index keeps each
        // resulting key in its own slot.
        executor.execute(new ImageUploadTask2(this, path, tokenContentInfo, paths, index));
    }

    /**
     * A refused token ends the post as a failed upload does: the publish button is usable again.
     */
    @Override
    public void onFailure(TokenContentInfo response) {
        super.onFailure(response);
        activity.cancelled = true;
        activity.dismissProgressDialog();
        activity.confirmButton.setEnabled(true);
    }

    @Override
    public void onFinished() {
    }
}
