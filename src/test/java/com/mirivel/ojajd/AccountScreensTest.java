/*
 * Tests drive the register and login screens through their views: they type into fields, click
 * buttons, and check the toast or the next started screen. Each table row fills every field and
 * expects exactly one toast, so the order of the rows pins down the order of the screens' checks.
 * The success paths end by logging in through the backend's login call, which proves that the
 * account exists with that password.
 */
package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.ui.activity.LoginActivity;
import com.mirivel.ojajd.ui.activity.RegisterActivity;
import com.mirivel.ojajd.ui.activity.WelcomeActivity;
import com.sjdxujy.zhaorenbao.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The register and login screens, with the phone-number and password rules they apply. */
public class AccountScreensTest extends HomeTestCase {

    @Test
    public void registerFromLoginScreenWithSmsCode() {
        // Each test uses its own numbers, so accounts made by other tests on the shared backend
        // don't collide.
        String phone = "13810000011";
        LoginActivity login = openLoginScreen();
        // tvRight on the login screen opens registration.
        click(login, R.id.tvRight);
        RegisterActivity screen = follow(login, RegisterActivity.class);
        // the backend's config asks for a code
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cvCode).getVisibility());
        TextView sendCode = screen.findViewById(R.id.tvGetSmsCode);

        // Ten digits, one short of the number format, so sending a code is refused.
        type(screen, R.id.account_edt, "1381000001");
        click(screen, R.id.tvGetSmsCode);
        assertEquals("请输入正确的手机号码", lastToast());

        type(screen, R.id.account_edt, phone);
        click(screen, R.id.tvGetSmsCode);
        // The toast comes only after the backend answers, so the test polls for it.
        waitForToast("验证码已发送");
        idle();
        // After one 100 ms idle the countdown shows 90s, or 89s if a tick has already run; the
        // regex accepts either.
        assertTrue(sendCode.getText().toString(), sendCode.getText().toString().matches("(89|90)s"));
        assertFalse(sendCode.isClickable());
        // Advancing the looper clock by 90 s runs the whole countdown, which restores the label
        // and makes the button clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals("重新获取", sendCode.getText().toString());
        assertTrue(sendCode.isClickable());

        // Reads the code the server issued for this number, as the user would read it from the
        // SMS.
        String code = backend.smsCode(phone);
        assertNotNull(code);
        fill(screen, phone, "abc123", "abc123");
        // Picks a code sure to be wrong: 000000, unless that happens to be the real code, in which
        // case 111111.
        type(screen, R.id.etSmsCode, code.equals("000000") ? "111111" : "000000");
        // Without the agreement ticked, registration stops at the agreement toast before the code
        // is checked.
        click(screen, R.id.cbAgreement);
        click(screen, R.id.ivRegister);
        waitForToast("验证码错误");
        type(screen, R.id.etSmsCode, code);
        click(screen, R.id.ivRegister);
        waitForToast("注册成功!");
        // A successful registration finishes the screen.
        assertTrue(screen.isFinishing());
        // login reads the token from the answer's data and fails if the account or password is
        // rejected.
        login(phone, "abc123");
    }

    /** Nothing stored from a config: no code row, and the plain register call. */
    @Test
    public void registerChecksRunInOrder() {
        String phone = "13810000021";
        RegisterActivity screen = start(RegisterActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.cvCode).getVisibility());
        // Each row is valid up to the check it breaks. For example, "12810000021" with "abc12" has
        // both a bad number and a five-character password, yet expects the length toast. The last
        // row's password has 16 characters, exactly the upper bound, so it fails only on the
        // agreement.
        String[][] cases = {
                {"", "abc123", "abc123", "手机号码不能为空"},
                {phone, "", "abc123", "密码不能为空"},
                {phone, "abc123", "", "确认密码不能为空"},
                // lengths are checked before the number's format
                {"12810000021", "abc12", "abc12", "密码长度不能少于6位"},
                {phone, "abcdefgh123456789", "abcdefgh123456789", "密码长度不能超过16位"},
                {"12810000021", "abc123", "abc123", "请输入正确的手机号码"},
                {phone, "abc_123", "abc_123", "密码只能输入字母和数字"},
                {phone, "abc123", "abc1234", "两次输入的密码不一致"},
                {phone, "Abcdefgh12345678", "Abcdefgh12345678", "请勾选同意《用户协议》和《隐私政策》"},
        };
        for (String[] c : cases) {
            fill(screen, c[0], c[1], c[2]);
            expectToast(screen, R.id.ivRegister, c[3]);
        }
        // The last row's values are still in the fields, so the account is registered with that
        // 16-character password.
        click(screen, R.id.cbAgreement);
        click(screen, R.id.ivRegister);
        waitForToast("注册成功!");
        login(phone, "Abcdefgh12345678");
    }

    @Test
    public void loginFromLauncherShowsServerMessageThenOpensMainScreen() {
        String phone = "13810000031";
        register(phone, "abc123");
        // Grants location and binds LocationService, which the main screen needs before login can
        // open it.
        prepareDevice();
        LoginActivity login = openLoginScreen();
        type(login, R.id.account_edt, phone);
        type(login, R.id.pwd_edt, "abc999");
        click(login, R.id.ivLogin);
        waitForToast("用户名或密码错误");
        // A rejected login clears only the password field and opens no screen.
        assertEquals("", ((TextView) login.findViewById(R.id.pwd_edt)).getText().toString());
        assertNull(shadowOf(login).peekNextStartedActivity());

        type(login, R.id.pwd_edt, "abc123");
        click(login, R.id.ivLogin);
        waitFor("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, MainActivity.class);
        // A successful login stores the typed name and password in CacheUtils.
        assertEquals(phone, CacheUtils.getUserPassword().getUserName());
        assertEquals("abc123", CacheUtils.getUserPassword().getPassword());
    }

    @Test
    public void loginChecksRunInOrder() {
        LoginActivity login = start(LoginActivity.class);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the network toast comes first.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        expectToast(login, R.id.ivLogin, "请链接网络");
        // Restoring the saved NetworkInfo lets the rows below reach the field checks.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Here "12345", five digits, trips a minimum phone length of 6 before any format check.
        String[][] cases = {
                {"", "abc123", "手机号码不能为空"},
                {"13810000041", "", "密码不能为空"},
                {"12345", "abc123", "手机号码长度不能少于6位"},
                // lengths are checked before the number's format
                {"12810000041", "abc12", "密码长度不能少于6位"},
                {"13810000041", "abcdefgh123456789", "密码长度不能超过16位"},
                {"12810000041", "abc123", "请输入正确的手机号码"},
                {"13810000041", "abc 123", "密码只能输入字母和数字"},
        };
        for (String[] c : cases) {
            type(login, R.id.account_edt, c[0]);
            type(login, R.id.pwd_edt, c[1]);
            expectToast(login, R.id.ivLogin, c[2]);
        }
        // None of the rejected attempts started another screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /**
     * The launcher path: the welcome screen, the consent dialog's agree button, then the login
     * screen it starts.
     */
    private LoginActivity openLoginScreen() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        tapInDialog(R.id.tvAgree);
        waitFor("login screen", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        return follow(welcome, LoginActivity.class);
    }

    /**
     * Sets all three fields, so each table row overwrites every value the previous row left.
     */
    private static void fill(Activity screen, String phone, String password, String confirm) {
        type(screen, R.id.account_edt, phone);
        type(screen, R.id.pwd_edt, password);
        type(screen, R.id.con_edt, confirm);
    }

    private static void expectToast(Activity screen, int button, String toast) {
        // Clearing the recorded toasts first stops a toast from an earlier row from satisfying
        // this row's check.
        ShadowToast.reset();
        click(screen, button);
        assertEquals(toast, lastToast());
    }
}
