/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by an int extra that
 * start sets. Type 1 loads a remote privacy page with the app name, company name and support QQ
 * appended as query parameters; any other value loads the bundled protocol.html asset. The same
 * three values are also exposed to page scripts through JsInterface.
 */
package com.mirivel.ojajd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mirivel.ojajd.util.AppConfig;
import com.sjdxujy.zhaorenbao.R;

public class ProtocolActivity extends BaseActivity {

    private int protocolType;

    private void closeView(View view) {
        finish();
    }

    /**
     * Pass 1 for the privacy policy; any other value, such as 0, opens the user agreement.
     */
    public static void start(Context context, int protocolType) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("type", protocolType);
        context.startActivity(intent);
    }

    @Override
    protected void initContent() {
        showReturnIcon();
        if (getIntent() != null) {
            // With no intent the field keeps its default of 0, which selects the user agreement.
            protocolType = getIntent().getIntExtra("type", 0);
        }
        if (protocolType == 1){
            setTitle("隐私协议");
        }else{
            setTitle("用户协议");
        }
        findViewById(R.id.bt_ok).setOnClickListener(view -> closeView(view));
        WebView webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();

        ProtocolActivity.JsInterface jsInterface = new JsInterface(this, AppConfig.getAppName(), AppConfig.getProperty("COMPANY_NAME"), AppConfig.getProperty("KEFU_QQ"));
        // Page scripts reach the getters below through the global object named DuanZiObject; it is
        // added before loadUrl because an interface only appears in pages loaded after it is
        // added.
        webView.addJavascriptInterface(jsInterface, "DuanZiObject");

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        if (protocolType == 1) {
            webView.loadUrl("https://api.privacy-pages.example/static/privacy/dingwei.html?n=" + AppConfig.getAppName() + "&gs=" + AppConfig.getProperty("COMPANY_NAME") + "&qq=" + AppConfig.getProperty("KEFU_QQ"));
        } else {
            webView.loadUrl("file:///android_asset/" + "protocol.html");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    public static class JsInterface {

        private String appName;
        private String companyName;
        private String kefuQq;

        public JsInterface(Context context, String appName, String companyName, String kefuQq) {
            this.appName = appName;
            this.companyName = companyName;
            this.kefuQq = kefuQq;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompanyName() {
            return companyName;
        }

        @JavascriptInterface
        public String getKeFuQQ() {
            return kefuQq;
        }

    }
}
