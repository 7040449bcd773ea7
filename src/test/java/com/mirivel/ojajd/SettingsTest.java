/*
 * Drives the account drawer of MainActivity and the SettingActivity screen under Robolectric,
 * checking what each shows, which screen each item starts and what the server stores afterwards.
 * switchSharingAndOpenScreens holds the steps both screens share: it waits for the sharing label,
 * turns sharing off and on, asks the server through shared after each change, then taps each item
 * and checks its target with opens. Two tests delete an account through the password dialog filled
 * by deleteWith. The last checks that a logout lets the next user's first position reach the
 * server.
 */
package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirivel.ojajd.ui.activity.AboutActivity;
import com.mirivel.ojajd.ui.activity.FeedbackActivity;
import com.mirivel.ojajd.ui.activity.LoginActivity;
import com.mirivel.ojajd.ui.activity.ProtocolActivity;
import com.mirivel.ojajd.ui.activity.SettingActivity;
import com.mirivel.ojajd.ui.activity.ShareActivity;
import com.sjdxujy.zhaorenbao.R;

import org.junit.Test;

/** The home drawer and the settings screen. */
public class SettingsTest extends HomeTestCase {

    /**
     * Casts the view to TextView, so the id must name a TextView or a subclass such as EditText in
     * the activity's current layout; an id not in the layout gives null and a
     * NullPointerException.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether another phone may see the user's position, as the server says. */
    private static boolean shared(String user, String askerToken) {
        // Posts the name as queryUserName with the asker's token and returns the boolean in data.
        // In BackendServer this query needs only a valid token, not a friendship; a name it does
        // not know answers code 1 with no data, so getAsBoolean would throw.
        return call(API + "location/is_user_location_shared", "{\"queryUserName\":\"" + user + "\"}", askerToken)
                .get("data").getAsBoolean();
    }

    /** Taps the item and checks the screen it opens; returns that screen's intent. */
    private static Intent opens(Activity activity, int id, Class<?> screen) {
        click(activity, id);
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call to
        // opens sees only what its own click started; if the click started nothing, next is null
        // and the check below throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Sharing (read from the server) is switched off, asked first, and on again; the items open their screens. */
    private static void switchSharingAndOpenScreens(Activity screen, String me, String askerToken, boolean withShare) {
        // A new user starts with sharing on, so the label must first read as viewable; waiting for
        // it also makes sure the state has arrived before the switch is tapped.
        waitFor("sharing state", () -> "（位置可被查看）".equals(shown(screen, R.id.tvTrackSwitchDescribe)));
        click(screen, R.id.ivTrackSwitch);
        waitForDialog("关闭开放位置后，你的好友将不能查看你的位置信息");
        tapInDialog(R.id.tv_primary);
        // The label changes first and only then is the server asked, so the assertion checks that
        // the off state was stored and not just shown.
        waitFor("sharing off", () -> "（位置拒绝查看）".equals(shown(screen, R.id.tvTrackSwitchDescribe)));
        assertEquals(false, shared(me, askerToken));
        // Turning sharing back on has no dialog step, so the on state must follow this single
        // click.
        click(screen, R.id.ivTrackSwitch);
        waitFor("sharing on", () -> "（位置可被查看）".equals(shown(screen, R.id.tvTrackSwitchDescribe)));
        assertEquals(true, shared(me, askerToken));

        opens(screen, R.id.feedback, FeedbackActivity.class);
        // Both agreement items open ProtocolActivity and differ only by the int extra type: 0 for
        // the protocol item and 1 for the privacy item. The default -1 makes a missing extra fail
        // the check.
        assertEquals(0, opens(screen, R.id.protocolRelative, ProtocolActivity.class).getIntExtra("type", -1));
        assertEquals(1, opens(screen, R.id.privacyRelative, ProtocolActivity.class).getIntExtra("type", -1));
        opens(screen, R.id.about, AboutActivity.class);
        // Only settingsScreenByItsIntent passes true; the drawer test leaves the share item
        // unchecked.
        if (withShare) {
            opens(screen, R.id.share, ShareActivity.class);
        }
    }

    @Test
    public void drawerShowsUserSwitchesSharingAndLogsOut() {
        String me = newUser();
        // A second account is logged in only so that shared has a token to ask with; it is never
        // befriended.
        String askerToken = login(newUser(), PW);
        MainActivity main = launchLoggedIn(me, PW);
        click(main, R.id.ivSlidMenu);
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        View screen = main.getWindow().getDecorView();
        // The bitmap has the decor view's current size. Each poll draws the whole window into it,
        // so the drawer's drawing code runs between checks of isDrawerOpen at the END edge.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor("drawer open", () -> {
            screen.draw(canvas);
            return drawer.isDrawerOpen(Gravity.END);
        });
        assertEquals(me, shown(main, R.id.tvUserName));
        // A user without features is labelled as an ordinary user; memberDeletesAccountFromDrawer
        // checks the VIP label after makeMember.
        assertEquals("普通用户", shown(main, R.id.tvUserState));
        switchSharingAndOpenScreens(main, me, askerToken, false);

        // Logout from the drawer is confirmed with tvConfirm, while the settings screen waits for
        // its question and uses tv_primary.
        click(main, R.id.tvLogout);
        tapInDialog(R.id.tvConfirm);
        LoginActivity login = follow(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        // Both login fields come up empty after logout, so neither the last user's name nor their
        // password is prefilled.
        assertEquals("", shown(login, R.id.account_edt));
        assertEquals("", shown(login, R.id.pwd_edt));
    }

