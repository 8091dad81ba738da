/*
 * Drives the two-page login and sign-up pager, in which the page not in use stays visible as a
 * narrow folded strip. The adapter creates each page fragment once, caches it by position and
 * registers itself as that fragment's callback. When a fragment calls show, the adapter scrolls to
 * it, slides the logo and background sideways and folds the other page. In scale, it zooms the
 * logo and background in opposite directions. The page width fraction comes from the pager width
 * measured in the constructor.
 */
package com.galvafen.oynakazan.loginconcept;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.galvafen.oynakazan.R;

import java.util.List;

public class AuthAdapter extends FragmentStatePagerAdapter implements AuthFragment.Callback {//login hareketlerini animasyonlu bir şekilde gerçekleştirecek.

    /**
     * Keyed by pager position, so show() can map a fragment back to its position.
     */
    private final SparseArray<AuthFragment> authArray;
    private final ImageView authBackground;//arkada büyüyen
    private final List<ImageView> sharedElements;//ortadaki logo
    private final AnimatedViewPager pager;
    private float factor;

    public AuthAdapter(FragmentManager fm, AnimatedViewPager pager, ImageView authBackground, List<ImageView> sharedElements) {
        super(fm);
        this.authBackground = authBackground;
        this.pager = pager;
        // getCount() is already usable here, so the array gets a capacity of 2.
        authArray = new SparseArray<>(getCount());
        this.sharedElements = sharedElements;

        pager.setDuration(350);//animasyon südesü

        float foldedWidth;
        foldedWidth = pager.getResources().getDimension(R.dimen.folded_size) + pager.getResources().getDimension(R.dimen.folded_label_padding);
        // This is the share of the pager width that each page takes. For example, a folded strip
        // of 100px in a 1000px pager gives 1 - 0.1 = 0.9, which leaves a 10% strip of the other
        // page. The pager must already be laid out, which is why LoginActivity creates the adapter
        // inside pager.post.
        factor = (1 - (foldedWidth / pager.getWidth()));//sayfa genişliği, katlanmış alan çıkarılarak oran olarak
    }

    @Override
    public AuthFragment getItem(int i) {
        AuthFragment authFragment = authArray.get(i);

        if (authFragment == null) {
            // Position 1 is the sign-up page, and any other position gets the login page.
            authFragment = i == 1 ?
                    new SignUpFragment() :
                    new LogInFragment();

            authArray.put(i, authFragment);
            // Lets the fragment call back into show() and scale() on this adapter.
            authFragment.setCallback(this);//interface
        }

        return authFragment;
    }

    @Override
    public void show(AuthFragment focus) {//login fragmente basıldığında login sayfası kendini gösterecek
        // Reverse lookup from the fragment instance to its key, which is its pager position.
        int shown = authArray.keyAt(authArray.indexOfValue(focus));//gösterilecek fragmentin sırası
        pager.setCurrentItem(shown, true);
        float pageOffset = getPageOffsetX(focus);
        // Showing the sign-up page (position 1) counts as the left side being shown, and this flag
        // sets the direction of every shift.
        boolean isLeftShown = shown == 1;
        shiftSharedElements(pageOffset, isLeftShown);
        // The loop index is used as the key, so this relies on positions 0 and 1 being the cached
        // keys. Every page except the one shown is folded.
        for (int i = 0; i < authArray.size(); i++) {
            if (i != shown)
                authArray.get(i).fold();//gösterilmeyen diğer fragment foldlanıyor
        }
    }

    private float getPageOffsetX(AuthFragment focus) {//ortadaki Log in veya sign up a basıldığında yanlara kayan daireyi sağlıyor
        focus.yanaBasildi = true;
        int pageWidth = focus.getView().getWidth();
        // This is pageWidth * (1 - factor), the width of the folded strip. For example, a 900px
        // page with factor 0.9 gives 90px.
        return pageWidth - pageWidth * factor;
    }

    private void shiftSharedElements(float offset, boolean leftShown) {//ortadaki daireye basınca logoyu ve arka planı sağa veya sola kaydırıyor
        AnimatorSet logoAnimator = new AnimatorSet();
        for (View v : sharedElements) {
            float translationX = leftShown ? offset : -offset;
            // The view's own offset is pulled back by a third of its width. For example, with an
            // offset of 90 and a view width of 120, the result is 90 - 40 = 50 when the left side
            // is shown and -90 + 40 = -50 otherwise.
            translationX -= leftShown ? v.getWidth() / 3f : -v.getWidth() / 3f;
            logoAnimator.playTogether(ObjectAnimator.ofFloat(v, View.TRANSLATION_X, 0, translationX));
        }
        // The background scrolls by half its width, in the direction that matches the page being
        // shown.
        int authScrollX = leftShown ? authBackground.getWidth() / 2 : -authBackground.getWidth() / 2;
        logoAnimator.playTogether(ObjectAnimator.ofInt(authBackground, "scrollX", authScrollX));
        logoAnimator.setInterpolator(new AccelerateDecelerateInterpolator());//animasyon özellikleri
        // Runs in half the duration resource, so the shift ends before the fold transitions, which
        // use the full duration.
        logoAnimator.setDuration(pager.getResources().getInteger(R.integer.duration) / 2);//süresi integer xmlden alıyor
        logoAnimator.start();
    }

    @Override
    public void scale(boolean grow) {
        ImageView logo = sharedElements.get(0);

        // When growing, the logo shrinks to 0.75 and the background returns to 1. Otherwise the
        // logo returns to 1 and the background zooms to 1.4.
        float logoScale = grow ? .75f : 1;
        float authScale = grow ? 1 : 1.4f;


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(logo, View.SCALE_X, logoScale));
        animatorSet.playTogether(ObjectAnimator.ofFloat(logo, View.SCALE_Y, logoScale));
        animatorSet.playTogether(ObjectAnimator.ofFloat(authBackground, View.SCALE_X, authScale));
        animatorSet.playTogether(ObjectAnimator.ofFloat(authBackground, View.SCALE_Y, authScale));//büyüyen alan için

        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    @Override
    public float getPageWidth(int position) {//sayfa genişliği oranını sağlayacak
        // Every page gets the same fraction, so the neighbouring page shows only as the folded
        // strip.
        return factor;
    }

    @Override
    public int getCount() {//fragment adedini girmek gerekiyor burada 2
        return 2;
    }
}
