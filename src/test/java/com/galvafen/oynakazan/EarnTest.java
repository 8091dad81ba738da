/*
 * Robolectric tests of the point-earning features, each driving a new user's main screen through
 * the AppHost helpers and the test server. Helpers open the earn menu, find the newest dialog
 * holding a text, and flatten a dialog's texts into a "|"-separated string for contains checks.
 * They also answer quiz questions by looking the asked question up in the server's question file.
 * Time is moved with idleFor on the main looper, so the 60 second quiz lock and the question
 * timeout run without real waiting. Static CONSTANTS values are changed to wait for the server's
 * settings or to make a request fail.
 */
package com.galvafen.oynakazan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvafen.oynakazan.dialogs.superUser.cAndRewardPoint;
import com.galvafen.oynakazan.dialogs.watchAndRewardBonus;
import com.galvafen.oynakazan.dialogs.watchAndRewardPoint;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Use and win, the quiz, videos for points. */
public class EarnTest extends AppHost {

    /** Opens an item of the main menu's "ways to earn points" sheet. */
    private static void earn(Activity main, String item) throws Exception {
        // This opens the left action bar menu, whose dialog holds the "Puan Kazan" row.
        main.findViewById(R.id.action_bar_left_bmb).performClick();
        ((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Puan Kazan").getParent()).performClick(); // the row takes the touch
        // The chosen item is looked up in the sheet that the row opened, which is now the latest
        // dialog.
        tap(ShadowDialog.getLatestDialog(), item);
    }

    /** The newest dialog on the screen holding the text. */
    private static Dialog showing(String text) {
        // The search walks from newest to oldest, so when several shown dialogs hold the text the
        // top one wins. Hidden dialogs are skipped.
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--)
            if (all.get(i).isShowing() && find(all.get(i).getWindow().getDecorView(), text) != null) return all.get(i);
        return null;
    }

    private static Dialog shown(String text) throws Exception {
        // If no such dialog appears, waitFor ends with its timeout error.
        return waitFor(() -> showing(text));
    }

    /** All texts of a view tree, each closed by "|". */
    private static String texts(View v) {
        // Texts come depth first in tree order, so a ranking row of name, right and wrong counts
        // reads "Ayşe|1|0|" after the previous text's "|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        // The loop condition checks instanceof again, so a view that is neither a text nor a group
        // adds nothing.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** A new user's main screen, once the server's values for it (AULL) have come. */
    private static LoginActivity main() throws Exception {
        // Set to 0 so that the wait below only passes once the server's values have set it again,
        // to 60000 ms.
        CONSTANTS.questInterval = 0;
        LoginActivity main = newUser();
        waitFor(() -> CONSTANTS.questInterval == 60000);
        return main;
    }

    /** Taps the question button until it asks (one tap in ten offers a bonus video instead). */
    private static Dialog ask(Dialog quiz) throws Exception {
        View button = find(quiz.getWindow().getDecorView(), "Soru Sor");
        // Tapping stops once the button is no longer clickable. The 50-tap cap stops the loop from
        // running on when taps keep offering bonus videos.
        for (int i = 0; i < 50 && button.isClickable(); i++) {
            button.performClick();
            shadowOf(getMainLooper()).idle();
        }
        // The latest dialog counts only if it holds a question title, so a bonus-video dialog is
        // never returned.
        return waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.isShowing() && d.findViewById(R.id.questionTitle) != null ? d : null;
        });
    }

    /** Taps the right answer to the question asked (as the server's bank has it), or a wrong one. */
    private static void answer(Dialog question, boolean right) throws Exception {
        String asked = ((TextView) question.findViewById(R.id.questionTitle)).getText().toString();
        // Gson reads the file as plain maps, so numbers come back as Double, which is why they are
        // read through Number.intValue.
        for (Map<String, Object> q : new Gson().<List<Map<String, Object>>>fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/questions.json")), "UTF-8"), List.class)) {
            // "response" is the 1-based index of the right option. r - 1 picks its letter and r %
            // 4 picks the next one, wrapping around: r = 2 gives B when right and C when wrong,
            // and r = 4 gives D and A. An entry without a question gets r = 0 and never matches.
            int r = q.get("question") == null ? 0 : ((Number) q.get("response")).intValue();
            if (asked.equals(q.get("question"))) tap(question, (String) q.get("response_" + "ABCD".charAt(right ? r - 1 : r % 4)));
        }
        // The answer is counted as taken only once the question dialog has closed.
        waitFor(() -> !question.isShowing());
    }

