/*
 * Robolectric tests that drive the app from outside, as the host and the partner games do: they
 * deliver push messages to MessagingService and run the NotificationService it starts, refresh the
 * token, tap notifications and dialogs, and run the partner games' arkaPlanIsleri, usagePoint and
 * jsonParser classes. Results are read back from the shadowed NotificationManager, from the
 * started intents and from the JSON the server returns at its stub/state endpoint. Where work
 * finishes on other threads, the tests poll with waitFor. Server behaviour is chosen by
 * stubserver.* system properties set before a screen starts, and the code that sets them clears
 * them in a finally block so later tests get the server defaults.
 */
package com.galvafen.oynakazan;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.widget.ListView;

import com.galvafen.oynakazan.firebase.InstanceIDService;
import com.galvafen.oynakazan.firebase.MessagingService;
import com.galvafen.oynakazan.firebase.NotificationService;
import com.galvafen.oynakazan.helpers.gdpr.Utils;
import com.galvafen.oynakazan.wheelOptions.wheelOpt;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** What the host (push messages, token refresh) and the partner games call. */
public class HostCallsTest extends AppHost {

    static Application app() { return RuntimeEnvironment.getApplication(); }

    /**
     * Shadow of the app's NotificationManager, through which tests read posted notifications by id
     * and count them.
     */
    static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(NotificationManager.class));
    }

    /** The host hands a push to MessagingService; the NotificationService it starts runs. */
    static Notification push(Map<String, String> data, RemoteMessage.Notification note) {
        // Builds a RemoteMessage from the data map and the optional notification part and delivers
        // it to a freshly created MessagingService.
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(new RemoteMessage(data, note));
        // Runs main-looper tasks due within 500 ms, so a service start posted by the message
        // handler is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent started = shadowOf(app()).getNextStartedService();
        // Null here means no service was started, which the not-installed package case relies on.
        if (started == null) return null;
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        // Runs the recorded NotificationService with the very intent MessagingService built,
        // passing flags 0 and start id 1.
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
        return notifications().getNotification(10);
    }

    /**
     * Builds the data-only message the app reads, with no notification part: the set* keys carry
     * notification id, wheel value and link, and package and icon are empty. For example push("2",
     * "8", "startApp") puts 8 in setWheelPoint under id 2.
     */
    static Notification push(String id, String value, String uri) {
        Map<String, String> data = new HashMap<>();
        data.put("package", "");
        data.put("setNotificationID", id);
        data.put("setWheelPoint", value);
        data.put("setContentIcon", "");
        data.put("setUri", uri);
        return push(data, null);
    }

    /** Taps the notification; returns what it opens. */
    static Intent tap(Notification n) throws Exception {
        // Clears earlier started activities so the one returned is the tap's and not one left over
        // from a screen start.
        shadowOf(app()).clearNextStartedActivities();
        // Fires the PendingIntent the notification carries, as a user's tap would.
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** What the stand-in server holds. */
    static JsonObject state() throws Exception {
        // Each call makes a new request to CONSTANTS.AL plus stub/state and parses the UTF-8 JSON,
        // so it always sees the server's latest writes.
        return new Gson().fromJson(new InputStreamReader(new URL(CONSTANTS.AL + "stub/state").openStream(), "UTF-8"), JsonObject.class);
    }

    /**
     * Scans the state's users array for a matching id and fails with an AssertionError when none
     * matches.
     */
    static JsonObject user(String id) throws Exception {
        for (JsonElement u : state().getAsJsonArray("users"))
            if (u.getAsJsonObject().get("id").getAsString().equals(id)) return u.getAsJsonObject();
        throw new AssertionError("no user " + id);
    }

    /** A new user whose ad id the main screen (GaidSender) has sent to the server. */
    static LoginActivity userWithAdId() throws Exception {
        LoginActivity main = newUser();
        final String gaid = AdvertisingIdClient.getAdvertisingIdInfo(app()).getId();
        // Polls until the server's record for the new user holds the same ad id the advertising
        // client reports, so later requests keyed by ad id find this user.
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception { return user(LoginActivity.userid).get("gaid").getAsString().equals(gaid); }
        });
        return main;
    }

    @Test
    public void pushPostsTheNotificationAndItsTapOpensTheApp() throws Exception {
        // An empty data map with a notification part: title and text come from that part, and the
        // tap opens starterACT.
        Notification n = push(new HashMap<String, String>(), new RemoteMessage.Notification("Yeni ödül", "Çarkı çevir"));
        assertEquals("Yeni ödül", shadowOf(n).getContentTitle().toString());
        assertEquals("Çarkı çevir", shadowOf(n).getContentText().toString());
        assertEquals("com.galvafen.oynakazan.starterClasses.starterACT", tap(n).getComponent().getClassName());
    }

    @Test
    public void pushOpensItsLinkStacksId6AndSkipsAnAppNotInstalled() throws Exception {
        // Id 7 posts one notification whose tap opens its setUri link as the intent data.
        assertEquals("https://example.com/kampanya", tap(push("7", "", "https://example.com/kampanya")).getDataString());
        // Two id-6 pushes stack: each gets its own notification beside the one under id 10, which
        // makes three active.
        push("6", "", "https://example.com/a");
        Thread.sleep(5); // a stacked notification's id is the time in milliseconds it came
        push("6", "", "https://example.com/b");
        assertEquals(3, notifications().size());
        Set<String> opened = new TreeSet<>(); // each stacked one opens its own link
        // Taps every active notification except the one under id 10; the TreeSet sorts the links
        // so the check does not depend on post order.
        for (StatusBarNotification s : app().getSystemService(NotificationManager.class).getActiveNotifications())
            if (s.getId() != 10) opened.add(tap(s.getNotification()).getDataString());
        assertEquals("[https://example.com/a, https://example.com/b]", opened.toString());
        // The named package is not installed although packageExists is true. The id-7 notification
        // is still posted under id 10, so assertNull can pass only when push finds no started
        // service.
        Map<String, String> data = new HashMap<>();
        data.put("package", "com.example.notinstalled");
        data.put("packageExists", "true");
        assertNull(push(data, null));
    }

    @Test
    public void pushIdsSetTheWheelLimitTheOfferAndPoints() throws Exception {
        Application app = newUser().getApplication();
        sharedPref pref = new sharedPref(app);
        // Id 2 sets the wheel maximum from setWheelPoint.
        push("2", "8", "startApp");
        assertEquals(8, pref.getWheelPointMax());
        // With maximum 8, the first five slices stay below 4, the next six below 8 and the last
        // below 151.
        for (int i = 0; i < 12; i++)
            assertTrue(Integer.parseInt(wheelOpt.items.getData().get(i).text) < (i < 5 ? 4 : i < 11 ? 8 : 151));
        // Id 4 stores its value as the AdinCubePoint default preference, and id 5 stores it as the
        // wheel offer percent.
        push("4", "70", "startApp");
        assertEquals(70, PreferenceManager.getDefaultSharedPreferences(app).getInt("AdinCubePoint", 0));
        push("5", "20", "startApp");
        assertEquals(20, pref.getWheelOfferPointPercent());
        int points = LoginActivity.earnedPoints;
        // Id 75 with an empty value adds 75 to earnedPoints, so here the id itself is the amount.
        push("75", "", "startApp");
        assertEquals(points + 75, LoginActivity.earnedPoints);
        // Id 3 with 300 makes the next main screen show the video offer text with 300 between the
        // two offer strings, and getCDialog reads false afterwards.
        push("3", "300", "startApp");
        LoginActivity main = (LoginActivity) start();
        String offer = main.getString(R.string.videoizlekazan1) + " 300 " + main.getString(R.string.videoizlekazan2);
        boolean shown = false;
        // ORs over every dialog shown so far, so any one holding the offer text passes.
        for (Dialog d : ShadowDialog.getShownDialogs()) shown |= find(d.getWindow().getDecorView(), offer) != null;
        assertTrue(shown);
        assertFalse(pref.getCDialog());
    }

    @Test
    public void adIdAndRefreshedTokenReachTheServer() throws Exception {
        userWithAdId();
        // A token refresh sends the current Firebase token together with the ad id; the test looks
        // for that exact JSON fragment in the server's request log.
        Robolectric.buildService(InstanceIDService.class).create().get().onTokenRefresh();
        final String sent = "\"firebaseToken\":\"" + FirebaseInstanceId.getInstance().getToken() + "\",\"gaid\":\""
                + AdvertisingIdClient.getAdvertisingIdInfo(app()).getId() + "\"";
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception { return state().get("log").toString().contains(sent); }
        });
    }

    /** The consent dialog the main screen shows once the server's ad settings (AA=1) are in. */
    static Dialog consent(String ai) throws Exception {
        // AA=1 makes the server send ad settings, and stubserver.ad.AI gives the ad unit value the
        // screen stores.
        System.setProperty("stubserver.AA", "1");
        System.setProperty("stubserver.ad.AI", ai);
        // Cleared so the null check and adsStarted see only what the consent choice creates.
        Utils.interstitialAd = null;
        try {
            newUser();
            // Polls for a showing dialog that holds a Kabul Et view and returns it.
            return waitFor(new Callable<Dialog>() {
                public Dialog call() {
                    for (Dialog d : ShadowDialog.getShownDialogs())
                        if (d.isShowing() && find(d.getWindow().getDecorView(), "Kabul Et") != null) return d;
                    return null;
                }
            });
        } finally {
            // Cleared even when the wait fails, so later tests get the server defaults.
            System.clearProperty("stubserver.AA");
            System.clearProperty("stubserver.ad.AI");
        }
    }

    /**
     * True once an interstitial exists and reports loaded; waitFor keeps polling until then.
     */
    static boolean adsStarted() throws Exception {
        return waitFor(new Callable<Boolean>() {
            public Boolean call() { return Utils.interstitialAd != null && Utils.interstitialAd.isLoaded(); }
        });
    }

    @Test
    public void acceptedConsentStartsTheAds() throws Exception {
        Dialog d = consent("ca-app-pub-1/77");
        // The server's AI value is stored before consent, while no interstitial exists yet.
        assertEquals("ca-app-pub-1/77", CONSTANTS.pref.getAI());
        assertNull(Utils.interstitialAd);
        // Kabul Et closes the dialog, records PERSONALIZED consent and starts the ads with
        // CONSTANTS.AD set.
        tap(d, "Kabul Et");
        assertFalse(d.isShowing());
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(app()).getConsentStatus());
        assertTrue(adsStarted() && CONSTANTS.AD);
    }

    @Test
    public void consentListsTheProvidersAndRejectStillStartsAds() throws Exception {
        Dialog d = consent("ca-app-pub-1/78");
        // Reklam Ortakları shows the provider list inside the same dialog, and a click on item 1
        // opens that provider's privacy link.
        tap(d, "Reklam Ortakları");
        ListView list = d.findViewById(R.id.gdprListVoew);
        assertEquals("Google", list.getAdapter().getItem(0));
        list.performItemClick(null, 1, 1);
        assertEquals("https://example.com/privacy", shadowOf(app()).getNextStartedActivity().getDataString());
        // Geri returns to the choice buttons; Reddet then records NON_PERSONALIZED consent, and
        // ads still load.
        tap(d, "Geri");
        tap(d, "Reddet");
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(app()).getConsentStatus());
        assertTrue(adsStarted());
    }

    /** With AOV 0 there is no interstitial: the partner game's ad dialog closes, each time it is shown. */
    @Test
    public void partnerAdDialogClosesEachTimeWithoutAnInterstitial() throws Exception {
        // AOV 0 leaves the game without an interstitial; the property is cleared only once
        // CONSTANTS.AOV shows the value has arrived.
        System.setProperty("stubserver.AOV", "0");
        LoginActivity main;
        try {
            main = newUser();
            waitFor(() -> CONSTANTS.AOV == 0);
        } finally {
            System.clearProperty("stubserver.AOV");
        }
        // This is the ikibinkirksekiz game's own Utils, separate from the app's.
        com.galvafen.oynakazan.ikibinkirksekiz.gdpr.Utils.interstitialAd = null;
        // Two runs, so the second showing is checked as well.
        for (int run = 0; run < 2; run++) {
            new com.galvafen.oynakazan.ikibinkirksekiz.gdpr.arkaPlanIsleri(main).execute();
            Dialog d = ShadowDialog.getLatestDialog();
            // Advances the looper one second at a time, up to 20 times, with a short real sleep
            // for background work, until the dialog closes.
            for (int s = 0; s < 20 && d.isShowing(); s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(50);
            }
            assertFalse(d.isShowing());
        }
    }

    /**
     * Shared start of a partner ad-settings array; each use appends criticalScore and the closing
     * braces. replace("9", "8") turns every 9 into 8, so rewardAd becomes ca-app-pub-8/3.
     */
    static final String ADS = "[{gpdr:'pub-9',initialize:'ca-app-pub-9~1',interstitialAd:'ca-app-pub-9/2',rewardAd:'ca-app-pub-9/3',"
            + "rewardStatus:true,kirmiziKus:9,sarikus:4,randomDuration:12,criticalScore:";

    @Test
    public void partnerGamesRegisterTheAdIdReportUsageAndStoreAdSettings() throws Exception {
        LoginActivity main = userWithAdId();
        final String id = LoginActivity.userid;
        // The first game's background task stores the user id the server matched by ad id.
        new com.galvafen.oynakazan.ikibinkirksekiz.gdpr.arkaPlanIsleri(main).execute();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return id.equals(com.galvafen.oynakazan.ikibinkirksekiz.gdpr.Constants.pref.getUserID()); }
        });
        com.galvafen.oynakazan.ikibinkirksekiz.gdpr.Constants.pref.writeUserID("");
        new com.galvafen.oynakazan.lydianbird.gdpr.arkaPlanIsleri(main).execute();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return id.equals(com.galvafen.oynakazan.lydianbird.gdpr.Constants.pref.getUserID()); }
        });
        // once the server no longer knows the ad id it answers "bos": the stored user id stays
        Map<String, String> gaid = new HashMap<>();
        // Gives the user another ad id through the app's own GAID request, so lookups by the
        // device's ad id find nobody.
        gaid.put("user_id", id);
        gaid.put("gaid", "another-ad-id");
        gaid.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        RetroClient.getApiService().request(CONSTANTS.GAID, gaid).execute();
        // Notes the log length, so the wait below knows both games' requests have arrived.
        final int asked = state().getAsJsonArray("log").size();
        new com.galvafen.oynakazan.ikibinkirksekiz.gdpr.arkaPlanIsleri(main).execute();
        new com.galvafen.oynakazan.lydianbird.gdpr.arkaPlanIsleri(main).execute();
        waitFor(() -> state().getAsJsonArray("log").size() >= asked + 2);
        // Leaves time for the replies to be handled after the requests are logged.
        Thread.sleep(500);
        assertEquals(id, com.galvafen.oynakazan.ikibinkirksekiz.gdpr.Constants.pref.getUserID());
        assertEquals(id, com.galvafen.oynakazan.lydianbird.gdpr.Constants.pref.getUserID());
        String server = CONSTANTS.AAUL; // nor when the server can't be reached ("error")
        // Port 1 on localhost refuses the connection, so both tasks fail.
        CONSTANTS.AAUL = "http://127.0.0.1:1/";
        new com.galvafen.oynakazan.ikibinkirksekiz.gdpr.arkaPlanIsleri(main).execute();
        new com.galvafen.oynakazan.lydianbird.gdpr.arkaPlanIsleri(main).execute();
        // About 1.5 s of idling and sleeping lets both failed tasks finish; there is nothing to
        // poll for, since the ids must stay as they were.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        CONSTANTS.AAUL = server;
        assertEquals(id, com.galvafen.oynakazan.ikibinkirksekiz.gdpr.Constants.pref.getUserID());
        assertEquals(id, com.galvafen.oynakazan.lydianbird.gdpr.Constants.pref.getUserID());
        // The server ends with usage_time 90 (0 + 60 + 30) and points 45 (40 + 5), so the 1000
        // sent with a usage of 0 is not counted.
        new com.galvafen.oynakazan.ikibinkirksekiz.gdpr.usagePoint().updateUsage(0, 1000);
        new com.galvafen.oynakazan.ikibinkirksekiz.gdpr.usagePoint().updateUsage(60, 40);
        new com.galvafen.oynakazan.lydianbird.gdpr.usagePoint().updateUsage(30, 5);
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception { return user(id).toString().contains("\"usage_time\":90"); }
        });
        assertEquals(45, user(id).get("points").getAsInt());
        // jsonParser parses in its constructor, storing gpdr in the game's preferences and
        // criticalScore in its Constants.
        new com.galvafen.oynakazan.ikibinkirksekiz.gdpr.jsonParser(ADS + "300}]");
        assertEquals("pub-9", com.galvafen.oynakazan.ikibinkirksekiz.gdpr.Constants.pref.getGPDR());
        assertEquals(300, com.galvafen.oynakazan.ikibinkirksekiz.gdpr.Constants.criticalScore);
        // The second game keeps its own preferences and Constants, which hold 400 while the first
        // keeps 300.
        new com.galvafen.oynakazan.lydianbird.gdpr.jsonParser(ADS.replace("9", "8") + "400}]");
        assertEquals("ca-app-pub-8/3", com.galvafen.oynakazan.lydianbird.gdpr.Constants.pref.getRewardAd());
        assertEquals(400, com.galvafen.oynakazan.lydianbird.gdpr.Constants.criticalScore);
    }
}
