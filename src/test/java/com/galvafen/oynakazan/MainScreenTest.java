/*
 * Robolectric tests of the main screen against a local server whose replies are chosen through
 * stubserver.* system properties. They cover the maintenance, rate and ad flags, the wheel's
 * spins, prize odds and slices, money formatting, the point sync on pause and the boom menu. Tests
 * call set before starting a screen, and the @After method clears every key set recorded, so each
 * test begins from the server defaults. The @Before method resets static counters to the values a
 * new process has. Helpers poll with waitFor for dialogs and server state, and they read the
 * signed-in user's record from the server's stub/state endpoint.
 */
package com.galvafen.oynakazan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvafen.oynakazan.starterClasses.starterACT;
import com.galvafen.oynakazan.wheelOptions.wheelItems;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import rubikstudio.library.model.LuckyItem;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and the server's flags, the wheel, the sync, the boom menu. */
public class MainScreenTest extends AppHost {
    /**
     * Keys set during the current test, so serverDefaults can clear exactly those.
     */
    private final List<String> settings = new ArrayList<>();

    /** The values the app keeps per process start as a new process has them. */
    @Before
    public void newProcess() {
        LoginActivity.carCevirme = LoginActivity.earnedPoints = 0;
        CONSTANTS.blockOfferME = false;
    }

    @After
    public void serverDefaults() {
        for (String k : settings) System.clearProperty("stubserver." + k);
    }

    private void set(String key, String value) {
        settings.add(key);
        System.setProperty("stubserver." + key, value);
    }

