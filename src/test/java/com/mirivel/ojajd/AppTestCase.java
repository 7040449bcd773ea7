package com.mirivel.ojajd;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.service.LocationService;
import com.mirivel.ojajd.ui.activity.LoginActivity;
import com.mirivel.ojajd.ui.activity.WelcomeActivity;
import com.sjdxujy.zhaorenbao.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/**
 * Runs the app under Robolectric against one backend stand-in started in this JVM, whose address
 * the app reads from the app.backend_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private ServiceController<LocationService> locationService;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("app.backend_url", backend.url());
        }
    }

    @After
    public void destroyActivities() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the app itself
            }
        }
        if (locationService != null) {
            locationService.destroy();
        }
    }

    /**
     * What the system does for the app before its main screen: location granted by the user, and
     * the app's own LocationService created for the screen that binds it.
     */
    protected void prepareDevice() {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        application.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        locationService = Robolectric.buildService(LocationService.class).create();
        application.setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), LocationService.class),
                locationService.get().onBind(new Intent()));
    }

    /**
     * Calls the backend stand-in as another client would (a friend's phone, say) and returns its
     * answer.
     */
    protected static JsonObject call(String path, String json, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (token != null) {
                connection.setRequestProperty("token", token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers an account with the SMS code the backend stand-in sent, as the register screen does. */
    protected static void register(String phone, String password) {
        call("/xly/webcloud/user/send_register_sms_code", "{\"phoneNumber\":\"" + phone + "\"}", null);
        call("/xly/webcloud/user/register_by_sms_code", "{\"userName\":\"" + phone + "\",\"password\":\""
                + password + "\",\"smsCode\":\"" + backend.smsCode(phone) + "\"}", null);
    }

    /** Logs in as another client and returns its token. */
    protected static String login(String phone, String password) {
        JsonObject answer = call("/xly/webcloud/user/login",
                "{\"userName\":\"" + phone + "\",\"password\":\"" + password + "\"}", null);
        return answer.getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * Starts the app from its launcher, agrees to the consent dialog and logs in on the login
     * screen: the main screen the user then sees.
     */
    protected MainActivity launchLoggedIn(String phone, String password) {
        prepareDevice();
        WelcomeActivity welcome = start(WelcomeActivity.class);
        click(dialog().getWindow().getDecorView(), R.id.tvAgree);
        waitFor("login screen", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        LoginActivity login = follow(welcome, LoginActivity.class);
        type(login, R.id.account_edt, phone);
        type(login, R.id.pwd_edt, password);
        click(login, R.id.ivLogin);
        waitFor("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login, MainActivity.class);
    }

    /** Starts an activity the way the system does when an intent names it. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** Starts the activity that the given one asked for last, checking that it is of the given type. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return start(type, next);
    }

    /** Does the steps with the app as built with another backend address, then gives it its own back. */
    protected static void withBackendAt(String address, Runnable steps) throws ReflectiveOperationException {
        Field instance = HttpUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object appClient = instance.get(null);
        try {
            System.setProperty("app.backend_url", address);
            instance.set(null, null);
            steps.run();
        } finally {
            System.setProperty("app.backend_url", backend.url());
            instance.set(null, appClient);
        }
    }

    /** The system ends a screen the user has left. */
    protected void close(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                idle();
                return;
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** Runs the main looper (advancing its clock) until the condition holds, or fails after 15 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(lastToast()));
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text a user sees in the latest dialog, or "" when none is showing. */
    protected static String dialogText() {
        Dialog dialog = dialog();
        return dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView()) : "";
    }

    protected static void waitForDialog(String text) {
        waitFor("dialog with " + text, () -> dialogText().contains(text));
    }

    /** The visible text of a view tree, one line per text view. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence shown = textView.getText();
            if (shown.length() == 0 && view instanceof EditText && textView.getHint() != null) {
                shown = "[" + textView.getHint() + "]";
            }
            if (shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view with id " + id);
        }
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }
}
