/*
 * Runs a two-round versus spin. It reads both sides' round scores, the room id, the result flags
 * and a name from the intent, then builds a blue player wheel and a red opponent wheel. A random
 * CountDownTimer and the dondur flag gate each spin: whichever comes second, the button press or
 * the timer's end, calls spinWheel. After the first stop the timer restarts. After the second
 * stop, scoreDialog opens and room_deleter receives the room id.
 */
package com.galvafen.oynakazan.versus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.adincube.sdk.AdinCube;
import com.dd.processbutton.iml.ActionProcessButton;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.a.ProgressGenerator;
import com.galvafen.oynakazan.versus.api.room_deleter;
import com.google.android.gms.ads.AdView;

import java.util.Random;

import rubikstudio.library.LuckyWheelView;

public class versus_act extends Activity{

    private LuckyWheelView luckyWheelView;
    private LuckyWheelView opponent_luckyWheelView;
    private versus_wheelItems items;
    private int oldIndex=0;
    private ActionProcessButton turn;
    private ProgressGenerator progressGenerator;
    private AdView mAdView;
    private int round1;
    private int round2;
    private int opponent_round1;
    private int opponent_round2;
    private String name;
    private boolean winner=false;
    private boolean beraberlik=false;
    private int roomID;

    private boolean first=true;

    private versusAds ads2;
    private adincubeAds ads;

    private boolean dondur=false;
    private ProgressDialog dialog;
    private CountDownTimer waitTimer;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versus_ac);
        // The key is set before adincubeAds is created at the end of onCreate, which starts
        // loading ads with it.
        AdinCube.setAppKey(CONSTANTS.ACI);


        dialog = new ProgressDialog(this);
        intentLoader();
        loadData();
        loadData_opponent();
        loadButton();
        timer();
        ads = new adincubeAds(this);


    }

    private void intentLoader() {
        // getExtras() is null for an intent without extras, and the first getInt then throws.
        // Missing keys fall back to 0, false and "Extacy".
        Bundle bundle = getIntent().getExtras();
        round1 = bundle.getInt("round1",0);
        round2 = bundle.getInt("round2",0);
        opponent_round1 = bundle.getInt("opponent_round1",0);
        opponent_round2 = bundle.getInt("opponent_round2",0);
        roomID =  bundle.getInt("roomid",0);

        winner = bundle.getBoolean("winner",false);
        beraberlik = bundle.getBoolean("beraberlik",false);
        name= bundle.getString("name","Extacy");


    }

    private void loadData() {
        luckyWheelView = (LuckyWheelView) findViewById(R.id.luckyWheel_versus);
        items = new versus_wheelItems();
        luckyWheelView.setData(items.getData());
        // spinWheel replaces this with a fresh random count before each real spin.
        luckyWheelView.setRound(getRandomRound());
        luckyWheelView.setLuckyWheelBackgrouldColor(0xff0000ff);
        luckyWheelView.setLuckyWheelTextColor(items.generateColorForWhell());
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // This runs when the player's wheel stops; the opponent wheel's stop is ignored.
                // Clearing dondur makes the next wait start over.
                dondur=false;
                turn.setText(R.string.spin1);
                turn.setEnabled(true);


                // first is still true during the first spin, so getRoundScore used round1.
                // Flipping it here makes the second spin use round2 and sends the next stop to the
                // score dialog.
                if (first){
                    timer();
                    first=false;
                }else {new scoreDialog(versus_act.this, round1, round2, opponent_round1, opponent_round2, name, winner, beraberlik, ads);
                    new room_deleter(roomID);

                }

            }
        });

    }

    private void loadData_opponent() {
        opponent_luckyWheelView = (LuckyWheelView) findViewById(R.id.luckyWheel_opponent);
        items = new versus_wheelItems();
        opponent_luckyWheelView.setData(items.getData());
        opponent_luckyWheelView.setRound(getRandomRound());
        opponent_luckyWheelView.setLuckyWheelBackgrouldColor(0xffff0000);
        opponent_luckyWheelView.setLuckyWheelTextColor(items.generateColorForWhell());
        opponent_luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
            }
        });
    }


    private void loadButton() {
        progressGenerator = new ProgressGenerator(new ProgressGenerator.OnCompleteListener() {
            @Override
            public void onComplete() {
            }
        });

        turn = (ActionProcessButton) findViewById(R.id.versus_turn_button);
        turn.setMode(ActionProcessButton.Mode.ENDLESS);
        turn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If dondur is true, the timer has already run out and this press spins at once.
                // Otherwise the press is recorded and the dialog waits for the timer.
                if(!dondur)
                {
                    dondur=true;
                    dialog.setMessage("Rakip Bekleniyor..");
                    // The dialog cannot be cancelled and covers the button, so the button cannot
                    // be pressed again before the timer spins.
                    dialog.setCancelable(false);
                    dialog.show();

                }else {
                    spinWheel();

                }
            }
        });


    }
    private int getRoundScore() {

        if(first)
            return round1;


        else
            return round2;


    }

    private int getOpponentRoundScore() {

        if(first)
            return opponent_round1;


        else
            return opponent_round2;


    }

    private int getRandomRound() {
        Random random = new Random();
        // nextInt(10) yields 0 to 9, so a spin lasts 3 to 12 rounds.
        return random.nextInt(10) + 3;
    }
    private void spinWheel() {
        turn.setEnabled(false);
        turn.setText(R.string.turn2);
        int round = getRandomRound();
        // Score plus one gives the target slot, so a score of 4 stops on index 5. The score must
        // map to an index that exists in the wheel data.
        int index = getRoundScore() + 1;


        // The progress runs for the round count in seconds plus half a second, so 5 rounds give
        // 5500 ms.
        progressGenerator.start(turn,round * 1000 + 500);
        luckyWheelView.setRound(round);
        luckyWheelView.startLuckyWheelWithTargetIndex(index);


        int index_opponent = getOpponentRoundScore() + 1;
        int round_opponent = getRandomRound();
        opponent_luckyWheelView.setRound(round_opponent);
        opponent_luckyWheelView.startLuckyWheelWithTargetIndex(index_opponent);

    }


    private void timer(){
        // nextInt(15) yields 0 to 14, so the wait is 3 to 17 s; for example, 7 gives 10000 ms.
        // onTick is empty, so only onFinish matters.
        final int timer = (new Random().nextInt(15)+3)*1000;
        waitTimer = new CountDownTimer(timer,1000){

            @Override
            public void onTick(long millisUntilFinished) {


            }

            @Override
            public void onFinish() {
                // The press came first, so this closes the waiting dialog and spins.
                if(dondur){
                    if(dialog.isShowing())
                        dialog.dismiss();
                    spinWheel();
                }else {
                    // The timer came first, so dondur is set and the next press spins immediately.
                    dondur=true;
                    Toast.makeText(versus_act.this,"Rakibin Dondure Tikladi Seni Bekliyor!",Toast.LENGTH_LONG).show();
                }
            }
        }.start();





    }

    @Override
    protected void onDestroy() {
        waitTimer.cancel(); // a wait still running must not spin or toast on a closed screen
        super.onDestroy();
    }




}
