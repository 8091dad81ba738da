// Stand-in for FrescoImageViewer (com.stfalcon.frescoimageviewer), not the real thing.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * A full-screen dialog showing one image url at a time with Fresco's SimpleDraweeView; a tap
 * shows the next image, and a tap on the last one closes the viewer.
 */
public class ImageViewer {
    private final Dialog dialog;

    private ImageViewer(final Builder<?> b) {
        dialog = new Dialog(b.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(b.backgroundColor));
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        // The stub starts Fresco itself if needed; the library expects the app to have initialized
        // it.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(b.context.getApplicationContext());
        final SimpleDraweeView image = new SimpleDraweeView(b.context);
        final int[] position = {Math.max(0, Math.min(b.startPosition, b.images.size() - 1))};
        // Items become URLs through String.valueOf; the library's builder takes a formatter for
        // items that are not URL strings.
        if (!b.images.isEmpty()) image.setImageURI(Uri.parse(String.valueOf(b.images.get(position[0]))));
        image.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (++position[0] >= b.images.size()) dialog.dismiss();
                else image.setImageURI(Uri.parse(String.valueOf(b.images.get(position[0]))));
            }
        });
        dialog.setContentView(image);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder<T> {
        final Context context;
        final List<T> images;
        int startPosition;
        int backgroundColor = 0xff000000;

        public Builder(Context context, List<T> images) {
            this.context = context;
            this.images = images;
        }

        public Builder<T> setStartPosition(int position) { startPosition = position; return this; }

        public Builder<T> setBackgroundColor(int color) { backgroundColor = color; return this; }

        public ImageViewer show() {
            ImageViewer viewer = new ImageViewer(this);
            viewer.show();
            return viewer;
        }
    }
}
