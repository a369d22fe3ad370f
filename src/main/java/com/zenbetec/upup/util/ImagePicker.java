/*
 * Lets the user take a photo or choose one from the gallery, optionally crops it to a square, and
 * shows the result in an ImageView. The dialog choice goes to PickerChoiceListener, which calls
 * openCamera or starts a gallery pick. The host Activity must pass each onActivityResult to
 * handleResult, which may start a crop and then receive that result as well. Output file paths are
 * kept in Prefs under cameraKey and cropKey between starting an activity and handling its result,
 * because those results do not carry the path.
 */
package com.zenbetec.upup.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.zenbetec.upup.R;

import java.io.File;

/**
 * 使用时取决于 Activity.onActivityResult() 回调
 */
public class ImagePicker {

    /**
     * Package-visible so PickerChoiceListener can start the gallery and clear stored paths through
     * it; every dialog, preference and intent call here uses it.
     */
    Activity activity;
    /**
     * 打开相机的标记
     */
    public static final int REQUEST_CAMERA = 1111;

    /**
     * 打开相册的标记
     */
    public static final int REQUEST_PICK_IMAGE = 1110;

    /**
     * 打开裁切的标记
     */
    public static final int REQUEST_CROP = 1112;

    /**
     * 圖片保存地址
     */
    public static final String IMAGE_DIR = "/zenbetec/image/";

    /**
     * 相机图片路径
     */
    private final String cameraKey = "cameraPatch";

    /**
     * 裁剪图片路径
     */
    private final String cropKey = "cropPatch";

    /**
     * 是否裁切图片 默认否
     */
    private boolean crop = false;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Read by handleResult for camera and gallery results, so it must be set before the result
     * arrives, not just before the dialog is shown.
     */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /**
     * 弹出图片选择器
     */
    public void showPicker() {
        showPickerWithCancelAndTitle(null, null);
    }

    /**
     * 弹出选择器
     *
     * @param title 标题
     */
    public void showPickerWithTitle(String title) {
        showPickerWithCancelAndTitle(null, title);
    }

    /**
     * 弹出选择器
     *
     * @param cancelListener 取消监听
     */
    public void showPickerWithCancel(DialogInterface.OnCancelListener cancelListener) {
        showPickerWithCancelAndTitle(cancelListener, null);
    }

    /**
     * 弹出选择器
     *
     * @param cancelListener 取消监听
     * @param title          标题
     */
    public void showPickerWithCancelAndTitle(DialogInterface.OnCancelListener cancelListener, String title) {

        // Because the dialog is cancelable, back or an outside tap fires the optional cancel
        // listener instead of any item.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(true);
        if (!StringUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // Item order matters: PickerChoiceListener maps position 0 to the camera and 1 to the
        // gallery.
        builder.setItems(new String[]{"拍照", "相册"}, new PickerChoiceListener(this));//添加选项
        if (cancelListener != null) {
            builder.setOnCancelListener(cancelListener);
        }
        builder.create().show();
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        String state = Environment.getExternalStorageState();
        // Without mounted external storage the camera has nowhere to write, so a toast is shown
        // and no intent is started.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.showShort(activity, "请确认已经插入SD卡");
            return;
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String filePath = Environment.getExternalStorageDirectory().getPath() + IMAGE_DIR;
        File file = new File(filePath);
        // Creates the image folder and any parent folders on first use.
        if (!file.exists()) {
            file.mkdirs();
        }
        String patch = "file://" + filePath + System.currentTimeMillis() + ".jpg";
        // Stored before launching because the camera result gives no path back; handleResult reads
        // it under the same key.
        Prefs.putValue(activity, cameraKey, patch);// 记录这次拍照的路径
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(patch));//设置uri
        //设置拍照质量
        cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The result reaches the host Activity's onActivityResult with REQUEST_CAMERA and must be
        // forwarded to handleResult.
        activity.startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    /**
     * 处理结果
     */
    public void handleResult(int requestCode, int resultCode, Intent data, ImageView defImage, int width, int height) {
        // Cancelled results are ignored, and so are request codes this class did not issue.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CROP || requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_CAMERA) {
            Uri uri;
            String imagePath = null;
            // A crop result uses the path startCrop saved, since the crop activity is asked not to
            // return data.
            if (requestCode == REQUEST_CROP) {
                imagePath = (String) Prefs.getValue(activity, cropKey, "");
            } else if (requestCode == REQUEST_PICK_IMAGE) {
                // The gallery returns a URI in data; it is either sent to crop or shown directly
                // by its string form.
                if (data != null) {
                    uri = data.getData();
                    if (uri == null) return;
                    if (crop) {//需要裁切
                        // Returns now; the picture is shown later, when REQUEST_CROP comes back to
                        // this method.
                        startCrop(uri);
                        return;
                    } else {
                        imagePath = uri.toString();
                    }
                }
            } else if (requestCode == REQUEST_CAMERA) {
                // Camera results use the saved path instead of data, because EXTRA_OUTPUT was set;
                // with nothing stored the default is an empty string.
                imagePath = (String) Prefs.getValue(activity, cameraKey, "");
                if (crop) {//需要裁切
                    uri = Uri.parse(imagePath);
                    startCrop(uri);
                    return;
                }
            }
            //显示图片
            ImageUtils.displayImageScaled(imagePath, defImage, R.drawable.def_avatar, Math.max(width, height));
        }
    }

    /**
     * 开始裁切 语法糖
     *
     * @param uri 原始图片 uri
     */
    private void startCrop(Uri uri) {
        // The crop output is a square whose side is the shorter edge of the source, e.g. 3000x4000
        // gives 3000x3000.
        int output_X; // 裁剪的图片长宽
        int output_Y;
        // 得到图片尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so outWidth and outHeight are filled without loading
        // pixels.
        options.inJustDecodeBounds = true;
        // The URI is first turned into a file path, because decodeFile needs one.
        BitmapFactory.decodeFile(getPathFromUri(uri), options);
        if (options.outHeight >= options.outWidth) { //取短边
            output_X = options.outWidth;
            output_Y = options.outWidth;
        } else {
            output_X = options.outHeight;
            output_Y = options.outHeight;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // A 1:1 aspect keeps the crop box square to match output_X and output_Y.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", output_X);
        intent.putExtra("outputY", output_Y);
        intent.putExtra("scale", true);

        String filePath = Environment.getExternalStorageDirectory().getPath() + IMAGE_DIR;
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String patch = "file://" + filePath + System.currentTimeMillis() + ".jpg";
        // Saved for the REQUEST_CROP branch of handleResult.
        Prefs.putValue(activity, cropKey, patch);// 记录这次裁剪图片的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(patch));//设置uri
        // With return-data false the crop activity writes to EXTRA_OUTPUT instead of returning a
        // bitmap in the result.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false); // no face detection
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 通过Uri 获取文件路径
     *
     * @param uri 需要解析的Uri
     * @return 文件路径
     */
    public String getPathFromUri(Uri uri) {
        // No scheme or the file scheme gives the URI's path part; the content scheme reads
        // MediaStore's DATA column from the first row; a null URI, any other scheme, an empty
        // cursor or a missing column gives null.
        String fileName = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null)//为空说明是文件路径
                fileName = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {//以 file:/ 开头
                fileName = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {//以 content:/ 开头
                Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            fileName = cursor.getString(index);
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    cursor.close();
                }
            }
        }
        return fileName;
    }
}
