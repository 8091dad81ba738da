// Stand-in for the BoomMenu library (com.nightonke.boommenu), not the real thing.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.widget.LinearLayout;

/** One entry of the opened boom menu. */
public abstract class BoomButton extends LinearLayout {
    protected BoomButton(Context context) {
        super(context);
    }
}
