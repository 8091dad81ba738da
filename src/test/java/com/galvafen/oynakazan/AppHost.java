package com.galvafen.oynakazan;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvafen.oynakazan.loginconcept.SignUpFragment;
import com.galvafen.oynakazan.starterClasses.starterACT;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in the tests, as a phone does it: the stand-in server runs and the app has a
 * native library folder (Fresco needs one) and a device id. Then the waiting and tapping a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    private static final AtomicInteger users = new AtomicInteger();
    /** The e-mail of the user newUser made last. */
    public static String lastEmail;
    /** The device id this phone gives the app. */
    public static final String ANDROID_ID = "5a1e7c0ffee00001";

    @Before
    public void host() throws Exception {
        StubServer.start();
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir =
                Files.createTempDirectory("lib").toString();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
    }

    /** Lets the main looper run until the condition holds (10 s at most). */
    public static <T> T waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Opens the activity the given one started last. */
    public static Activity next(final Activity from) throws Exception {
        Intent intent = waitFor(new Callable<Intent>() {
            public Intent call() { return shadowOf(from).getNextStartedActivity(); }
        });
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Launches the app as the launcher does and returns the screen it opens. */
    public static Activity start() throws Exception {
        return next(Robolectric.buildActivity(starterACT.class).setup().get());
    }

    /** The sign-in screen, with the privacy dialog accepted. */
    public static com.galvafen.oynakazan.loginconcept.LoginActivity signIn() throws Exception {
        com.galvafen.oynakazan.loginconcept.LoginActivity screen =
                (com.galvafen.oynakazan.loginconcept.LoginActivity) start();
        tap(ShadowDialog.getLatestDialog(), "OK");
        return screen;
    }

    /** Signs a new user up and logs in through the sign-in screen; returns the main screen. */
    public static LoginActivity newUser() throws Exception {
        com.galvafen.oynakazan.loginconcept.LoginActivity screen = signIn();
        register(screen);
        type(screen, R.id.email_input_edit, lastEmail);
        type(screen, R.id.password_input_edit, "gizli1");
        tap(screen.findViewById(R.id.email_input_edit).getRootView(), "Giriş Yap");
        return (LoginActivity) next(screen);
    }

    /** Signs a new user up on the sign-in screen, which then turns to its log-in page. */
    public static void register(Activity screen) throws Exception {
        com.galvafen.oynakazan.loginconcept.LoginActivity.kayitEdildimi = false;
        lastEmail = "user" + users.incrementAndGet() + System.nanoTime() + "@test.tr";
        View signUp = screen.findViewById(R.id.signup_name_edit).getRootView();
        tap(signUp, "Kayıt Ol");
        type(screen, R.id.signup_name_edit, "Ayşe");
        type(screen, R.id.signup_email_edit, lastEmail);
        type(screen, R.id.signup_password_edit, "gizli1");
        tap(signUp, "Kayıt Ol");
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return com.galvafen.oynakazan.loginconcept.LoginActivity.kayitEdildimi; }
        });
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void tap(Dialog dialog, String text) throws Exception {
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Clicks the shown view whose text is the given one; a toast shown before is gone. */
    public static void tap(View root, String text) throws Exception {
        ShadowToast.reset();
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.equalsIgnoreCase(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A loading spinner (a progress dialog, or a dialog holding only a progress bar) is shown. */
    public static boolean spinning() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View content = d.findViewById(android.R.id.content);
            if (d.isShowing() && (d instanceof ProgressDialog || ((ViewGroup) content).getChildAt(0) instanceof ProgressBar)) return true;
        }
        return false;
    }

    public static String toast() throws Exception {
        return waitFor(new Callable<String>() {
            public String call() { return ShadowToast.getTextOfLatestToast(); }
        });
    }
}
