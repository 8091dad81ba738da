/*
 * Runs one spin of a prize wheel. turnWheel plays a spin animation on the image_cark view, and two
 * seconds after that animation starts randompoint draws a weighted random bucket, turns the view
 * to that bucket's angle and credits its prize. Each prize goes to this object's totals and to the
 * static totals on LoginActivity, then the login activity's calculatePoint is called. pointAtAngle
 * credits the same prize table from a given angle without moving the view. turnWheel must run
 * before randompoint, because it looks up the view that randompoint rotates, and CONSTANTS.a must
 * already hold the activity.
 */
package com.galvafen.oynakazan.sikikcark;

import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;

import java.util.Random;

/**
 * Spin-wheel state for one screen. value holds the last prize; puan and earnedPoints add up every
 * prize here, and each prize is also added to the static totals on LoginActivity. When
 * alternativePrize is true, the next spin gets an alternative prize and alternativePrize is
 * cleared, so it applies to one spin only.
 */
public class sikikcark {

    /**
     * Activity whose calculatePoint is called after every prize credited by pointAtAngle or
     * randompoint.
     */
    private LoginActivity login;
    private AppCompatActivity baseActivity;
    public int earnedPoints = 0;
    public boolean alternativePrize = false;
    /**
     * Wheel view looked up by turnWheel and rotated by randompoint; it stays null until turnWheel
     * has run at least once.
     */
    ImageView image_cark;
    int value;
    int puan;

    /**
     * Each new instance starts with zero totals and alternativePrize false, so separate instances
     * keep separate puan and earnedPoints while all of them add into the same static totals on
     * LoginActivity.
     */
    public sikikcark(LoginActivity loginActivity, AppCompatActivity appCompatActivity) {
        this.login = loginActivity;
        this.baseActivity = appCompatActivity;
    }

