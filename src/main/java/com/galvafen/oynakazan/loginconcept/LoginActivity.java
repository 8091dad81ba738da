/*
 * Hosts the login and sign-up pager. It sets up shared CONSTANTS state, loads a double-width
 * background image and then creates the AuthAdapter. Static flags here record which page is on
 * screen and which is folded at the side. LogInFragment reads and changes those flags.
 */
package com.galvafen.oynakazan.loginconcept;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.api.loginMethod;
import com.galvafen.oynakazan.sharedPref;

import java.util.List;

public class LoginActivity extends AppCompatActivity {

    /**
     * These static flags start with login on screen and register at the side, and
     * LogInFragment.fold() flips them.
     */
    public static boolean loginEkran = true;
    public static boolean registerEkran = false;

    public static boolean kayitEdildimi = false;
    public static boolean registerYan = true;
    public static boolean loginYan = false;

    public static LogInFragment fragment;

    @BindViews(R.id.logo)
    protected List<ImageView> sharedElements;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Both CONSTANTS fields point at this activity. Other code, such as usagePoint, reads its
        // resources from them.
        CONSTANTS.a = CONSTANTS.activity = this;//constant içindeki activity
        CONSTANTS.pref = new sharedPref(this);

        // A loginMethod is created with this activity, and the instance is not kept here.
        new loginMethod(this);

        AnimatedViewPager pager = ButterKnife.findById(this, R.id.pager);
        ImageView background = ButterKnife.findById(this, R.id.scrolling_background);

        int[] screenDimens = screenSize();


        // The image is decoded at twice the screen width and the full screen height, for example
        // 2160x1920 on a 1080x1920 screen, so that half of it can scroll into view.
        Glide.with(this).load(R.drawable.busy).asBitmap().override(screenDimens[0] * 2, screenDimens[1]).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new ImageViewTarget<Bitmap>(background) {
            @Override
            protected void setResource(Bitmap resource) {
                background.setImageBitmap(resource);
                background.post(() -> {
                    // The image starts scrolled by half its own width.
                    background.scrollTo(-background.getWidth() / 2, 0);

                    float scaleX = background.getScaleX();
                    float scaleY = background.getScaleY();
                    // The background zooms in from 4x down to its current scale over the shared
                    // duration.
                    float startScale = 4f;
                    ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(background, View.SCALE_X, startScale, scaleX);
                    ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(background, View.SCALE_Y, startScale, scaleY);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animatorScaleX, animatorScaleY);
                    animatorSet.setDuration(getResources().getInteger(R.integer.duration));
                    animatorSet.start();
                });

                // The adapter is created only after the bitmap is set and is posted to the pager,
                // so the pager width the adapter divides by is already measured.
                pager.post(() -> pager.setAdapter(new AuthAdapter(getSupportFragmentManager(), pager, background, sharedElements)));

            }
        });
    }

    private int[] screenSize() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return new int[]{size.x, size.y};
    }
}
