package com.galvafen.oynakazan.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dd.processbutton.ProcessButton;

/**
 * Moves a ProcessButton's progress from 0 to 100 over the given time on the main looper, then
 * calls the listener. A new start replaces a run still going.
 */
public class ProgressGenerator {

    public interface OnCompleteListener {
        void onComplete();
    }

    private final OnCompleteListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public ProgressGenerator(OnCompleteListener listener) {
        mListener = listener;
    }

    public void start(final ProcessButton button, final int milliseconds) {
        mHandler.removeCallbacksAndMessages(null);
        final long startTime = SystemClock.uptimeMillis();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - startTime;
                int progress = milliseconds <= 0 ? 100 : (int) Math.min(100, elapsed * 100 / milliseconds);
                button.setProgress(progress);
                if (progress < 100) {
                    mHandler.postDelayed(this, Math.max(10, milliseconds / 100));
                } else if (mListener != null) {
                    mListener.onComplete();
                }
            }
        });
    }
}
