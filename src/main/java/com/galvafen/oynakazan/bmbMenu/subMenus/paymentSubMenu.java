/*
 * Opens a bottom sheet from the payment_sub_menu resource as soon as it is constructed. Choosing
 * odemeAl opens the payment dialog on the given activity, and OdemeKanitlari starts SampleActivity
 * from it. The sheet itself is built on the shared CONSTANTS.a context, while the dialog and the
 * intent use the activity passed in. Apart from the two references it stores, no state is kept.
 */
package com.galvafen.oynakazan.bmbMenu.subMenus;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.dialogs.POP.sample.SampleActivity;
import com.galvafen.oynakazan.dialogs.paymentDialog;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;

public class paymentSubMenu {
    AppCompatActivity activity=null;
    LoginActivity login;

    public paymentSubMenu(final AppCompatActivity activity, LoginActivity login) {
        this.login=login;
        this.activity=activity;
        new BottomSheet.Builder(CONSTANTS.a)
                .setSheet(R.menu.payment_sub_menu)
                .setListener(new BottomSheetListener() {
                    @Override public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object object) {}

                    @Override public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem item, @Nullable Object object) {
                        switch (item.getItemId()) {
                            // The case labels are resource ids of the items in payment_sub_menu.
                            case R.id.odemeAl:
                                new paymentDialog(activity);
                                break;
                            // This is the last case, so it needs no break, and any other item id
                            // does nothing.
                            case R.id.OdemeKanitlari:


                                Intent intent = new Intent(activity, SampleActivity.class);
                                activity.startActivity(intent);

                        }
                    }

                    @Override public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object object, int dismissEvent) { }
                })
                .show();

    }

}
