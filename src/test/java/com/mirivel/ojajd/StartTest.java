/*
 * Runs WelcomeActivity under Robolectric through its consent dialog, its config request and its
 * automatic login. Refusing consent must finish the screen without starting another. An agreed
 * consent and a saved account must lead to MainActivity, with the consent dialog shown only once.
 * With no network, a config request answered with HTTP 500, or a server that cannot be reached,
 * the matching toast must appear and nothing must start.
 */
package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.gta.utils.thirdParty.jPush.JPushManager;
import com.mirivel.ojajd.dialog.ProtocolDialog;
import com.mirivel.ojajd.ui.activity.WelcomeActivity;
import com.mirivel.ojajd.util.SharePreferenceUtils;
import com.sjdxujy.zhaorenbao.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URI;

/** The launcher screen — consent, config fetch, auto-login. */
public class StartTest extends HomeTestCase {

    @Test
    public void refusingConsentClosesTheApp() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        assertTrue(dialogText().contains("用户协议与隐私政策"));

        tapInDialog(R.id.tvDisagree);

        assertTrue(welcome.isFinishing());
        // null means no intent at all was queued, so refusing leads nowhere.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void agreedConsentIsRememberedAndSavedAccountLogsInByItself() {
        register("13810000001", "abc123");
        launchLoggedIn("13810000001", "abc123");
        // the backend's config asks for SMS codes
        assertTrue((boolean) SharePreferenceUtils.get("need_sms_verification_code", false));

        WelcomeActivity again = start(WelcomeActivity.class);
        waitFor("auto-login", () -> shadowOf(again).peekNextStartedActivity() != null);
        follow(again, MainActivity.class);
        // Counts ProtocolDialog among every dialog shown in this test, so exactly one means the
        // second launch did not ask for consent again.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProtocolDialog).count());
    }

    /** No network, a backend that answers with an HTTP error, then one that cannot be reached. */
    @Test
    public void configFailuresShowTheirToastAndGoNoFurther() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back after the offline check.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WelcomeActivity offline = start(WelcomeActivity.class);
        tapInDialog(R.id.tvAgree);
        waitForToast("网络未打开，请打开网络重试");
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // Port 0 lets the system pick a free port on the backend's host. Each request gets status
        // 500 with length -1, which means no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress(URI.create(backend.url()).getHost(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        String address = "http://" + URI.create(backend.url()).getHost() + ":" + failing.getAddress().getPort();
        try {
            // With the app pointed at this server, the first attempt gets a 500; after stop, the
            // second finds nothing listening. Both must show the same toast.
            withBackendAt(address, () -> {
                expectConfigFailure();
                failing.stop(0);
                expectConfigFailure();
            });
        } finally {
            failing.stop(0);
            // Runs even when a check fails: the server is stopped and the push manager is
            // initialised again with the application and MainActivity.
            JPushManager.getInstance().init(RuntimeEnvironment.getApplication(), MainActivity.class);
        }
        // The offline welcome screen, checked last, must still have started nothing after the
        // network was restored.
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    private void expectConfigFailure() {
        // Clears the recorded toasts so that an identical toast from an earlier attempt cannot
        // satisfy the wait.
        ShadowToast.reset();
        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitForToast("请求配置失败，请重新打开App");
        // Twenty extra idle passes give any late navigation a chance to happen before the check
        // that none did.
        for (int wait = 0; wait < 20; wait++) {
            idle();
        }
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
