/*
 * Supplies a list of drawable resource ids for wheel icons, holding the single entry
 * R.drawable.invisible.
 */
package com.galvafen.oynakazan.wheelOptions;

import com.galvafen.oynakazan.R;

import java.util.ArrayList;

public class wheelIcons {

    public ArrayList<Integer> getIcons() {
        ArrayList<Integer> icons = new ArrayList<>();
        icons.add(R.drawable.invisible);
        return icons;
    }

}