    /** The shown dialog with a text that contains the given one. */
    private static Dialog dialog(final String text) throws Exception {
        // Polls until some showing dialog has the text anywhere in its view tree, then returns
        // that dialog.
        return waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && has(d.getWindow().getDecorView(), text)) return d;
            return null;
        });
    }

    /**
     * Walks the tree depth-first. A TextView counts only when it contains the text and is shown,
     * so hidden views holding the text do not match; all children are visited even after a match.
     */
    private static boolean has(View v, String text) {
        boolean found = v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) found |= has(((ViewGroup) v).getChildAt(i), text);
        return found;
    }

    /**
     * Joins the action bar's title, subtitle and money texts with |, for example name|Puan:
     * 123456|1,23₺.
     */
    private static String bar(LoginActivity a) {
        View bar = a.getSupportActionBar().getCustomView();
        return ((TextView) bar.findViewById(R.id.title_text)).getText() + "|" + ((TextView) bar.findViewById(R.id.subitle_text)).getText()
                + "|" + ((TextView) bar.findViewById(R.id.actBar_money_button)).getText();
    }

    /**
     * Advances the main looper's clock by whole seconds, running every task that falls due.
     */
    private static void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A turn of the wheel: the turn button, then the spin's 3 s. */
    private static void spin(LoginActivity a) {
        a.findViewById(R.id.Turn2).performClick();
        idle(4);
    }

    /** A new user on the main screen, the ad consent accepted (the screen has the server's reply). */
    private static LoginActivity consenting() throws Exception {
        LoginActivity a = newUser();
        tap(dialog("Kabul Et"), "Kabul Et");
        return a;
    }

    /** Opens the boom menu and taps the entry (its row, as a finger does). */
    private static void menu(LoginActivity a, String entry) throws Exception {
        // The left action-bar button opens the boom menu as a dialog.
        a.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_left_bmb).performClick();
        ((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry).getParent()).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The signed-in user as the stand-in server holds it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> user() throws Exception {
        // Gson parses into plain maps and lists, so numbers come back as Double; returns null when
        // no user has LoginActivity.userid.
        Map<String, Object> state = new Gson().fromJson(new InputStreamReader(new URL(CONSTANTS.AL + "stub/state").openStream(), "UTF-8"), Map.class);
        for (Map<String, Object> u : (List<Map<String, Object>>) state.get("users")) if (u.get("id").equals(LoginActivity.userid)) return u;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static int num(Map<String, Object> map, String... path) {
        // Follows all keys but the last through nested maps, then reads the last as an int, with a
        // missing last key read as 0; num(u, "counters", "carkdn") reads u.counters.carkdn.
        for (int i = 0; i < path.length - 1; i++) map = (Map<String, Object>) map.get(path[i]);
        Object n = map.get(path[path.length - 1]);
        return n == null ? 0 : ((Number) n).intValue();
    }

    private static void pause(LoginActivity a) {
        // Runs onPause through the instrumentation; the sync tests and the AA 5 test rely on what
        // happens there.
        getInstrumentation().callActivityOnPause(a);
    }

    @Test
    public void mainScreenShowsTheServersValuesAndActsOnItsFlags() throws Exception {
        set("signup_point", "123456");
        set("bakimdami", "true");
        set("dialog_show", "1");
        set("superusers", "*");
        set("WRIL", "true");
        // signup_point 123456 appears as Puan: 123456 and as 1,23₺ (see moneyFormat), and the
        // other flags bring the maintenance and rate dialogs, a toast and an image dialog.
        LoginActivity a = newUser();
        dialog("Sunucularımız bakımda");
        assertEquals("Ayşe|Puan: 123456|1,23₺", bar(a));
        dialog(a.getString(R.string.rateusandearn));
        assertEquals(a.getString(R.string.referans_dialog), ShadowToast.getTextOfLatestToast());
        boolean image = false;
        // An image dialog is one whose content view has a SimpleDraweeView as its first child.
        for (Dialog d : ShadowDialog.getShownDialogs())
            image |= d.isShowing() && ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof SimpleDraweeView;
        assertTrue(image);
        assertTrue(start().findViewById(R.id.centikText).isShown()); // the super-user mark, stored for the next start
    }

    @Test
    public void maintenanceDialogSkipsOpensItsLinkOrClosesTheApp() throws Exception {
        set("bakimdami", "true");
        newUser();
        Dialog skip = dialog("Sunucularımız bakımda");
        // Geç closes the dialog.
        tap(skip, "Geç");
        waitFor(() -> !skip.isShowing());
        set("CB", "");
        set("UBL", "https://example.com/yeni");
        // With CB empty and UBL set, the dialog cannot be cancelled, and Tamam opens the UBL link.
        LoginActivity a = (LoginActivity) start();
        Dialog d = dialog("Sunucularımız bakımda");
        assertFalse(shadowOf(d).isCancelable());
        tap(d, "Tamam");
        assertEquals("https://example.com/yeni", shadowOf(a).getNextStartedActivity().getDataString());
        set("UBL", "");
        set("dialog_text", "");
        // With UBL and dialog_text empty, the dialog shows bakimda_text, and Tamam goes to the
        // home screen and kills the process.
        a = (LoginActivity) start();
        tap(dialog(a.getString(R.string.bakimda_text)), "Tamam");
        assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void rateAnswerIsRecordedAndBlockedOffersMakeTheRateEntryLikeUs() throws Exception {
        set("dialog_show", "1");
        LoginActivity a = newUser();
        // Answering never_rd is stored on the server as rated 2.
        tap(dialog(a.getString(R.string.never_rd)), a.getString(R.string.never_rd));
        waitFor(() -> num(user(), "rated") == 2);
        set("dialog_show", "3");
        // dialog_show 3 makes this start set blockOfferME; the start after it turns the like_us
        // menu entry into a link.
        start();
        waitFor(() -> CONSTANTS.blockOfferME);
        a = (LoginActivity) start();
        menu(a, a.getString(R.string.like_us));
        assertEquals("https://www.facebook.com/examplepage/", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void adsOptionsFetchAndKeepTheServersIdsResetThemOrStopTheAds() throws Exception {
        set("AA", "1");
        set("ad.AI", "sunucu-AI");
        // AA 1 fetches the ad ids, so CONSTANTS.AI takes the server's AI.
        newUser();
        waitFor(() -> "sunucu-AI".equals(CONSTANTS.AI));
        set("AA", "0");
        // AA 0 keeps what was fetched earlier.
        start();
        assertEquals("sunucu-AI", CONSTANTS.AI);
        set("AA", "2");
        // AA 2 clears getAIC, and the next start falls back to the built-in AI.
        start();
        waitFor(() -> !CONSTANTS.pref.getAIC());
        LoginActivity a = (LoginActivity) start();
        assertEquals("ca-app-pub-0000000000000000/0000000003", CONSTANTS.AI);
        set("AA", "5");
        // AA 5 read on pause relaunches starterACT and kills the process.
        pause(a);
        assertEquals(starterACT.class.getName(), waitFor(() -> shadowOf(a).getNextStartedActivity()).getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void turnButtonSpinsAndAddsThePrizeAndTheSixthTurnShowsAnAd() throws Exception {
        LoginActivity a = consenting();
        TextView turn = a.findViewById(R.id.Turn2);
        for (int i = 1; i <= 6; i++) {
            // For each turn, the button shows Dönüyor… and is disabled. After 4 s the points have
            // risen, the button is back and the bar shows the new points; within six turns, only
            // the sixth raises CONSTANTS.IA, by one.
            int points = LoginActivity.puan, ads = CONSTANTS.IA;
            turn.performClick();
            assertEquals("Dönüyor…|false", turn.getText() + "|" + turn.isEnabled());
            idle(4);
            assertEquals(i == 6 ? ads + 1 : ads, CONSTANTS.IA);
            assertTrue(LoginActivity.puan > points);
            assertEquals("ÇEVİR|true|Puan: " + LoginActivity.puan, turn.getText() + "|" + turn.isEnabled() + "|" + bar(a).split("\\|")[1]);
        }
    }

    @Test
    public void withAOV0TheScreenLoadsItsOwnInterstitial() throws Exception {
        set("AOV", "0");
        LoginActivity a = consenting();
        TextView turn = a.findViewById(R.id.Turn2);
        // Five spins reach the sixth turn, which shows an ad; with AOV 0 the button shows
        // loadingAds while the screen loads its own interstitial.
        for (int i = 0; i < 5; i++) spin(a);
        int ads = CONSTANTS.IA;
        turn.performClick();
        assertEquals(a.getString(R.string.loadingAds), turn.getText().toString());
        // One idle shows the loaded ad, and IA counts it.
        shadowOf(getMainLooper()).idle();
        assertEquals(ads + 1, CONSTANTS.IA);
        idle(4);
        assertEquals("ÇEVİR", turn.getText().toString());
    }

    @Test
    public void withoutNetworkTheTurnButtonAsksForItInsteadOfSpinning() throws Exception {
        LoginActivity a = newUser();
        // With no active network, the turn shows checkinternet, and carCevirme stays 0.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        spin(a);
        dialog(a.getString(R.string.checkinternet));
        assertEquals(0, LoginActivity.carCevirme);
    }

    /** Each of the 18 buckets of 0-99 turns the wheel to 20 * its number and gives its prize. */
    @Test
    public void wheelPrizeBuckets() throws Exception {
        LoginActivity a = newUser();
        // One normal spin first; the loop then calls randompoint directly, without waiting for the
        // animation.
        spin(a);
        // size[k] is bucket k's share of 0-99 in percent, and the sizes add up to 100.
        int[] size = {6, 3, 11, 6, 4, 4, 9, 2, 4, 5, 7, 8, 7, 4, 8, 3, 5, 4};
        int[] prize = {9, 30, 55, 12, 5, 150, 15, 46, 48, 20, 50, 8, 40, 25, 42, 11, 90, 60};
        int[] count = new int[18];
        View wheel = a.findViewById(R.id.image_cark);
        int n = 200000;
        for (int i = 0; i < n; i++) {
            int points = LoginActivity.puan;
            a.cark.randompoint();
            // Bucket k leaves the wheel at 20 * (k + 1) degrees, so 60 degrees gives k = 2 and a
            // prize of 55.
            int k = Math.round(wheel.getRotation() / 20) - 1;
            assertEquals(prize[k], LoginActivity.puan - points);
            count[k]++;
        }
        // The expected count is size * n / 100, for example 11 * 200000 / 100 = 22000 for bucket
        // 3, with a tolerance of n / 200 = 1000.
        for (int k = 0; k < 18; k++) assertEquals("bucket " + (k + 1), size[k] * n / 100, count[k], n / 200); // 7 sd
    }

    private static List<String> slices() {
        List<String> texts = new ArrayList<>();
        for (LuckyItem item : new wheelItems().getData()) texts.add(item.text);
        return texts;
    }

    /** Twelve slices: fixed ones and bounds by position, saved ones reused, a maximum, an offer. */
    @Test
    public void wheelItemsSlices() {
        CONSTANTS.pref = new sharedPref(RuntimeEnvironment.getApplication());
        List<String> s = slices();
        // top[i] bounds slice i; a negative entry means that slice is exactly its absolute value,
        // so slice 6 is 250.
        int[] top = {100, 100, 100, 100, 100, 100, -250, 200, 200, -350, 200, -700}; // negative: exactly that
        for (int i = 0; i < 12; i++) {
            int v = Integer.parseInt(s.get(i));
            assertTrue(i + ":" + v, top[i] < 0 ? v == -top[i] : v >= 0 && v <= top[i]);
        }
        // The slices were saved, and a second build starts with the saved values.
        List<String> saved = new ArrayList<>(CONSTANTS.pref.getWheelPoint());
        assertEquals(saved, slices().subList(0, saved.size()));
        // With the saved slices cleared and a maximum of 300, the first five stay under 150, the
        // next six under 300, and the last is 150.
        CONSTANTS.pref.writeWheelPoint(null);
        CONSTANTS.pref.writeWheelPointMax(300);
        s = slices();
        for (int i = 0; i < 11; i++) assertTrue(i + ":" + s.get(i), Integer.parseInt(s.get(i)) < (i < 5 ? 150 : 300));
        assertEquals("150", s.get(11));
        CONSTANTS.pref.writeWheelPoint(null);
        // CONSTANTS.offered makes every slice 0; it is reset in finally so later tests see it
        // false.
        CONSTANTS.offered = true;
        try {
            assertEquals(Collections.nCopies(12, "0"), slices());
        } finally {
            CONSTANTS.offered = false;
        }
    }

    @Test
    public void moneyFormat() {
        // The values show the amount divided by 100000 and cut, not rounded, to two decimals with
        // a comma: 105000 gives 1,05₺, 999 gives 0,00₺ and 2510999 gives 25,10₺.
        hesaplama h = new hesaplama(null);
        assertEquals("0,00₺|0,01₺|1,05₺|1,23₺|25,10₺|21474,83₺", h.getMoney2(999) + "|" + h.getMoney2(1000) + "|" + h.getMoney2(105000)
                + "|" + h.getMoney2(123456) + "|" + h.getMoney2(2510999) + "|" + h.getMoney2(Integer.MAX_VALUE));
    }

    @Test
    public void leavingTheScreenSendsTheSpinsAndEarnedPointsAndTheServerAddsThem() throws Exception {
        LoginActivity a = newUser();
        int before = num(user(), "points");
        spin(a);
        spin(a);
        int earned = LoginActivity.earnedPoints;
        // Pause sends both spins; once earnedPoints is back at 0, the server has added them to
        // points, counted 2 in carkdn and put the earned points in DRP.
        pause(a);
        waitFor(() -> LoginActivity.earnedPoints == 0);
        Map<String, Object> u = user();
        assertEquals(before + earned, num(u, "points"));
        assertEquals(2, num(u, "counters", "carkdn"));
        assertEquals(earned, num(u, "counters", "DRP"));
    }

    @Test
    public void aFailedSyncKeepsTheEarnedPointsForTheNext() throws Exception {
        LoginActivity a = newUser();
        int before = num(user(), "points");
        spin(a);
        String server = CONSTANTS.AL;
        // A refused connection makes the first sync fail; AL is restored right after pause.
        CONSTANTS.AL = "http://127.0.0.1:1/";
        pause(a);
        CONSTANTS.AL = server;
        Thread.sleep(500); // the refused connection's reply comes
        // After resume and a second spin, earnedPoints holds both spins, so the next sync brings
        // points to before + earned and carkdn to 2.
        getInstrumentation().callActivityOnResume(a);
        spin(a);
        int earned = LoginActivity.earnedPoints;
        pause(a);
        waitFor(() -> LoginActivity.earnedPoints == 0);
        assertEquals(before + earned, num(user(), "points"));
        assertEquals(2, num(user(), "counters", "carkdn"));
    }

    @Test
    public void menuEntriesOpenTheirThingsAndLogoutLeadsToTheSignInScreen() throws Exception {
        LoginActivity a = newUser();
        // Each entry opens its dialog or link, and Çıkış Yap finishes the screen, sets login to 0
        // and makes the next start open the loginconcept LoginActivity.
        menu(a, "Puan Kazan");
        dialog("Versus Arena");
        menu(a, "Ödeme Al");
        dialog("Ödeme Kanıtları");
        menu(a, "Sıralama");
        dialog(a.getString(R.string.ranking));
        menu(a, "Uygulamayı Değerlendir");
        assertEquals("market://search?q=Example+Developer", shadowOf(a).getNextStartedActivity().getDataString());
        menu(a, "Uygulamayı Paylaş");
        // The share entry starts an intent whose EXTRA_INTENT is the ACTION_SEND intent.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        menu(a, "Çıkış Yap");
        assertTrue(a.isFinishing());
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(a).getInt("login", 1));
        assertTrue(start() instanceof com.galvafen.oynakazan.loginconcept.LoginActivity);
    }
}
