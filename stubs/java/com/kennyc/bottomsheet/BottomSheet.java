// Stand-in for the BottomSheet library (com.kennyc.bottomsheet), not the real thing.
package com.kennyc.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen listing the visible items of a menu resource; a click on
 * an item closes it and reports the item to the listener.
 */
public class BottomSheet extends Dialog {
    public static final int DISMISS_EVENT_MANUAL = 0;
    public static final int DISMISS_EVENT_ITEM_SELECTED = 1;

    private final BottomSheetListener listener;
    private final Object tag;
    private int dismissEvent = DISMISS_EVENT_MANUAL;

    BottomSheet(Context context, Menu menu, BottomSheetListener l, Object object) {
        super(context);
        listener = l;
        tag = object;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(pad);
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    dismissEvent = DISMISS_EVENT_ITEM_SELECTED;
                    if (listener != null) listener.onSheetItemSelected(BottomSheet.this, item, tag);
                    dismiss();
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setOnShowListener(new OnShowListener() {
            @Override public void onShow(DialogInterface d) {
                if (listener != null) listener.onSheetShown(BottomSheet.this, tag);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override public void onDismiss(DialogInterface d) {
                if (listener != null) listener.onSheetDismissed(BottomSheet.this, tag, dismissEvent);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private int menuRes;
        private BottomSheetListener listener;

        public Builder(Context context) { this.context = context; }

        public Builder setSheet(int menuRes) { this.menuRes = menuRes; return this; }

        public Builder setListener(BottomSheetListener l) { listener = l; return this; }

        public BottomSheet create() {
            Menu menu = new PopupMenu(context, new View(context)).getMenu();
            if (menuRes != 0) new android.view.MenuInflater(context).inflate(menuRes, menu);
            // The object passed to each listener callback is always null here, while the library
            // passes the object set on its builder.
            return new BottomSheet(context, menu, listener, null);
        }

        public BottomSheet show() {
            BottomSheet sheet = create();
            sheet.show();
            return sheet;
        }
    }
}
