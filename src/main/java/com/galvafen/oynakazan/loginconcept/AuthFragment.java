package com.galvafen.oynakazan.loginconcept;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvafen.oynakazan.R;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

/**
 * One page of the sign-in pager. The open page shows its caption as a horizontal button; the
 * folded page shows it rotated at the side, and a click on it asks the callback to show the page.
 */
public abstract class AuthFragment extends Fragment {

    public interface Callback {
        void show(AuthFragment fragment);//sayfayı göster, diğerini katla

        void scale(boolean grow);//bir alana yazılırken logoyu küçült
    }

    @BindView(R.id.caption)
    protected VerticalTextView caption;

    @BindView(R.id.root)
    protected ViewGroup parent;

    protected Callback callback;
    protected boolean lock = true;//true: sayfa açık, false: katlanmış
    public boolean yanaBasildi;//AuthAdapter sayfayı yandan getirdiğinde true

    private Unbinder unbinder;
    private int captionColor;
    private float captionBias;

    // Any focus move into or out of this page's fields grows or shrinks the logo.
    private final ViewTreeObserver.OnGlobalFocusChangeListener focusListener = (oldFocus, newFocus) -> {
        if (callback != null && (inPage(oldFocus) || inPage(newFocus)))
            callback.scale(newFocus instanceof EditText);
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(authLayout(), container, false);
        unbinder = ButterKnife.bind(this, root);
        // The open look of the caption, restored by unfolds().
        captionColor = caption.getCurrentTextColor();
        captionBias = getParams().verticalBias;
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//boş alana basınca klavyeyi kapat
                clearFocus();
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        root.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
        return root;
    }

    @Override
    public void onDestroyView() {
        ViewTreeObserver observer = parent.getViewTreeObserver();
        if (observer.isAlive()) observer.removeOnGlobalFocusChangeListener(focusListener);
        super.onDestroyView();
        unbinder.unbind();
    }

    private boolean inPage(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v == parent) return true;
        return false;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    protected ConstraintLayout.LayoutParams getParams() {
        return (ConstraintLayout.LayoutParams) caption.getLayoutParams();
    }

    /**
     * Opens this folded page: the pager turns to it, the other page folds, and the caption turns
     * back from the side into the horizontal button. Does nothing on the open page.
     */
    public void unfolds() {
        if (lock || caption == null) return;
        lock = true;
        if (callback != null) callback.show(this);

        // Horizontal text turned by -90 looks as the vertical text did; the transition turns it to 0.
        caption.setVerticalText(false);
        caption.setRotation(-90);
        TransitionManager.beginDelayedTransition(parent, captionTransition(0));
        caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, caption.getTextSize() * 2);
        caption.setTextColor(captionColor);
        ConstraintLayout.LayoutParams params = getParams();
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.verticalBias = captionBias;
        caption.setLayoutParams(params);
        caption.setTranslationX(0);
    }

    /**
     * The caption's move, turn to endAngle and text size change, all together.
     */
    protected TransitionSet captionTransition(float endAngle) {
        Rotate rotate = new Rotate();
        rotate.setEndAngle(endAngle);
        rotate.addTarget(caption);
        TextSizeTransition textSize = new TextSizeTransition();
        textSize.addTarget(caption);

        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setDuration(getResources().getInteger(R.integer.duration));
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(rotate);
        transitionSet.addTransition(textSize);
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        return transitionSet;
    }

    public abstract void fold();

    public void clearFocus() {
    }

    public abstract int authLayout();
}
