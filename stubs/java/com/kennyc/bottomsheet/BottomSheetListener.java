// Stand-in for the BottomSheet library (com.kennyc.bottomsheet), not the real thing.
package com.kennyc.bottomsheet;

import android.view.MenuItem;

public interface BottomSheetListener {
    void onSheetShown(BottomSheet bottomSheet, Object object);
    void onSheetItemSelected(BottomSheet bottomSheet, MenuItem item, Object object);
    void onSheetDismissed(BottomSheet bottomSheet, Object object, int dismissEvent);
}
