/*
 * Login page of the pager. It binds the email and password fields, reads and checks them when the
 * caption is clicked, and folds itself into a vertical side label when the other page opens. The
 * caption click reads static flags on LoginActivity to decide whether to submit the login or
 * unfold this page. fold() sets those flags, and onViewCreated stores this fragment in
 * LoginActivity.fragment.
 */
package com.galvafen.oynakazan.loginconcept;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.api.loginMethod;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import java.util.List;

public class LogInFragment extends AuthFragment {


    /**
     * Filled by the generated binding in the order email, then password.
     */
    @BindViews({R.id.email_input_edit, R.id.password_input_edit})
    protected List<TextInputEditText> views;

    String email, password;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no view there is nothing to set up, and this must come after the super call.
        if (view == null)
            return;

        caption.setText(getString(R.string.login));//buttonun textini setliyor
        // Kept in a static field so other code can reach the current login fragment.
        LoginActivity.fragment = this;
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_log_in));
        for (TextInputEditText textInput : views) {
            //password input hareketleri
            if (textInput.getId() == R.id.password_input_edit) {
                TextInputLayout layout = ButterKnife.findById(view, R.id.password_input);
                layout.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textInput.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The show-password toggle appears only while the password field has text.
                        layout.setPasswordVisibilityToggleEnabled(editable.length() > 0);
                    }
                });
            }

            textInput.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    // When focus leaves, the field is marked selected only if it has text, so an
                    // empty field returns to its normal state.
                    textInput.setSelected(textInput.getText().length() > 0);
                }
            });
        }

        listeers();
    }

    /**
     * Takes both values from the bound fields, trimmed, and passes them to loginMethod.login.
     */
    public void editTextListener() {//edittextleri tek tek kontrol ediyor
        for (TextInputEditText textInput : views) {
            if (textInput.getId() == R.id.password_input_edit) {
                password = textInput.getText().toString().trim();
            }

            if (textInput.getId() == R.id.email_input_edit) {
                email = textInput.getText().toString().trim();
            }

        }
        // Both values must be non-empty after trimming, so an email of only spaces counts as
        // missing. Both are set here because the views list always contains both ids.
        if (!email.isEmpty() && !password.isEmpty()){
            new loginMethod(getActivity()).login(email, password);
        }else {
            Toast.makeText(getActivity(), "Gerekli parametreler (e-posta veya şifre) eksik!", Toast.LENGTH_LONG).show();

        }

    }//editTextListener


    public void listeers() {
        caption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click meaning depends on the shared flags. It submits when login is on
                // screen and register is at the side, and it unfolds when register is on screen
                // and login is at the side. In any other combination the click does nothing.
                if( LoginActivity.loginEkran && LoginActivity.registerYan) {editTextListener();}
                if(LoginActivity.registerEkran && LoginActivity.loginYan) {unfolds();}

            }//onclick
        });
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void fold() {//başka panele geçerken callback ediyor ve caption üzerindeki textin büyüklüğünü ayarlıyor//foldlama, kapatma, geçme

        // Folding the login page marks register as on screen and login as at the side, which is
        // what the caption click checks next.
        LoginActivity.loginEkran = false;
        LoginActivity.registerYan = false;
        LoginActivity.loginYan = true;
        LoginActivity.registerEkran = true;
        lock = false;
        Rotate rotateAnimation = new Rotate();
        // The caption turns to -90 degrees while the bounds and text size change alongside.
        rotateAnimation.setEndAngle(-90f);
        rotateAnimation.addTarget(caption);

        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setDuration(getResources().getInteger(R.integer.duration));
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(rotateAnimation);
        TextSizeTransition textSizeTransition = new TextSizeTransition();
        textSizeTransition.addTarget(caption);
        transitionSet.addTransition(textSizeTransition);
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);

        // Half the folded label padding, used both during the move and as the final offset.
        float translationX = getResources().getDimension(R.dimen.folded_label_padding) / 2f;
        // At the end, the rotation is reset to 0 and replaced by vertical text, so the label stays
        // upright-vertical without being rotated twice.
        transitionSet.addListener(new Transition.TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                super.onTransitionEnd(transition);
                caption.setTranslationX(-translationX);
                caption.setRotation(0);
                caption.setVerticalText(true);
                caption.requestLayout();
            }
        });

        // Must be called before the size, colour and layout changes below, so that those changes
        // are animated instead of applied at once.
        TransitionManager.beginDelayedTransition(parent, transitionSet);
        // Halves the current size in pixels, for example 40px becomes 20px.
        caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, caption.getTextSize() / 2);
        caption.setTextColor(Color.WHITE);
        ConstraintLayout.LayoutParams params = getParams();
        // Unsetting the left constraint detaches the caption from the left edge, and the bias of
        // 0.5 centres it vertically.
        params.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
        params.verticalBias = 0.5f;
        caption.setLayoutParams(params);
        // getWidth() / 8 uses integer division, so a 100px caption gives 12 before the padding
        // offset is subtracted.
        caption.setTranslationX((caption.getWidth() / 8) - translationX);
    }

    @Override
    public void clearFocus() {//tüm alanlardan focusu kaldırıyor
        // Clears focus from both the email and password fields.
        for (View v : views) {
            v.clearFocus();
        }

    }

    @Override
    public int authLayout() {
        return R.layout.login_fragment;
    }
}
