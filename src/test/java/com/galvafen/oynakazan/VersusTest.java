/*
 * Tests of the versus arena, where two users on two phones are matched in a room and each spins a
 * wheel for two rounds. Phones are simulated inside one application: secondPhone() clears the
 * stored settings and signs up again, and the static LoginActivity.userid is set back to the first
 * user before that user's waiting room searches again. The main looper is advanced by whole
 * seconds with idle(), so the timers and delayed steps run in a set order. match() reads the
 * intent that opens the versus screen, and wheels() and row() check the spun wheels and the score
 * dialog against the rounds that intent carries.
 */
package com.galvafen.oynakazan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import rubikstudio.library.LuckyWheelView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The versus arena. */
public class VersusTest extends AppHost {
    /**
     * Room labels exactly as shown in the room list, used to find and tap the rooms.
     */
    static final String BRONZ = "Bronz Oda 1000 PUAN", GUMUS = "Gümüş Oda 5000 PUAN";

    /**
     * Clears the signup points each test sets, so no later test inherits them.
     */
    @After
    public void settings() {
        System.clearProperty("stubserver.signup_point");
    }

    @Test
    @Config(qualifiers = "xhdpi") // the opponent's name keeps its size on a dense screen
    public void twoUsersMatchAndBothWheelsTurnToTheServersRounds() throws Exception {
        System.setProperty("stubserver.signup_point", "2000");
        LoginActivity a = newUser();
        String idA = LoginActivity.userid;
        Dialog rooms = arena(a, 2000);
        // With 2000 points the gold room is not listed, and a toast says it is closed.
        assertNull(find(rooms.getWindow().getDecorView(), "Altın Oda 20000 PUAN"));
        assertEquals("Altın Oda şu an kapalı.", toast());
        tap(rooms, BRONZ);
        View waiting = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> find(waiting, a.getString(R.string.versus_wait_opponent)));
        LoginActivity b = secondPhone();
        tap(arena(b, 2000), BRONZ);
        Bundle forB = match(b, ShadowDialog.getLatestDialog().getWindow().getDecorView()).getExtras();
        // newUser() for the second phone overwrote the shared static id.
        LoginActivity.userid = idA; // A's phone: its waiting room's timer searches again
        // Advances 65 seconds so that A's waiting room runs its search again and finds B.
        idle(65);
        Intent intent = match(b, waiting);
        Bundle x = intent.getExtras(); // the owner's side of the same match
        // Both sides must describe the same match mirrored: B's roomid, round1, round2 and
        // opponent_round1 must equal A's roomid, opponent_round1, opponent_round2 and round1.
        assertEquals("" + forB.getInt("roomid") + forB.getInt("round1") + forB.getInt("round2") + forB.getInt("opponent_round1"),
                "" + x.getInt("roomid") + x.getInt("opponent_round1") + x.getInt("opponent_round2") + x.getInt("round1"));
        // The intent names only an action, so the package manager resolves it to the activity
        // class, which is then built with the intent so its extras reach the screen.
        Class<?> c = Class.forName(a.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity v = Robolectric.buildActivity(c.asSubclass(Activity.class), intent).setup().get();
        View turn = v.findViewById(R.id.versus_turn_button);
        turn.performClick(); // before the opponent: wait, then both spin
        idle(30);
        wheels(v, x.getInt("round1"), x.getInt("opponent_round1"));
        idle(17);
        assertEquals("Rakibin Dondure Tikladi Seni Bekliyor!", toast());
        turn.performClick(); // after the opponent: spins at once
        idle(13);
        wheels(v, x.getInt("round2"), x.getInt("opponent_round2"));
        View score = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int r1 = x.getInt("round1"), r2 = x.getInt("round2"), o1 = x.getInt("opponent_round1"), o2 = x.getInt("opponent_round2");
        assertEquals(r1 + "|" + o1, row(score, "1. Tur"));
        assertEquals(r2 + "|" + o2, row(score, "2. Tur"));
        assertEquals((r1 + r2) + "|" + (o1 + o2), row(score, "Toplam"));
        boolean draw = x.getBoolean("beraberlik"), won = x.getBoolean("winner");
        // A draw is shown on the Berabere row with ✓ on both sides; otherwise the Kazanan row puts
        // ✓ on the winner's side and X on the other.
        assertEquals(draw ? "✓|✓" : won ? "✓|X" : "X|✓", row(score, draw ? "Berabere" : "Kazanan"));
    }

