package com.galvafen.oynakazan.dialogs.superUser;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;

import java.util.Random;

public class offers {
    LoginActivity login;
    public offers(LoginActivity login) {
        this.login=login;
    }

    public boolean getOffer(){
        return new timeControl().karsilastir(CONSTANTS.pref.getClickedTime()) > CONSTANTS.cInterval &&
                (new Random().nextInt(5)==2);
    }
    public void offer1(){
        new cAndRewardPoint(login, getPoint());
    }
    public int getPoint(){
        int c = new Random().nextInt(10001);
        if (c < 1000)  c=1000;
        return c;
    }
}
