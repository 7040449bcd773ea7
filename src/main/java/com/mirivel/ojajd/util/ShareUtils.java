/*
 * Static helpers that ask the platform whether the GPS location provider is on, and hand an image
 * or a piece of text to the system share chooser. shareImage first inserts the bitmap into the
 * device's media store and shares the address it gets back, while shareText puts the text straight
 * into the intent. Both end in startChooser, which can open the chooser from any kind of Context.
 */
package com.mirivel.ojajd.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * GPS 是否打开；用系统分享发图片或文字
 */
public class ShareUtils {

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider's own switch counts here; network-based location being on does not
        // make this true.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 图片先存进系统相册（需要写入文件权限），再分享它的地址
     */
    public static void shareImage(Context context, String title, Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null);
        // insertImage returns null when the image could not be stored, so the user gets a short
        // toast and nothing is shared.
        if (path == null) {
            ToastUtils.showToast(context, "图片保存失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        startChooser(context, intent, title);
    }

    public static void shareText(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startChooser(context, intent, title);
    }

    private static void startChooser(Context context, Intent intent, String title) {
        Intent chooser = Intent.createChooser(intent, title);
        // NEW_TASK lets a non-Activity context, such as the application or a service, start the
        // chooser; without the flag such a context throws when starting an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