    @Test
    public void roomNeedsMorePointsThanItsPriceAndTax() throws Exception {
        // The two balances bracket the silver room's threshold: 5500 is refused, and 5501, one
        // point more, starts the search.
        System.setProperty("stubserver.signup_point", "5500");
        LoginActivity poor = newUser();
        tap(arena(poor, 5500), GUMUS);
        assertEquals(poor.getString(R.string.versus_room_pointless), toast());
        System.setProperty("stubserver.signup_point", "5501");
        LoginActivity rich = secondPhone();
        tap(arena(rich, 5501), GUMUS);
        View searching = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> find(searching, rich.getString(R.string.versus_wait_opponent)));
    }

    @Test
    public void aFailedSearchClosesItsDialogWithAMessage() throws Exception {
        System.setProperty("stubserver.signup_point", "2000");
        LoginActivity main = newUser();
        Dialog rooms = arena(main, 2000);
        String search = CONSTANTS.AVRSL;
        // Nothing listens on port 1, so the request fails to connect.
        CONSTANTS.AVRSL = "http://127.0.0.1:1/"; // the search can't reach the server
        tap(rooms, BRONZ);
        assertEquals(main.getString(R.string.versus_room_fail), toast());
        // Each failure must close the searching dialog, not only show the toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        CONSTANTS.AVRSL = CONSTANTS.AL + "yok"; // the server refuses the search
        tap(rooms, BRONZ);
        assertEquals(main.getString(R.string.versus_room_fail), toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Restores the search address so that the last case reaches the room-opening step.
        CONSTANTS.AVRSL = search;
        CONSTANTS.AVROL = CONSTANTS.AL + "yok"; // no one waits, and the server refuses to open a room
        tap(rooms, BRONZ);
        assertEquals(main.getString(R.string.checkinternet), toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the arena from the menu's "ways to earn points" sheet; returns the room list. */
    static Dialog arena(LoginActivity main, int points) throws Exception {
        // Waits until CONSTANTS.ACP equals the signup points, so that the room checks see this
        // user's balance.
        waitFor(() -> CONSTANTS.ACP == points);
        main.findViewById(R.id.action_bar_left_bmb).performClick(); // the menu's row takes the click, not its label
        ((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Puan Kazan").getParent()).performClick();
        tap(ShadowDialog.getLatestDialog(), "Versus Arena");
        // The room list appears after a delay, so the test waits until the latest dialog shows the
        // bronze room and returns that dialog.
        return waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), BRONZ) != null ? ShadowDialog.getLatestDialog() : null);
    }

    /** A new user on another phone: a fresh install (no stored settings). */
    static LoginActivity secondPhone() throws Exception {
        // Without clearing, the next sign-up would start with the first user's stored settings in
        // the same application.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        return newUser();
    }

    /** Waits for the searcher dialog to name the opponent, then for the versus screen's intent. */
    static Intent match(Activity from, View d) throws Exception {
        // The progress bar disappears once an opponent is found, so the name can be checked only
        // then.
        waitFor(() -> !d.findViewById(R.id.versus_progress_bar).isShown());
        TextView name = d.findViewById(R.id.versus_info_txt);
        // The name and its text size are compared in a single string, so that a wrong size fails
        // even when the name is right.
        assertEquals("Ayşe|" + from.getResources().getDimension(R.dimen.versus_size), name.getText() + "|" + name.getTextSize());
        // Two more seconds pass before the started activity is read.
        idle(2);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals("com.galvafen.oynakazan.VERSUS", i.getAction());
        return i;
    }

    static void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Both wheels have turned the slice of the given rounds to the top. */
    static void wheels(Activity v, int mine, int theirs) {
        // Each wheel's turned slice is expected at (360 - round * 30) % 360 degrees. Round 3 gives
        // 270 and round 0 gives 0, so a measured rotation of 1350 also matches round 3, since 1350
        // % 360 = 270.
        for (int[] w : new int[][]{{R.id.luckyWheel_versus, mine}, {R.id.luckyWheel_opponent, theirs}})
            assertEquals((360 - w[1] * 30) % 360, Math.round(((LuckyWheelView) v.findViewById(w[0])).getRotation()) % 360);
    }

    static String row(View root, String label) {
        // The label is the first child of its row, and the next two children hold the user's and
        // the opponent's values, joined as "mine|theirs".
        ViewGroup r = (ViewGroup) find(root, label).getParent();
        return ((TextView) r.getChildAt(1)).getText() + "|" + ((TextView) r.getChildAt(2)).getText();
    }
}