    /**
     * Starts the spin animation only; no prize is chosen here, because the listener set below
     * schedules randompoint once the animation starts.
     */
    public void turnWheel() {
        // The view with id image_cark must be an ImageButton, or this cast throws
        // ClassCastException.
        image_cark = (ImageButton) CONSTANTS.a.findViewById(R.id.image_cark);
        Animation animation = AnimationUtils.loadAnimation(CONSTANTS.a.getApplicationContext(), R.anim.spin2);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Counts a finished spin, then re-enables the static turn button and resets its
                // text to spin1; LoginActivity.turn must already be set when the animation ends.
                LoginActivity.carCevirme++;

                LoginActivity.turn.setEnabled(true);
                LoginActivity.turn.setText(R.string.spin1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // The Handler binds to the looper of the thread calling onAnimationStart, which is
                // the UI thread for view animations, so randompoint runs there 2000 ms later on
                // its own timer, separate from when the animation finishes.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        randompoint();
                    }
                }, 2000);
            }
        });
        // Starting the animation fires onAnimationStart, which schedules the prize draw.
        image_cark.startAnimation(animation);
    }

    /**
     * Maps a wheel angle in degrees to a prize in 20-wide bands up to 360: (0,20] is band 1,
     * (20,40] band 2, up to (340,360] as band 18. The bands keep the same order and prizes as
     * randompoint's buckets. Example: 150 lies in (140,160], the eighth band, giving 46, or 1000
     * when alternativePrize is set. Angles of 20 or less, negatives included, fall in the first
     * band.
     */
    public void pointAtAngle(int angle) {
        // Every band follows the same steps: take the alternative or the normal prize, clear
        // alternativePrize only when it was used, then add the prize to puan and earnedPoints.
        if (angle <= 20) {
            if (this.alternativePrize) {
                this.value = 4;
                this.alternativePrize = false;
            } else {
                this.value = 9;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 20 && angle <= 40) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 200;
            } else {
                this.value = 30;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 40 && angle <= 60) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 12;
            } else {
                this.value = 55;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 60 && angle <= 80) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 280;
            } else {
                this.value = 12;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 80 && angle <= 100) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 30;
            } else {
                this.value = 5;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 100 && angle <= 120) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 180;
            } else {
                this.value = 150;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 120 && angle <= 140) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 8;
            } else {
                this.value = 15;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 140 && angle <= 160) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 1000;
            } else {
                this.value = 46;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 160 && angle <= 180) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 40;
            } else {
                this.value = 48;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 180 && angle <= 200) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 240;
            } else {
                this.value = 20;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 200 && angle <= 220) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 4;
            } else {
                this.value = 50;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 220 && angle <= 240) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 100;
            } else {
                this.value = 8;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 240 && angle <= 260) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 100;
            } else {
                this.value = 40;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 260 && angle <= 280) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 80;
            } else {
                this.value = 25;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 280 && angle <= 300) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 24;
            } else {
                this.value = 42;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 300 && angle <= 320) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 600;
            } else {
                this.value = 11;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 320 && angle <= 340) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 16;
            } else {
                this.value = 90;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (angle > 340 && angle <= 360) {
            // (340,360] is the last band; it matches the final rotation of 360 that randompoint
            // sets.
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 250;
            } else {
                this.value = 60;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
        }

        // Runs after the chain for every angle. An angle above 360 matches no band, so value still
        // holds the previous prize (0 before any prize) and only these static totals receive it,
        // while puan and earnedPoints stay unchanged.
        LoginActivity.puan += this.value;
        LoginActivity.earnedPoints += this.value;
        this.login.calculatePoint();
    }

    /**
     * Draws a number and walks 18 buckets whose widths set each prize's chance in percent. The
     * buckets follow the same order and give the same prizes as pointAtAngle's bands, and bucket n
     * turns the wheel to n × 20 degrees, the upper edge of band n. For example, bucket 8 rotates
     * to 160 and pays 46, just as pointAtAngle does for 150.
     */
    public void randompoint() {
        // nextInt(100) yields 0 to 99 with equal chance, so a bucket that covers k values is
        // picked with a probability of k percent.
        int random = new Random().nextInt(100);
        // 0 to 5 is 6 values, so 6 percent; for example, random 3 gives 9 points, or 4 with
        // alternativePrize, and a rotation of 20.
        if (random <= 5) {
            if (this.alternativePrize) {
                this.value = 4;
                this.alternativePrize = false;
            } else {
                this.value = 9;
            }
            image_cark.setRotation(20.0F);
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (5 < random && random <= 8) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 200;
            } else {
                this.value = 30;
            }
            image_cark.setRotation(40.0F);
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (8 < random && random <= 19) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 12;
            } else {
                this.value = 55;
            }
            image_cark.setRotation(60.0F);
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (19 < random && random <= 25) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 280;
            } else {
                this.value = 12;
            }
            image_cark.setRotation(80.0F);
            this.puan += this.value;
            this.earnedPoints += this.value;
        } else if (25 < random && random <= 29) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 30;
            } else {
                this.value = 5;
            }
            // From this bucket on, the rotation is set after the totals are updated; the order
            // does not change the result.
            this.puan += this.value;
            this.earnedPoints += this.value;
            image_cark.setRotation(100.0F);
        } else if (29 < random && random <= 33) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 180;
            } else {
                this.value = 150;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
            image_cark.setRotation(120.0F);
        } else if (33 < random && random <= 42) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 8;
            } else {
                this.value = 15;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
            image_cark.setRotation(140.0F);
        } else if (42 < random && random <= 44) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 1000;
            } else {
                this.value = 46;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
            image_cark.setRotation(160.0F);
        } else if (44 < random && random <= 48) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 40;
            } else {
                this.value = 48;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
            image_cark.setRotation(180.0F);
        } else if (48 < random && random <= 53) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 240;
            } else {
                this.value = 20;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
            image_cark.setRotation(200.0F);
        } else if (53 < random && random <= 60) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 4;
            } else {
                this.value = 50;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
            image_cark.setRotation(220.0F);
        } else if (60 < random && random <= 68) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 100;
            } else {
                this.value = 8;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
            image_cark.setRotation(240.0F);
        } else if (68 < random && random <= 75) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 100;
            } else {
                this.value = 40;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
            image_cark.setRotation(260.0F);
        } else if (75 < random && random <= 79) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 80;
            } else {
                this.value = 25;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
            image_cark.setRotation(280.0F);
        } else if (79 < random && random <= 87) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 24;
            } else {
                this.value = 42;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
            image_cark.setRotation(300.0F);
        } else if (87 < random && random <= 90) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 600;
            } else {
                this.value = 11;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
            image_cark.setRotation(320.0F);
        } else if (90 < random && random <= 95) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 16;
            } else {
                this.value = 90;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
            image_cark.setRotation(340.0F);
        } else if (95 < random && random <= 100) {
            if (this.alternativePrize) {
                this.alternativePrize = false;
                this.value = 250;
            } else {
                this.value = 60;
            }
            this.puan += this.value;
            this.earnedPoints += this.value;
            image_cark.setRotation(360.0F);
        }
        // Because every draw hits a bucket, the static totals rise by exactly the prize just added
        // to puan and earnedPoints, and calculatePoint then runs after both are updated.
        LoginActivity.puan += this.value;
        LoginActivity.earnedPoints += this.value;
        this.login.calculatePoint();
    }
}
