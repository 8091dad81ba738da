/*
 * The constructor builds and shows the sheet straight away from the bottom_sheet2 menu resource.
 * The listener turns the chosen item id into a new dialog, built with the activity and login that
 * were passed in.
 */
package com.galvafen.oynakazan.bmbMenu.subMenus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.dialogs.quest_point_earn.answerQuestionAndReward;
import com.galvafen.oynakazan.dialogs.usewin.useWinDialog;
import com.galvafen.oynakazan.versus.menu_dialog.versusRoomsDailog;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;

/**
 * A bottom sheet of ways to earn points: the use_win dialog, answering questions for a reward or
 * the versus arena.
 */
public class rewardPointButtons {
    /**
     * The listener uses the final constructor parameters rather than these fields.
     */
    AppCompatActivity activity=null;
    LoginActivity login;

    public rewardPointButtons(final AppCompatActivity activity, final LoginActivity login) {
        this.login=login;

        this.activity=activity;

        // The sheet is built on CONSTANTS.a, while every dialog it opens gets the activity
        // argument.
        new BottomSheet.Builder(CONSTANTS.a)
                .setSheet(R.menu.bottom_sheet2)
                .setListener(new BottomSheetListener() {
                    @Override public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object object) {}

                    @Override public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem item, @Nullable Object object) {
                        switch (item.getItemId()) {
                            case R.id.use_win:
                                new useWinDialog(activity,login);
                                break;
                            case R.id.questions:
                                new answerQuestionAndReward(activity,login);
                                break;
                            // Unlisted item ids are ignored.
                            case R.id.versus_arena:
                                // This is the last case, so leaving out break cannot fall into
                                // anything else.
                                new versusRoomsDailog(activity,login);


                        }
                    }

                    @Override public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object object, int dismissEvent) { }
                })
                .show();

    }
}
