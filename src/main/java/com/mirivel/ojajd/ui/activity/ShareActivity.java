/*
 * Builds a QR code for the app's download link and shares it. onCreate takes the link from the
 * cached login config or the app default and starts a worker thread that draws a 400 by 400
 * bitmap. The worker signals the handler, which runs on the main thread to close the loading
 * dialog and show the image. The share button asks for storage-write permission first, then shares
 * the QR image, or the plain link if no bitmap was made.
 */
package com.mirivel.ojajd.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.net.net.common.vo.LoginVO;
import com.mirivel.ojajd.util.AppConfig;
import com.mirivel.ojajd.util.PermissionUtils;
import com.mirivel.ojajd.util.QrCodeUtils;
import com.mirivel.ojajd.util.ShareUtils;
import com.sjdxujy.zhaorenbao.R;

public class ShareActivity extends BaseActivity {

    private TextView shareButton;
    private ImageView qrCodeView;
    private Bitmap qrBitmap;
    private String shareUrl;

    /**
     * Created on the main thread with no looper argument, so handleMessage runs there and may
     * touch views; what 0 is the only message sent.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                dismissProgressDialog();
                if (qrBitmap != null) {
                    qrCodeView.setImageBitmap(qrBitmap);
                }
            }
        }
    };

    private void shareContent() {
        if (qrBitmap != null) {
            ShareUtils.shareImage(activity, "分享应用", qrBitmap);
        } else {
            ShareUtils.shareText(activity, "分享应用", shareUrl);
        }
    }

    private void loadShareUrl() {
        LoginVO vo = CacheUtils.getLoginData();
        shareUrl = vo.getConfig("app_download_url", "");
        // With no download URL configured, the default download URL from the app's settings is used.
        if (shareUrl == null || shareUrl.trim().equals("")) {
            shareUrl = AppConfig.getDownloadUrl();
        }
        showLoadingDialog();
        // The code is drawn off the main thread; qrBitmap is written there and read on the main
        // thread after the handler message arrives.
        new Thread(() -> generateQrCode()).start();
    }

    private void generateQrCode() {
        qrBitmap = QrCodeUtils.createQrCode(shareUrl, 400, 400, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void initContent() {
        shareButton = findViewById(R.id.tvShare);
        qrCodeView = findViewById(R.id.ivQrCode);
        shareButton.setOnClickListener(view -> requestStoragePermissionAndShare(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("分享");
        loadShareUrl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    private void requestStoragePermissionAndShare(View view) {
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                shareContent();
            }

            // A denial does nothing and shows no message.
            @Override
            public void onDenied() {

            }
        }, "写入文件权限", Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
