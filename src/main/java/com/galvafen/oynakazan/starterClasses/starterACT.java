/*
 * Launcher activity. It applies the launcher theme before super.onCreate so the theme takes effect
 * on its window, publishes itself as CONSTANTS.a together with a new sharedPref, then starts
 * startterASC, whose fields read CONSTANTS.a when the task is constructed.
 */
package com.galvafen.oynakazan.starterClasses;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.sharedPref;

public class starterACT extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_Launcher);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_edittext);
        CONSTANTS.a = this;
        CONSTANTS.pref = new sharedPref(this);
        startterASC STARTERASC = new startterASC();
        STARTERASC.execute();
    }
}
