/*
 * Checks the app's share feature under Robolectric. The QR code that ShareActivity shows is
 * decoded back to text with ZXing and compared with the expected download address. The share
 * intents are taken from the started-activity queue so their type and payload can be checked. The
 * tests reach ShareActivity from the settings screen or send a share from the friend dialog. One
 * test changes the app_download_url config to show the configured value, the fallback when the
 * value is null, and the text share used when the address is too long to encode.
 */
package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mirivel.ojajd.ui.activity.FriendActivity;
import com.mirivel.ojajd.ui.activity.SettingActivity;
import com.mirivel.ojajd.ui.activity.ShareActivity;
import com.sjdxujy.zhaorenbao.R;

import org.junit.Test;

/** Sharing the app by a QR code of its download address. */
public class ShareTest extends HomeTestCase {

    /**
     * Expected address when app_download_url is left alone, as in the first test, or set to null.
     */
    private static final String DOWNLOAD_URL = "https://download.example.com/app.apk";

    @Test
    public void settingsShareShowsTheDownloadQrCodeAndSharesItAsAnImage() throws Exception {
        // Each test registers its own phone number, since BackendServer refuses a number that is
        // already registered.
        register("13844000000", PW);
        launchLoggedIn("13844000000", PW);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.share);
        ShareActivity share = follow(setting, ShareActivity.class);
        assertEquals(DOWNLOAD_URL, qrCode(share));
        click(share, R.id.tvShare);
        // Only the presence of a stream extra is checked, not the image content.
        assertNotNull(sharedImage(share));
    }

    @Test
    public void friendScreenSharesTheAppWithAFriendWhoLacksIt() {
        String me = "13844000010";
        register(me, PW);
        makeMember(me, login(me, PW));
        FriendActivity friends = openFriends(me);
        click(friends, R.id.btnAddFriend);
        waitForDialog("申请添加对方为好友");
        tapInDialog(R.id.tv_primary);
        View form = dialog().getWindow().getDecorView();
        type(form, R.id.etPhone, "13844000099");
        type(form, R.id.etName, "老王");
        click(form, R.id.tv_add);
        // 13844000099 is never registered here, so the form shows the not-installed notice;
        // BackendServer's is_not_friend answers code 101 for a name it does not know.
        waitFor("not installed", () -> form.findViewById(R.id.notInstall).getVisibility() == View.VISIBLE);
        click(form, R.id.tvSend);
        // peek leaves the chooser intent queued, so sharedImage can still take it with
        // getNextStartedActivity.
        waitFor("share", () -> shadowOf(friends).peekNextStartedActivity() != null);
        assertNotNull(sharedImage(friends));
    }

    @Test
    public void usesTheConfiguredUrlElseTheDefaultAndSharesTextWhenNoImageCanBeMade() throws Exception {
        register("13844000020", PW);
        launchLoggedIn("13844000020", PW);
        SettingActivity setting = start(SettingActivity.class);
        // The config changes after the settings screen is open and before the tap, and the new
        // address must still appear, so the address is read when the share screen opens.
        config("app_download_url", "https://example.com/other.apk");
        click(setting, R.id.share);
        assertEquals("https://example.com/other.apk", qrCode(follow(setting, ShareActivity.class)));

        // null removes the setting, and the share screen falls back to DOWNLOAD_URL.
        config("app_download_url", null);
        click(setting, R.id.share);
        assertEquals(DOWNLOAD_URL, qrCode(follow(setting, ShareActivity.class)));

        // The 20-character prefix plus 3000 letters gives 3020 characters, more than the 2953
        // bytes a QR code holds in byte mode at its largest size with low error correction, so no
        // code can be made.
        String tooLong = "https://example.com/" + "a".repeat(3000);
        config("app_download_url", tooLong);
        click(setting, R.id.share);
        ShareActivity share = follow(setting, ShareActivity.class);
        // Waits until no dialog is showing, taken as the end of the encoding attempt, before
        // checking that the image view stayed empty.
        waitFor("QR attempt", () -> !dialog().isShowing());
        assertNull(((ImageView) share.findViewById(R.id.ivQrCode)).getDrawable());
        click(share, R.id.tvShare);
        // The chooser wraps the actual share intent in EXTRA_INTENT; without an image, that intent
        // carries the address as plain text.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", sent.getType());
        assertEquals(tooLong, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static String qrCode(ShareActivity share) throws Exception {
        ImageView view = share.findViewById(R.id.ivQrCode);
        waitFor("QR code", () -> view.getDrawable() != null);
        // The drawable must be a BitmapDrawable. Its pixels are read as ARGB ints row by row, with
        // the stride equal to the width.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer turns luminance into black and white. decode throws NotFoundException,
        // ChecksumException or FormatException when no readable code is found, hence the throws
        // clause.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    /** The image handed to the system's share chooser. */
    private static Object sharedImage(Activity from) {
        // getNextStartedActivity removes the chooser intent from the queue, so a second call would
        // see whatever was started after it.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        return sent.getParcelableExtra(Intent.EXTRA_STREAM);
    }
}
