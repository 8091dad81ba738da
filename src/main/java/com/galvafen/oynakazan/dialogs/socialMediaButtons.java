package com.galvafen.oynakazan.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.galvafen.oynakazan.CONSTANTS;

/**
 * "Like us": opens the app's social media page, the one paymentDialog's social button opens.
 */
public class socialMediaButtons {

    public socialMediaButtons() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.facebook.com/examplepage/"));
            CONSTANTS.a.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
