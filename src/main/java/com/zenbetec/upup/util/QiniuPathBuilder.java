package com.zenbetec.upup.util;

import com.zenbetec.upup.App;
import com.zenbetec.upup.entry.QiniuFileType;

import java.util.Calendar;

/**
 * 七牛文件地址拼接工具
 */
public class QiniuPathBuilder {

    public static String buildFilePath(QiniuFileType type) {
        String path = null;
        // The timestamp is the file name, so two calls in the same timestamp unit for one user
        // give the same path.
        String dateString = DateUtils.formatCompactTimestamp(Calendar.getInstance());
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
