/*
 * Runs the app's launch once outside the test suite and reports what a user would see. main() runs
 * the nested Launch test through JUnitCore and exits 0 on success and 1 on failure. Launch starts
 * the StubServer, builds starterACT, idles the main looper until an activity is started, builds
 * that activity from its intent, and then prints the texts of every shown view. It also saves a
 * PNG of the screen and, if a dialog is showing, of that dialog too.
 */
package com.galvafen.oynakazan.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvafen.oynakazan.starterClasses.starterACT;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as a phone opens it: the stand-in server runs, then Robolectric (the app's
 * host here) launches the launcher activity starterACT and runs until the next screen has opened.
 * Prints that screen's activity and visible texts and writes target/start.png. Asserts nothing.
 */
public class Start {
    public static void main(String[] args) {
        System.exit(new JUnitCore().run(Launch.class).wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            // The server must be running before starterACT is built, since the launch makes
            // requests to it.
            StubServer.start();
            // The host's part: a phone gives every app a native library folder (Fresco needs it).
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir =
                    Files.createTempDirectory("lib").toString();
            Activity splash = Robolectric.buildActivity(starterACT.class).setup().get();
            Intent next = null;
            // Up to 200 rounds of idling and a 50 ms sleep, about 10 seconds in all. The sleep
            // gives work on other threads time to post back to the main looper.
            for (int i = 0; i < 200 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
                if (next == null) Thread.sleep(50);
            }
            Activity shown = splash;
            // An intent without a component cannot be built as a class, so the splash screen stays
            // the one reported.
            if (next != null && next.getComponent() != null) {
                shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                // About one second of idling lets the new screen finish its first loads before it
                // is read.
                for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
            }
            System.out.println("Screen: " + shown.getClass().getName());
            View root = shown.getWindow().getDecorView();
            print(root);
            picture(root, "target/start.png");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog: " + dialog.getClass().getName());
                print(dialog.getWindow().getDecorView());
                picture(dialog.getWindow().getDecorView(), "target/start-dialog.png");
            }
        }

        private static void picture(View root, String name) throws Exception {
            // createBitmap refuses a zero width or height, so a view that has not been laid out
            // still gets a 1 x 1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so the target folder must already
            // exist there.
            File png = new File(name);
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        }

        private static void print(View v) {
            // Hidden views and all of their children are skipped, and only non-empty texts are
            // printed, each indented under the screen or dialog line.
            if (!v.isShown()) return;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                System.out.println("  " + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