    private static String ranking(Dialog quiz) throws Exception {
        tap(quiz, "Soru Sıralaması");
        // The ranking dialog is recognised by its "Yanlış" column header.
        return texts(shown("Yanlış").getWindow().getDecorView());
    }

    private static void idle(int seconds) {
        // idleFor moves the looper clock forward and runs the delayed posts that fall due within
        // that span.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void useAndWinListsTheServersOffersAndAnOfferOpensItsLink() throws Exception {
        LoginActivity main = newUser();
        earn(main, "Kullan Kazan");
        Dialog offers = shown("2048 Oyunu");
        // This expected row is the text the server sends for that offer.
        assertTrue(texts(offers.getWindow().getDecorView()).contains("|Lydian Bird|5 dakika oyna, 1000 puan kazan|Kullanım: 5 dk|"));
        tap(offers, "Uygulamayı Aç");
        // The offer's button starts a VIEW intent, which is how its link opens.
        assertEquals("android.intent.action.VIEW", shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void useAndWinShowsTheServersMessageInsteadOfOffers() throws Exception {
        newUser();
        LoginActivity.editor.putString("userid", "0").commit(); // a stored login the server no longer knows
        // The screen is relaunched from the start screen, which reads the stored login and goes
        // straight to the main screen with user id 0.
        LoginActivity main = (LoginActivity) start();
        earn(main, "Kullan Kazan");
        assertEquals("Kullanıcı bulunamadı", toast());
        // Only the message appears; no offers dialog is opened.
        assertNull(showing("Kullan Kazan"));
    }

    @Test
    public void quizAsksAQuestionRecordsTheAnswerAndListsRankingAndWinners() throws Exception {
        earn(main(), "Soru Cevapla Kazan");
        Dialog quiz = shown("Soru Sor");
        answer(ask(quiz), true);
        // Right after the answer, the button shows the 60 second countdown and cannot be clicked.
        TextView button = (TextView) find(quiz.getWindow().getDecorView(), "Sonraki Soruya 60");
        assertFalse(button.isClickable());
        // The columns are name, right answers and wrong answers.
        assertTrue(ranking(quiz).contains("|Ayşe|1|0|"));
        tap(quiz, "Kazananlar");
        assertTrue(texts(shown("Tarih").getWindow().getDecorView()).contains("|Ayşe|1|"));
        CONSTANTS.AEPFQR = CONSTANTS.AL + "yok"; // the server refuses the ranking: the spinner goes, a message comes
        tap(quiz, "Soru Sıralaması");
        // The failed ranking request ends in the "check internet" text rather than a list.
        assertEquals(quiz.getContext().getString(R.string.checkinternet), toast());
        assertFalse(spinning());
    }

    @Test
    public void quizLockEndsAtOnceAfterARightAnswerElseTimeoutAndWrongAnswerCountAsWrong() throws Exception {
        earn(main(), "Soru Cevapla Kazan");
        Dialog quiz = shown("Soru Sor");
        TextView button = (TextView) find(quiz.getWindow().getDecorView(), "Soru Sor");
        answer(ask(quiz), true);
        idle(1);
        // One second after a right answer, the countdown is already gone and the button reads
        // "Soru Sor" again.
        assertEquals("Soru Sor", button.getText().toString());
        Dialog question = ask(quiz);
        // Fifteen seconds without an answer close the question.
        idle(15);
        assertFalse(question.isShowing());
        // The countdown shows 45, which is 60 minus the 15 seconds spent on the question, so the
        // lock is counted from when the question was asked.
        assertEquals("Sonraki Soruya 45", button.getText().toString());
        assertFalse(button.isClickable());
        // The remaining 45 seconds lift the lock.
        idle(45);
        answer(ask(quiz), false);
        idle(1);
        // After a wrong answer the button stays locked past one second, unlike after a right
        // answer.
        assertFalse(button.isClickable());
        // This gives 1 right and 2 wrong, the timeout counting as one of the wrong answers.
        assertTrue(ranking(quiz).contains("|Ayşe|1|2|"));
    }

    @Test
    public void watchingAVideoCreditsItsPointsThroughTheAdScreens() throws Exception {
        LoginActivity main = main();
        int points = LoginActivity.puan;
        new watchAndRewardPoint(main, 25); // wheelOpt's reward offer (nothing opens that wheel yet)
        tap(shown("Video İzle"), "Video İzle");
        Intent sent = shadowOf(main).getNextStartedActivity();
        // The started intent is resolved through the package manager to find which screen class it
        // opens.
        String screen = main.getPackageManager().resolveActivity(sent, 0).activityInfo.name;
        assertEquals(adsView_adincube.class.getName(), screen);
        ActivityController<adsView_adincube> ad = Robolectric.buildActivity(adsView_adincube.class, sent).setup();
        // The lifecycle is then run through to destroy before checking, so the credit counted is
        // whatever the ad screen made by that point.
        waitFor(ad.get()::isFinishing);
        ad.pause().stop().destroy();
        assertEquals(points + 25, LoginActivity.puan);
        new watchAndRewardBonus(main, 150); // the quiz button's one-in-ten bonus video
        tap(shown("Video İzle"), "Video İzle");
        waitFor(next(main)::isFinishing);
        // The two rewards add up to 25 + 150 = 175 points over the starting value.
        assertEquals(points + 175, LoginActivity.puan);
        // The total is also stored as a string under the "puan" key.
        assertEquals("" + (points + 175), LoginActivity.preferences.getString("puan", ""));
    }

    /** Without a network the video screen gives up, and no offer's loading spinner stays. */
    @Test
    public void withoutNetworkVideosGiveUpAndTheirSpinnersClose() throws Exception {
        LoginActivity main = main();
        // With no active network, the ad screen has nothing to load from.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new watchAndRewardBonus(main, 150);
        tap(shown("Video İzle"), "Video İzle");
        Activity ad = next(main);
        // Thirty seconds of looper time pass, during which the ad screen gives up.
        idle(30);
        assertTrue(ad.isFinishing());
        assertFalse(spinning());
        // With an even chance on each try, all 12 tries miss the video branch only once in 4096
        // runs.
        for (int i = 0; i < 12; i++) { // the C-dialog offer asks for a video one time in two
            new cAndRewardPoint(main, 2000);
            tap(shown("Video İzle"), "Video İzle");
            idle(2);
            assertFalse(spinning());
        }
    }

    @Test
    public void theCDialogOfferCreditsItsPointsWhenTheAdIsClicked() throws Exception {
        newUser();
        CONSTANTS.pref.writeCDialog(true); // as a push of id 3 leaves it
        // These two settings make the next start show the C-dialog offer for 2000 points.
        CONSTANTS.pref.writecDialogOfferPoint(2000);
        CONSTANTS.questInterval = 0;
        // The relaunch is what reads the stored settings and shows the offer.
        LoginActivity main = (LoginActivity) start();
        waitFor(() -> CONSTANTS.questInterval == 60000); // the server's values have come
        shown("Video izle, 2000 puan kazan!");
        int points = LoginActivity.puan;
        new cAndRewardPoint(main, 2000).getRewardVideo(); // what "Video İzle" does one time in two
        idle(1);
        assertEquals(points, LoginActivity.puan); // watching alone earns nothing
        MobileAds.clickRewardedVideoAd();
        // The rewarded click is what credits the 2000 points.
        assertEquals(points + 2000, LoginActivity.puan);
        assertEquals(1, CONSTANTS.pref.getClickedCount());
        // The click is counted once, and the offer flag is cleared so the dialog is not offered
        // again.
        assertFalse(CONSTANTS.pref.getCDialog());
    }
}
