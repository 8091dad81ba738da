// Stand-in for the BoomMenu library (com.nightonke.boommenu), not the real thing.
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.HamButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A button drawn as three bars; a click opens a dialog listing the built buttons, and a click on
 * one closes it and reports its index to the OnBoomListener.
 */
public class BoomMenuButton extends FrameLayout {
    /** How many pieces the menu has: seven. */
    public enum PiecePlaceEnum {
        HAM_7;

        public int pieceNumber() { return 7; }
    }

    private final List<HamButton.Builder> builders = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnBoomListener listener;
    private Dialog dialog;
    private float buttonMargin, pieceMargin;

    public BoomMenuButton(Context context) {
        this(context, null);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
        paint.setColor(Color.WHITE);
        setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) { boom(); }
        });
    }

    /**
     * Fixed to HAM_7 in this stub, which has no setter for it; the library returns whatever
     * piece-place mode was set on the button.
     */
    public PiecePlaceEnum getPiecePlaceEnum() { return PiecePlaceEnum.HAM_7; }

    public void addBuilder(HamButton.Builder builder) { builders.add(builder); }

    public void setButtonVerticalMargin(float px) { buttonMargin = px; }

    public void setPieceVerticalMargin(float px) { pieceMargin = px; }

    public void setOnBoomListener(OnBoomListener l) { listener = l; }

    private boolean isBoomed() { return dialog != null && dialog.isShowing(); }

    /** Opens the menu. */
    public void boom() {
        if (isBoomed() || builders.isEmpty()) return;
        if (listener != null) listener.onBoomWillShow();
        // The stub lists the buttons in a plain dialog; the library instead animates them out of
        // the button over the screen.
        final Dialog d = new Dialog(getContext());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < builders.size(); i++) {
            final int index = i;
            final HamButton b = builders.get(i).build(getContext());
            b.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    d.setOnCancelListener(null);
                    d.dismiss();
                    if (listener != null) listener.onClicked(index, b);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = Math.round(i == 0 ? pieceMargin : buttonMargin);
            list.addView(b, lp);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        d.setContentView(scroll);
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface di) {
                if (listener != null) listener.onBackgroundClick();
            }
        });
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface di) {
                if (listener != null) listener.onBoomWillHide();
                if (dialog == d) dialog = null;
                if (listener != null) listener.onBoomDidHide();
            }
        });
        dialog = d;
        d.show();
        if (listener != null) listener.onBoomDidShow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight(), bar = Math.max(2f, h / 14f);
        paint.setStrokeWidth(bar);
        for (int i = -1; i <= 1; i++) {
            float y = h / 2f + i * bar * 3;
            canvas.drawLine(w * 0.3f, y, w * 0.7f, y, paint);
        }
    }
}
