/*
 * Tests of how the app starts, signs users up and logs them in, run on the AppHost helpers. Before
 * any login start() lands on the loginconcept LoginActivity; once newUser() has signed up, it
 * lands on the main LoginActivity, which holds the user's name and id in static fields. The
 * sign-up and log-in tests type into the form fields and tap the buttons by label, reading each
 * refusal from the toast it shows. A broken configuration path must lead to an error dialog with
 * Restart and Kapat buttons.
 */
package com.galvafen.oynakazan;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import com.galvafen.oynakazan.starterClasses.starterACT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start, sign up, log in. */
public class SignInTest extends AppHost {

    @Test
    public void startOpensSignInThenMainScreenOnceLoggedIn() throws Exception {
        // Two LoginActivity classes are involved: the loginconcept one is the sign-in screen,
        // while the unqualified one in this package is the main screen checked below.
        assertTrue(start() instanceof com.galvafen.oynakazan.loginconcept.LoginActivity);
        LoginActivity main = newUser();
        assertEquals("Ayşe", LoginActivity.name);
        assertEquals(ANDROID_ID, HostCallsTest.user(LoginActivity.userid).get("device").getAsString()); // the phone's own id
        assertTrue(start() instanceof LoginActivity);
    }

    @Test
    public void failedConfigurationShowsTheErrorDialog() throws Exception {
        // The configuration path and CONSTANTS.AL are changed for this test only; the finally
        // block restores the property even when an assertion fails.
        String config = System.getProperty("mylibrary.config");
        System.setProperty("mylibrary.config", "/nonexistent/config.json");
        CONSTANTS.AL = "";
        try {
            Robolectric.buildActivity(starterACT.class).setup();
            // The error dialog appears some time after setup, so the test waits for the latest
            // dialog instead of reading it at once.
            Dialog dialog = waitFor(new Callable<Dialog>() {
                public Dialog call() { return ShadowDialog.getLatestDialog(); }
            });
            assertNotNull(find(dialog.getWindow().getDecorView(), "Restart"));
            assertNotNull(find(dialog.getWindow().getDecorView(), "Kapat"));
        } finally {
            System.setProperty("mylibrary.config", config);
        }
    }

    @Test
    public void signUpRefusesEmptyFieldsAndATakenEmail() throws Exception {
        Activity screen = signIn();
        // Any field's root view reaches the whole page, so tap() can find the button by its label.
        View page = screen.findViewById(R.id.signup_name_edit).getRootView();
        tap(page, "Kayıt Ol");
        tap(page, "Kayıt Ol");
        // With every field empty, the server's message naming the missing fields is shown as it
        // stands.
        assertEquals("Gerekli parametreler (ad, e-posta veya şifre) eksik!", toast());
        type(screen, R.id.signup_name_edit, "Ali");
        type(screen, R.id.signup_email_edit, "taken@test.tr");
        // A one-character password draws registerwarning3 before the taken email is ever reported.
        type(screen, R.id.signup_password_edit, "1");
        tap(page, "Kayıt Ol");
        assertEquals(screen.getString(R.string.registerwarning3), toast());
        tap(page, "Kayıt Ol");
        tap(page, "Kayıt Ol");
        assertEquals("Bu e-posta adresi zaten kayıtlı", toast());
    }

    @Test
    public void logInRefusesAWrongPasswordAndEmptyFields() throws Exception {
        Activity screen = signIn();
        // register() signs up a user and leaves its address in lastEmail, which is typed below
        // together with a wrong password.
        register(screen);
        View page = screen.findViewById(R.id.email_input_edit).getRootView();
        tap(page, "Giriş Yap");
        assertEquals("Gerekli parametreler (e-posta veya şifre) eksik!", toast());
        type(screen, R.id.email_input_edit, lastEmail);
        type(screen, R.id.password_input_edit, "yanlis");
        tap(page, "Giriş Yap");
        assertEquals("Şifre yanlış", toast());
    }
}