    /** Types the password into the delete dialog (after the warning) and sends it. */
    private static void deleteWith(String password) {
        // The field is looked up in the dialog now on screen, so the caller must already have
        // confirmed the warning and have the password dialog showing.
        EditText input = dialog().findViewById(R.id.etName);
        input.setText(password);
        tapInDialog(R.id.tvConfirm);
    }

    /** A member sees VIP; deleting asks for the password, refuses a wrong one, then removes the account. */
    @Test
    public void memberDeletesAccountFromDrawer() throws InterruptedException {
        String me = newUser();
        // Membership is granted with the user's own login token before the app logs in, so the
        // first screen already shows the VIP label.
        makeMember(me, login(me, PW));
        MainActivity main = launchLoggedIn(me, PW);
        assertEquals("VIP会员", shown(main, R.id.tvUserState));
        click(main, R.id.tvDeleteAccount);
        waitForDialog("账号注销成功后，该账号的所有信息将被彻底删除");
        tapInDialog(R.id.tv_primary);
        deleteWith("wrong1");
        waitForToast("密码错误");
        // A wrong password leaves the dialog open for another try.
        assertTrue(dialog().isShowing());
        // the main screen ends (the phone turns, say) before the server answers: the user is still logged out
        whileTheBackendWaits(() -> {
            deleteWith(PW);
            close(main);
        });
        // The success toast still appears although the main screen was closed while the request
        // was in flight.
        waitForToast("注销成功，该账号已永久删除！");
        follow(main, LoginActivity.class);
        // With the account gone, logging in with the old password gets the same message as a wrong
        // password; BackendServer's login answers code 1 with this text when the name is unknown.
        assertEquals("用户名或密码错误", call(API + "user/login",
                "{\"userName\":\"" + me + "\",\"password\":\"" + PW + "\"}", null).get("message").getAsString());
    }

    @Test
    public void settingsScreenByItsIntent() {
        String me = newUser();
        String askerToken = login(newUser(), PW);
        MainActivity main = launchLoggedIn(me, PW);
        // The settings screen is started directly by its intent rather than from the drawer, and
        // shows the same name and sharing switch.
        SettingActivity settings = start(SettingActivity.class, new Intent(main, SettingActivity.class));
        assertEquals(me, shown(settings, R.id.tvUserName));
        switchSharingAndOpenScreens(settings, me, askerToken, true);

        click(settings, R.id.tvLogout);
        // Here logout asks a question first and is confirmed with tv_primary.
        waitForDialog("确定退出登录？");
        tapInDialog(R.id.tv_primary);
        LoginActivity login = follow(settings, LoginActivity.class);
        // Logout must finish both the settings screen and the main screen under it.
        assertTrue(main.isFinishing() && settings.isFinishing());
        assertEquals("", shown(login, R.id.account_edt));
    }

    @Test
    public void settingsDeleteAccount() throws InterruptedException {
        String me = newUser();
        MainActivity main = launchLoggedIn(me, PW);
        // left before its sharing state comes
        whileTheBackendWaits(() -> close(start(SettingActivity.class, new Intent(main, SettingActivity.class))));
        // A second settings screen, opened after the first was closed early, does the deletion.
        SettingActivity settings = start(SettingActivity.class, new Intent(main, SettingActivity.class));
        click(settings, R.id.tvDeleteAccount);
        waitForDialog("注销账号后，账号信息将被永久删除");
        tapInDialog(R.id.tv_primary);
        deleteWith("wrong1");
        waitForToast("密码错误");
        // left before the server answers: the account is still deleted and the user logged out
        whileTheBackendWaits(() -> {
            deleteWith(PW);
            close(settings);
        });
        waitForToast("注销成功，该账号已永久删除！");
        follow(settings, LoginActivity.class);
        // Code 1 is what BackendServer's login returns once the user no longer exists.
        assertEquals(1, call(API + "user/login",
                "{\"userName\":\"" + me + "\",\"password\":\"" + PW + "\"}", null).get("code").getAsInt());
    }

    /**
     * Log out forgets the cached position and the last upload time: the next user on the phone,
     * logging in at the same place within the minute, has that position uploaded too.
     */
    @Test
    public void logoutLetsTheNextUserUploadTheSamePlace() {
        String first = newUser();
        // Each user gets a separate friend, whose result lastLocation takes as the reader, so one
        // user's upload cannot satisfy the check for the other.
        String firstWatcher = befriend(first, login(first, PW), newUser());
        String next = newUser();
        String nextWatcher = befriend(next, login(next, PW), newUser());
        MainActivity main = launchLoggedIn(first, PW);
        // No second fix follows, so the next user's position must be uploaded from this same
        // place.
        fix(31.2304, 121.4737);
        // Code 0 means the friend can read a stored position; before any upload BackendServer
        // answers code 1.
        waitFor("first user's position", () -> lastLocation(firstWatcher, first).get("code").getAsInt() == 0);

        click(main, R.id.tvLogout);
        tapInDialog(R.id.tvConfirm);
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.account_edt, next);
        type(login, R.id.pwd_edt, PW);
        click(login, R.id.ivLogin);
        // peekNextStartedActivity does not remove the intent, so follow below can still take it.
        waitFor("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, MainActivity.class);
        waitFor("next user's position", () -> lastLocation(nextWatcher, next).get("code").getAsInt() == 0);
        // data is the stored location, whose latitude field is spelled latituide as in
        // BackendServer's Location. The 1e-9 tolerance allows only rounding noise, so it must be
        // the very fix given above.
        assertEquals(31.2304, lastLocation(nextWatcher, next).getAsJsonObject("data").get("latituide").getAsDouble(), 1e-9);
    }
}
