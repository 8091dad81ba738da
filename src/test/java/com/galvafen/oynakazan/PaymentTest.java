/*
 * Tests of the main screen's payout, proof, ranking and reference features, driven through
 * Robolectric shadows. user() passes signup points and wheel turns to the server as system
 * properties, then waits until CONSTANTS.TTL carries the new turn count, so each test starts from
 * a known user. menu() and payments() walk the menu dialog down to the payments rows, and click()
 * and send() drive one row button or the request form. Results are read from toasts, the static
 * LoginActivity.puan and referans fields, dialog texts and the intents the activity starts.
 */
package com.galvafen.oynakazan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payout, payment proofs, ranking, reference; the payout minimums. */
public class PaymentTest extends AppHost {

    /**
     * Runs after every test so that no later test inherits these server settings.
     */
    @After
    public void settings() {
        for (String k : new String[]{"signup_point", "TTL"}) System.clearProperty("stubserver." + k);
    }

    /** A new user with these points and wheel turns, once the main screen has the server's values. */
    private static LoginActivity user(int points, final int ttl) throws Exception {
        // The points and turns reach the server as system properties named after it, so they must
        // be set before newUser() signs the user up.
        System.setProperty("stubserver.signup_point", "" + points);
        System.setProperty("stubserver.TTL", "" + ttl);
        // -1 is never a requested turn count, so the wait below cannot pass on a value left by an
        // earlier user. It passes only once the new user's value has arrived.
        CONSTANTS.TTL = -1;
        LoginActivity main = newUser();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return CONSTANTS.TTL == ttl; }
        });
        return main;
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Opens the main menu and chooses the item with this text. */
    private static void menu(LoginActivity main, int text) throws Exception {
        // The left action-bar button opens the menu as a dialog. The item is found by its label,
        // but its parent row is what gets clicked.
        main.findViewById(R.id.action_bar_left_bmb).performClick();
        ((View) find(latest().getWindow().getDecorView(), main.getString(text)).getParent()).performClick();
        // Runs the main looper until it is idle, so the dialog or screen that the click opens
        // exists before the caller reads latest().
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Menu payments, then "Ödeme Al": the payments dialog's rows. */
    private static ViewGroup payments(LoginActivity main) throws Exception {
        // Choosing the payments item opens a dialog, and tapping the same label inside it opens
        // the dialog holding the rows.
        menu(main, R.string.get_payments);
        tap(latest(), main.getString(R.string.get_payments));
        return (ViewGroup) latest().findViewById(R.id.dialoglinear);
    }

    /** Clicks a button of the bank row (3) or the mobile row (5) and returns the toast. */
    private static String click(ViewGroup rows, int row, int button) throws Exception {
        // Clears the toasts Robolectric has recorded, so the one read below can only come from
        // this click.
        ShadowToast.reset();
        rows.getChildAt(row).findViewById(button).performClick();
        return toast();
    }

    private static void send(Dialog form, String num, String name) throws Exception {
        ((TextView) form.findViewById(R.id.request_num)).setText(num);
        ((TextView) form.findViewById(R.id.request_ad_soyad)).setText(name);
        tap(form, "Gönder");
    }

    @Test
    public void paparaSendsTheRequestAndPointsGoToZero() throws Exception {
        LoginActivity main = user(150000, 10);
        // Row 3's third button opens the request form, which becomes the latest dialog.
        payments(main).getChildAt(3).findViewById(R.id.reward_button3).performClick();
        Dialog form = latest();
        // An empty number is refused with request_field_empty and leaves the form open, so the
        // same form is filled again below.
        send(form, "", "Ayşe Yılmaz");
        assertEquals(main.getString(R.string.request_field_empty), toast());
        send(form, "1234567890", "Ayşe Yılmaz");
        assertEquals(main.getString(R.string.payment_send), toast());
        // A sent request takes all 150000 points, leaving 0.
        assertEquals(0, LoginActivity.puan);
    }

    @Test
    public void paymentProofsListThePaymentsMade() throws Exception {
        final LoginActivity main = user(300000, 10);
        payments(main).getChildAt(3).findViewById(R.id.reward_button3).performClick();
        send(latest(), "5551234", "Ayşe Yılmaz");
        // Reads the send's toast so that it cannot be mistaken for a later one.
        toast();
        menu(main, R.string.get_payments);
        tap(latest(), main.getString(R.string.payment_proofs_title));
        final ViewGroup list = (ViewGroup) next(main).findViewById(R.id.payment_proofs_list);
        // The proofs list fills after the screen opens, so the test waits for its first row
        // instead of reading it at once.
        View row = waitFor(new Callable<View>() {
            public View call() { return list.getChildAt(0); }
        });
        assertEquals("Ayşe Yılmaz", text(row, R.id.proof_name));
        // The detail line joins the amount, the lira sign (U+20BA) and the payment method.
        assertEquals("2 \u20BA - Papara", text(row, R.id.proof_detail));
    }

    @Test
    public void rankingListsUsersByPoints() throws Exception {
        LoginActivity main = user(987654, 10);
        menu(main, R.string.ranking);
        final ViewGroup list = waitFor(new Callable<ViewGroup>() {
            public ViewGroup call() { return (ViewGroup) latest().findViewById(R.id.dialoglay); }
        });
        // last starts at the largest int so the first row always passes the ordering check.
        int last = Integer.MAX_VALUE, mine = 0;
        // Only even-indexed children are checked as rows. Child i must show rank i/2+1, so child 4
        // shows rank 3, and no row may have more points than the row before it.
        for (int i = 0; i < list.getChildCount(); i += 2) {
            View row = list.getChildAt(i);
            assertEquals("" + (i / 2 + 1), text(row, R.id.txt_rank));
            int point = Integer.parseInt(text(row, R.id.txt_personpoint));
            assertTrue(point <= last);
            last = point;
            if (point == 987654) mine++;
        }
        // The user's own 987654 points must appear exactly once in the list.
        assertEquals(1, mine);
        CONSTANTS.ARL = CONSTANTS.AL + "yok"; // the server refuses the ranking: the spinner goes, a message comes
        ShadowToast.reset();
        menu(main, R.string.ranking);
        assertEquals(main.getString(R.string.checkinternet), toast());
        // The failed request must also hide the progress spinner, not only show the message.
        assertFalse(spinning());
    }

    @Test
    public void referenceDialogShowsTheNumberAndSharesIt() throws Exception {
        LoginActivity main = user(0, 10);
        menu(main, R.string.reference);
        // The reference number must be above 100000, and the dialog text joins referans_dialog, a
        // space and reference_number formatted with it.
        assertTrue(LoginActivity.referans > 100000);
        assertTrue(find(latest().getWindow().getDecorView(), main.getString(R.string.referans_dialog) + " "
                + main.getString(R.string.reference_number, LoginActivity.referans)) != null);
        tap(latest(), main.getString(R.string.share_us));
        // The share goes out wrapped in a chooser, so the ACTION_SEND intent is the EXTRA_INTENT
        // of the intent actually started.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must carry the number between ": " and a space.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(": " + LoginActivity.referans + " "));
    }

    /** Below 25 TL mobile payment is refused. */
    @Test
    public void belowTwentyFiveLiraMobilePaymentIsRefused() throws Exception {
        LoginActivity main = user(149999, 10);
        // 149999 points on the mobile row's first button draws the minimumtl toast.
        assertEquals(main.getString(R.string.minimumtl), click(payments(main), 5, R.id.reward_button1));
    }

    /** Papara needs 10 wheel turns as well as 1 TL; from 25 TL mobile payment says it is closed for now. */
    @Test
    public void tooFewTurnsRefusePaparaAndMobilePaymentIsClosedFrom25Lira() throws Exception {
        // 3805000 points is far above every minimum, but 9 turns is one short of the 10 that the
        // payout needs.
        LoginActivity main = user(3805000, 9);
        ViewGroup rows = payments(main);
        // Despite the points, the turn count alone brings up minimumtl on row 3.
        assertEquals(main.getString(R.string.minimumtl), click(rows, 3, R.id.reward_button3));
        // The same balance on row 5 is refused as temporarily disabled rather than for its amount.
        assertEquals(main.getString(R.string.temporarily_disabled), click(rows, 5, R.id.reward_button3));
    }

    /** Donate takes the points given (not more than the user has); the social button opens the page. */
    @Test
    public void donateAndSocialPage() throws Exception {
        LoginActivity main = user(200000, 10);
        payments(main).getChildAt(3).findViewById(R.id.reward_button1).performClick();
        Dialog form = latest();
        // 200001 is one point more than the user's 200000, so it is refused with donate_invalid.
        // The name field stays empty for a donation.
        send(form, "200001", "");
        assertEquals(main.getString(R.string.donate_invalid), toast());
        send(form, "50000", "");
        assertEquals(main.getString(R.string.donate_sent), toast());
        // 200000 - 50000 = 150000, and the subtitle on the main screen shows the new balance at
        // once.
        assertEquals(150000, LoginActivity.puan);
        assertEquals("Puan: 150000", text(main.getWindow().getDecorView(), R.id.subitle_text));
        payments(main).getChildAt(3).findViewById(R.id.reward_button2).performClick();
        // The row's second button starts an ACTION_VIEW intent rather than a dialog.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }
}
