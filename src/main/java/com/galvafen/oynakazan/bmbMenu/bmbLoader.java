/*
 * Builds the fixed list of seven text and icon resource pairs for the boom menu, in the index
 * order that bmbCreator.menuItems handles. The fifth entry depends on a stored preference, and the
 * other entries never change.
 */
package com.galvafen.oynakazan.bmbMenu;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.R;

import java.util.ArrayList;

public class bmbLoader {
    ArrayList<bmbModel> model=new ArrayList<bmbModel>();
    public bmbLoader() {
        model.add(new bmbModel(R.string.other_methods, R.drawable.menu_money_icon));
        model.add(new bmbModel(R.string.get_payments, R.drawable.proofpaymnet));
        model.add(new bmbModel(R.string.ranking, R.drawable.ranking));
        model.add(new bmbModel(R.string.reference, R.drawable.reficon));
        // When getBlockOffer() is true, position 4 becomes the like_us entry; otherwise it becomes
        // the rate2 entry.
        if (CONSTANTS.pref.getBlockOffer()){
            model.add(new bmbModel( R.string.like_us, R.drawable.like));
        }else{
            model.add(new bmbModel(R.string.rate2, R.drawable.rate));
        }
        model.add(new bmbModel(R.string.share_us, R.drawable.shareicon));
        model.add(new bmbModel( R.string.logout, R.drawable.logout));
    }

    public ArrayList<bmbModel> getModel() {
        return model;
    }
}
