package com.zenbetec.upup.util;

import android.content.DialogInterface;

class PickerChoiceListener implements DialogInterface.OnClickListener {

    final ImagePicker picker;

    PickerChoiceListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // These keys must match ImagePicker's cameraKey and cropKey. Clearing them drops paths
        // left over from an earlier pick.
        Prefs.removeValue(picker.activity, "cameraPatch");
        Prefs.removeValue(picker.activity, "cropPatch");
        switch (which) {
            case 0://选择拍照时启动相机
                picker.openCamera();
                break;
        }
    }
}
