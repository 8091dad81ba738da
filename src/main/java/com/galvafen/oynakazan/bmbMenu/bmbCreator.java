/*
 * Replaces the host activity's action bar with a custom view that holds a title, a subtitle, an
 * info button and a boom menu. The menu gets one ham button for each piece slot, labelled from
 * bmbLoader's list. A click is passed by its index to menuItems. menuItems opens the earning
 * sheet, the payment sheet, the ranking or reference dialogs, rating or social buttons, sharing,
 * or logout. The index order in menuItems must match the order of bmbLoader's list. The
 * constructor runs boomLoader first, and setInfoButton needs the views that boomLoader looks up.
 */
package com.galvafen.oynakazan.bmbMenu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.bmbMenu.subMenus.paymentSubMenu;
import com.galvafen.oynakazan.bmbMenu.subMenus.rewardPointButtons;
import com.galvafen.oynakazan.dialogs.rankingDialog;
import com.galvafen.oynakazan.dialogs.referanceDialog;
import com.galvafen.oynakazan.dialogs.socialMediaButtons;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.OnBoomListener;
import com.nightonke.boommenu.Util;

public class bmbCreator {
    /**
     * This activity's action bar is replaced, and it launches the dialogs, the share chooser and
     * the finish on logout.
     */
    AppCompatActivity activity=null;
    BoomMenuButton leftBmb;
    Button infoButton;
    TextView title,subTitle;
    LoginActivity login;


    public bmbCreator(AppCompatActivity activity, LoginActivity login) {
        this.login=login;
        this.activity=activity;
        boomLoader();
    }

    public void boomLoader() {
        //custom action bar view with title, subtitle, money button and the boom menu button
        ActionBar actionBar = activity.getSupportActionBar();
        // Hiding the home icon and the title leaves the custom view as the only content of the
        // bar.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(activity);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar, null);

        title =  (TextView)mCustomView.findViewById(R.id.title_text);
        subTitle=  (TextView)mCustomView.findViewById(R.id.subitle_text);
        infoButton= (Button)  mCustomView.findViewById(R.id.actBar_money_button);

        // The view has no parent until this call attaches it, so the Toolbar cast that follows
        // must come after it.
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);

        ((Toolbar) mCustomView.getParent()).setContentInsetsAbsolute(0, 0);


        leftBmb = (BoomMenuButton)mCustomView.findViewById(R.id.action_bar_left_bmb);
        bmbLoader model=new bmbLoader();
        // The loop runs once per piece in the menu's piece-place setting, not once per model
        // entry. model.get(i) therefore needs at least that many entries, and bmbLoader supplies
        // seven.
        for (int i = 0; i < leftBmb.getPiecePlaceEnum().pieceNumber(); i++) {
            HamButton.Builder builder = new HamButton.Builder()
                    .normalImageRes(model.getModel().get(i).getImgID())
                    .normalTextRes(model.getModel().get(i).getTextID())
                    .containsSubText(false)
                    .textSize(25)
                    .textGravity(Gravity.CENTER)
                    .shadowEffect(true)
                    .shadowColor(R.color.black);
            leftBmb.addBuilder(builder);
            // dp2px turns 10 dp into pixels for the current screen density.
            leftBmb.setButtonVerticalMargin(Util.dp2px(10));
            leftBmb.setPieceVerticalMargin(Util.dp2px(10));
        }
        boomListener();
    }

    public void boomListener(){
        leftBmb.setOnBoomListener(new OnBoomListener() {
            @Override
            public void onClicked(int index, BoomButton boomButton) {
                // The index is the button's position, so 0 is the first bmbLoader entry and 6 is
                // the last.
                menuItems(index);

            }

            @Override
            public void onBackgroundClick() {}

            @Override
            public void onBoomWillHide() {}

            @Override
            public void onBoomDidHide() {}

            @Override
            public void onBoomWillShow() {}

            @Override
            public void onBoomDidShow() {}
        });
    }

    /**
     * Positions outside 0 to 6 fall through every branch and do nothing.
     */
    public void menuItems(int pos){
        if (pos==0){  //KAZANMA İŞLEMİ
            new rewardPointButtons(activity,login);
        }else if (pos==1){ //ÖDEME MENÜSÜ
            new paymentSubMenu(activity,login);
        }else if (pos==2){  //Ranking
            new rankingDialog(activity);

        }else if (pos==3){  //REFERANS İŞLEMLERİ
            new referanceDialog(activity,login);

        }else if(pos==4){  //Uygulamayı Değerlendir
            // CONSTANTS.blockOfferME chooses between the social media buttons and the store
            // launch.
            if (CONSTANTS.blockOfferME){
                new socialMediaButtons();
            }else {
                launchapp();
            }
        }else if(pos==5){  //Uygulamayı Paylaş
            shareApp();

        }else if(pos==6){  //Uygulamadan Çıkış yap
            CONSTANTS.pref.writeLogin(0);
            activity.finish();

        }

    }
    private void launchapp(){
            // The market: URI is tried first. If no app handles it, startActivity throws
            // ActivityNotFoundException, and the fallback opens the web store page for this app's
            // own package name.
            try {
                Uri uri = Uri.parse("market://search?q=Example+Developer");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                CONSTANTS.a.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + CONSTANTS.a.getPackageName());
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                CONSTANTS.a.startActivity(intent2);

            }
        }

    public void shareApp(){
        // Sends plain text through a system chooser, with a fixed subject and a fixed store link
        // as the text.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Uygulamayi Kullanarak Kazaniyorum Sende Kazan");
        shareIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.example.oynakazan");
        activity.startActivity(Intent.createChooser(shareIntent, "Share With"));
    }

    /**
     * point goes on the info button and surveyCount becomes the title. calculatedPoint follows the
     * points string and a space in the subtitle, so "50" shows as "<points> 50".
     */
    public void setInfoButton(String point, String surveyCount, String calculatedPoint){
        infoButton.setText(point);
        title.setText(surveyCount);
        subTitle.setText(activity.getResources().getText(R.string.points)+" "+calculatedPoint);

    }

        }
