// Stand-in for the LuckyWheel library (rubikstudio.library), not the real thing.
package rubikstudio.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

/**
 * Draws its items as slices of a wheel (item 0 at the top, clockwise). startLuckyWheelWithTarget-
 * Index(i) turns the wheel by the set number of rounds until item i-1 (targets count from 1) is
 * at the top, then, ROUND_MILLIS per round after the start, reports i to the listener through a
 * main-looper message.
 */
public class LuckyWheelView extends View {
    public static final long ROUND_MILLIS = 1000;

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<LuckyItem> items = new ArrayList<>();
    private int rounds = 3, backgroundColor = Color.TRANSPARENT, textColor = Color.WHITE;
    private LuckyRoundItemSelectedListener listener;
    private Runnable pending;

    public LuckyWheelView(Context context) {
        super(context);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<LuckyItem> data) {
        items = data != null ? data : new ArrayList<LuckyItem>();
        invalidate();
    }

    public void setRound(int round) { rounds = Math.max(0, round); }

    public void setLuckyWheelBackgrouldColor(int color) { backgroundColor = color; invalidate(); }

    public void setLuckyWheelTextColor(int color) { textColor = color; invalidate(); }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener l) { listener = l; }

    public void startLuckyWheelWithTargetIndex(final int index) {
        if (pending != null) handler.removeCallbacks(pending);
        int n = items.size();
        float target = 0;
        if (n > 0) {
            int slice = (((index - 1) % n) + n) % n;
            target = 360f - slice * 360f / n;
        }
        long duration = rounds * ROUND_MILLIS;
        animate().cancel();
        setRotation(getRotation() % 360f);
        animate().rotation(rounds * 360f + target).setDuration(duration).start();
        pending = new Runnable() {
            @Override public void run() {
                pending = null;
                if (listener != null) listener.LuckyRoundItemSelected(index);
            }
        };
        handler.postDelayed(pending, duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight()), cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = size / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawCircle(cx, cy, r, paint);
        int n = items.size();
        if (n == 0) return;
        float sweep = 360f / n;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.max(10f, r / 8f));
        for (int i = 0; i < n; i++) {
            LuckyItem item = items.get(i);
            float start = -90f - sweep / 2f + i * sweep;
            paint.setColor(item.color);
            canvas.drawArc(oval, start, sweep, true, paint);
            double mid = Math.toRadians(start + sweep / 2f);
            paint.setColor(textColor);
            // Item icons are never drawn in this stub; the library draws each item's icon in its
            // slice.
            if (item.text != null) {
                canvas.drawText(item.text, cx + (float) Math.cos(mid) * r * 0.7f,
                        cy + (float) Math.sin(mid) * r * 0.7f, paint);
            }
        }
    }
}
