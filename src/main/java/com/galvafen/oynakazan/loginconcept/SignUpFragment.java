/*
 * Builds the sign-up page of the login screen. After binding, onViewCreated sets the caption and
 * at once, without animation, shrinks it into a small white vertical label at the side. A click on
 * that label then either submits the four fields or unfolds the page, chosen by the static
 * LoginActivity flags. fold makes the same layout changes under a delayed transition, then
 * finishes the caption in a listener once the animation ends. Both paths set those shared flags
 * through loginShown, and the click listener reads them.
 */
package com.galvafen.oynakazan.loginconcept;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import butterknife.BindViews;

import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.api.registerMethod;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import java.util.List;

/**
 * Sign-up page. It starts folded at the right of the login page, its caption vertical at its left
 * edge.
 */
public class SignUpFragment extends AuthFragment {

    /**
     * The order matters: register reads indexes 0 to 3 as name, e-mail, password and reference,
     * and the binding builds the list in that order.
     */
    @BindViews({R.id.signup_name_edit, R.id.signup_email_edit, R.id.signup_password_edit, R.id.signup_reference_edit})
    protected List<TextInputEditText> views;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        caption.setText(getString(R.string.signup_caption));
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.signup_color_sign_up));

        // Folded without animation: the start state, login open and register at the side.
        loginShown();
        lock = false;
        // This halves the current pixel size in pixels, so a 48 px caption becomes 24 px and is
        // not scaled again as sp.
        caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, caption.getTextSize() / 2);
        caption.setTextColor(Color.WHITE);
        ConstraintLayout.LayoutParams params = getParams();
        // Dropping the right-edge constraint lets the caption leave that edge, and a bias of 0.5
        // centres it vertically between its remaining constraints.
        params.rightToRight = ConstraintLayout.LayoutParams.UNSET;
        params.verticalBias = 0.5f;
        caption.setLayoutParams(params);
        caption.setVerticalText(true);
        // This is the same resting offset that fold's end listener sets, so both ways of folding
        // end at one position.
        caption.setTranslationX(getResources().getDimension(R.dimen.folded_label_padding) / 2f);

        // Each branch needs two flags to hold together; with any other combination of flags a
        // click does nothing.
        caption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits while register is open, unfolds while it is folded at the side.
                if (LoginActivity.registerEkran && LoginActivity.loginYan) register();
                else if (LoginActivity.loginEkran && LoginActivity.registerYan) unfolds();
            }
        });
    }

    private void register() {
        // The array length follows the list size, which the binding makes four, so values[3]
        // always exists here.
        String[] values = new String[views.size()];//ad, e-posta, şifre, referans
        // Because of trim, a field holding only spaces counts as empty.
        for (int i = 0; i < values.length; i++)
            values[i] = views.get(i).getText().toString().trim();

        // The reference is optional; the others must be filled.
        if (values[0].isEmpty() || values[1].isEmpty() || values[2].isEmpty()) {
            // The toast is shown and the method returns before any request is made.
            Toast.makeText(getActivity(), "Gerekli parametreler (ad, e-posta veya şifre) eksik!", Toast.LENGTH_LONG).show();
            return;
        }
        // The reference may be an empty string and is passed on unchanged.
        new registerMethod().add(values[0], values[1], values[2], values[3]);
    }

    /**
     * These are static flags shared through LoginActivity: the login page is open and the register
     * page sits at the side. This is exactly the pair that the click listener tests before it
     * unfolds.
     */
    private static void loginShown() {
        LoginActivity.loginEkran = true;
        LoginActivity.registerYan = true;
        LoginActivity.loginYan = false;
        LoginActivity.registerEkran = false;
    }

    @Override
    public void fold() {//login açılırken kayıt sayfası sola katlanıyor
        loginShown();
        lock = false;

        // Half the folded padding, the mirror of LogInFragment's shift.
        float translationX = getResources().getDimension(R.dimen.folded_label_padding) / 2f;
        // When the transition ends, the listener puts the view's own rotation back to 0 and
        // switches on vertical drawing. That drawing renders the same quarter turn, so the caption
        // is not left turned twice.
        TransitionSet transitionSet = captionTransition(-90f);
        transitionSet.addListener(new Transition.TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                super.onTransitionEnd(transition);
                caption.setTranslationX(translationX);
                caption.setRotation(0);
                caption.setVerticalText(true);
                caption.requestLayout();
            }
        });

        // This must come before the changes below, so that the transition records the current
        // state now and animates to the state left after them.
        TransitionManager.beginDelayedTransition(parent, transitionSet);
        caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, caption.getTextSize() / 2);
        caption.setTextColor(Color.WHITE);
        ConstraintLayout.LayoutParams params = getParams();
        params.rightToRight = ConstraintLayout.LayoutParams.UNSET;
        params.verticalBias = 0.5f;
        caption.setLayoutParams(params);
        // During the animation the offset is cut by an eighth of the current width, using integer
        // division (a 100 px width gives 12). The end listener then sets the plain half padding.
        caption.setTranslationX(translationX - (caption.getWidth() / 8));
    }

    @Override
    public void clearFocus() {
        for (View v : views) {
            v.clearFocus();
        }
    }

    @Override
    public int authLayout() {
        // This is the layout inflated for this page, which holds the four inputs bound into views.
        return R.layout.signup_fragment;
    }
}
