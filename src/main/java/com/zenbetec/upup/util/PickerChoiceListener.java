/*
 * Handles a tap in the picker dialog: clears the stored camera and crop paths, then starts the
 * camera for item 0 or a gallery pick for item 1.
 */
package com.zenbetec.upup.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class PickerChoiceListener implements DialogInterface.OnClickListener {

    final ImagePicker picker;

    PickerChoiceListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // These keys must match ImagePicker's cameraKey and cropKey literals; clearing them keeps
        // an earlier run's path from being read back.
        Prefs.removeValue(picker.activity, "cameraPatch");
        Prefs.removeValue(picker.activity, "cropPatch");
        switch (which) {
            case 0://选择拍照时启动相机
                picker.openCamera();
                break;
            case 1://选择相册时打开系统图片选择
                // The gallery result goes to the host Activity with REQUEST_PICK_IMAGE.
                picker.activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ImagePicker.REQUEST_PICK_IMAGE);
                break;
        }
    }
}
