/*
 * Starts the app's static screens under Robolectric and checks what they show and do. The welcome
 * screen's consent dialog opens the agreement, a local asset page that reads the app and company
 * names through a JavaScript interface, and the privacy page, a remote URL carrying the same
 * values as query parameters. The drawer leads to the feedback form, whose checks, input counter
 * and delayed thank-you are exercised, and to the about screen with its name and version.
 */
package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mirivel.ojajd.ui.activity.AboutActivity;
import com.mirivel.ojajd.ui.activity.FeedbackActivity;
import com.mirivel.ojajd.ui.activity.ProtocolActivity;
import com.mirivel.ojajd.ui.activity.WelcomeActivity;
import com.sjdxujy.zhaorenbao.R;

import org.junit.Test;

import java.time.Duration;

/** Feedback, the agreement and privacy pages, about. */
public class PagesTest extends AppTestCase {

    @Test
    public void consentLinksOpenAgreementAndPrivacyPages() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // The welcome screen shows the consent dialog when it starts; its view is kept so both
        // links can be tapped from it.
        View consent = dialog().getWindow().getDecorView();

        click(consent, R.id.tvAgreement);
        ProtocolActivity agreement = follow(welcome, ProtocolActivity.class);
        WebView page = agreement.findViewById(R.id.webView);
        assertEquals("file:///android_asset/protocol.html", shadowOf(page).getLastLoadedUrl());
        // The asset page reads its values through the object registered under this name, so the
        // test calls the same getters.
        ProtocolActivity.JsInterface script = (ProtocolActivity.JsInterface) shadowOf(page)
                .getJavascriptInterface("DuanZiObject");
        assertEquals("好友定位", script.getAppName());
        assertEquals("示例网络科技有限公司", script.getCompanyName());
        assertEquals("10000", script.getKeFuQQ());
        // Confirming finishes the agreement screen, leaving the consent dialog to open the privacy
        // page next.
        click(agreement, R.id.bt_ok);
        assertTrue(agreement.isFinishing());

        click(consent, R.id.tvPrivacy);
        ProtocolActivity privacy = follow(welcome, ProtocolActivity.class);
        assertEquals("https://api.privacy-pages.example/static/privacy/dingwei.html?n=好友定位&gs=示例网络科技有限公司&qq=10000",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void feedbackFromDrawerChecksFieldsAndThanks() {
        register("13810000051", "abc123");
        MainActivity main = launchLoggedIn("13810000051", "abc123");
        click(main, R.id.ivSlidMenu);
        click(main, R.id.feedback);
        FeedbackActivity feedback = follow(main, FeedbackActivity.class);

        // The phone number is checked first, so the content check only shows once a number is
        // typed.
        click(feedback, R.id.tvConfirm);
        assertEquals("请输入你的手机号码", lastToast());
        type(feedback, R.id.etPhone, "13810000051");
        click(feedback, R.id.tvConfirm);
        assertEquals("请输你的反馈内容", lastToast());

        type(feedback, R.id.etContent, "定位不准");
        // The counter shows the typed length over a limit of 200: four characters give "4/200".
        assertEquals("4/200", ((TextView) feedback.findViewById(R.id.tvInputNumber)).getText().toString());
        click(feedback, R.id.tvConfirm);
        assertTrue(dialog().isShowing());
        // on this screen, not on the login screen that showed its own before
        assertSame(feedback, ((ContextWrapper) dialog().getContext()).getBaseContext());
        // The thank-you toast and clearing come after a delay, so the main looper is advanced 700
        // ms to run them.
        shadowOf(feedback.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("感谢您的宝贵意见，我们会做的更好", lastToast());
        // The concatenation is empty only when both fields were cleared.
        assertEquals("", ((TextView) feedback.findViewById(R.id.etContent)).getText().toString()
                + ((TextView) feedback.findViewById(R.id.etPhone)).getText());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void aboutFromDrawerShowsNameAndVersion() {
        register("13810000061", "abc123");
        MainActivity main = launchLoggedIn("13810000061", "abc123");
        click(main, R.id.ivSlidMenu);
        click(main, R.id.about);
        String shown = text(follow(main, AboutActivity.class));
        // text() gathers the screen's text with lines ending in newlines, so each check matches
        // one whole line.
        assertTrue(shown, shown.contains("好友定位\n") && shown.contains("版本：V1.0\n"));
    }
}
