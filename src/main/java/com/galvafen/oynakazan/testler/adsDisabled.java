/*
 * Construction only shows a long toast on CONSTANTS.a; no ad state changes.
 */
package com.galvafen.oynakazan.testler;

import android.widget.Toast;

import com.galvafen.oynakazan.CONSTANTS;

public class adsDisabled {

    public adsDisabled(){
        Toast.makeText(CONSTANTS.a,"Reklam Gecici Bir Sureligine Devre Disi Birakildi",Toast.LENGTH_LONG).show();

    }
}
