package com.zenbetec.upup.util;

import com.zenbetec.upup.App;
import com.zenbetec.upup.entry.QiniuFileType;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 七牛文件地址拼接工具
 */
public class QiniuPathBuilder {

    private static final AtomicInteger sequence = new AtomicInteger();

    public static String buildFilePath(QiniuFileType type) {
        String path = null;
        // The timestamp and a running number make the file name, so pictures uploaded side by side
        // in the same millisecond still get paths of their own.
        String dateString = DateUtils.formatCompactTimestamp(Calendar.getInstance()) + sequence.incrementAndGet();
        // Needs a logged-in user; a null currentUser throws.
        String userId = App.currentUser.getId();
        switch (type) {
            case RecordImage:
                path = String.format("user/record/%s/%s.jpg", userId, dateString);
                break;
            case RecordVideoCover:
                path = String.format("user/record/%s/%s.jpg", userId, dateString);
                break;
        }
        return path;
    }

}
