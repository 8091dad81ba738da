/*
 * Drives the prize wheel on an activity: the constructor loads a looping spin sound, builds a
 * fresh wheelItems set, hands it to the LuckyWheelView from the layout and installs a click
 * listener. turnWheel picks a target slot and round count, starts the progress timer on
 * LoginActivity.turn and spins the wheel with sound. When the wheel stops, the selection callback
 * pauses the sound, re-enables the turn button, adds the slot's points to LoginActivity's static
 * totals and asks login to recalculate. items and luckyWheelView are static and are replaced
 * whenever an instance is constructed.
 */
package com.galvafen.oynakazan.wheelOptions;

import android.media.MediaPlayer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.dialogs.questions.getQuestionFromApi;
import com.galvafen.oynakazan.dialogs.watchAndRewardBonus;
import com.galvafen.oynakazan.dialogs.watchAndRewardPoint;

import java.util.Random;

import rubikstudio.library.LuckyWheelView;

public class wheelOpt {

    public static wheelItems items;
    public static LuckyWheelView luckyWheelView;
    private LoginActivity login;
    private AppCompatActivity activity;
    private MediaPlayer mediaPlayer;
    /**
     * Last drawn target that differed from the one before; getRandomIndex compares against it to
     * redraw a repeat once.
     */
    private int oldIndex = 0;


    public wheelOpt(AppCompatActivity activity, LoginActivity login) {
        this.activity = activity;
        this.login = login;
        try{
            // MediaPlayer.create returns null on failure, so setLooping then throws the caught
            // NullPointerException; play and stopmp check for null.
            mediaPlayer = MediaPlayer.create(activity, R.raw.cark);
        mediaPlayer.setLooping(true);}
        catch (NullPointerException e){
            e.printStackTrace();
        }
        // loadData must run first because wheelListener uses the luckyWheelView it assigns.
        loadData();
        wheelListener();

    }


    private void loadData() {
        luckyWheelView = activity.findViewById(R.id.luckyWheel);
        items = new wheelItems();
        luckyWheelView.setData(items.getData());
        // Initial round count of 3 to 9; turnWheel sets its own count for each spin.
        luckyWheelView.setRound(getRandomRound());
        luckyWheelView.setLuckyWheelBackgrouldColor(items.generateColorForWhell());
        luckyWheelView.setLuckyWheelTextColor(items.generateColorForWhell());
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // Mirrors the mapping in turnWheel, so targets 0 and 1 both resolve to item 0.
                if (index >= 1) {
                    index -= 1;
                }
                stopmp();
                LoginActivity.carCevirme++;
                LoginActivity.turn.setEnabled(true);
                LoginActivity.turn.setText(R.string.spin1);
                // Slot text must be numeric or parseInt throws; e.g. text "250" adds 250 to both
                // puan and earnedPoints.
                int temp = Integer.parseInt(items.getData().get(index).text);
                Log.e("amk", "index = " + index + "  ==" + items.getData().get(index).text + "   pointss= " + LoginActivity.earnedPoints);
                LoginActivity.puan += Integer.parseInt(items.getData().get(index).text);
                LoginActivity.earnedPoints += Integer.parseInt(items.getData().get(index).text);

                // Called after both totals are updated so the recalculation sees the new values.
                login.calculatePoint();

            }

        });
    }

    public void turnWheel() {
        int round = getRandomRound();
        int index = getRandomIndex();
        // the wheel's target index starts at 1, the item list at 0
        int itemIndex = index;
        if (itemIndex >= 1)
            itemIndex -= 1;
        // Larger fixed prizes lengthen the spin: 700 adds 10 rounds, 350 adds 6, 250 adds 3.
        if (items.getData().get(itemIndex).text.equals("700")) {
            Log.e("amk", "==  700 puan gelicek");
            round += 10;
        } else if (items.getData().get(itemIndex).text.equals("350")) {
            Log.e("amk", "==  350 puan gelicek");
            round += 6;
        } else if (items.getData().get(itemIndex).text.equals("250")) {
            Log.e("amk", "==  250 puan gelicek");
            round += 3;
        }
        // One second per round plus half a second; e.g. 5 rounds landing on 700 become 15 rounds
        // and 15500 ms.
        int milliseconds = round * 1000 + 500;
        LoginActivity.progressGenerator.start(LoginActivity.turn, milliseconds);
        luckyWheelView.setRound(round);
        luckyWheelView.startLuckyWheelWithTargetIndex(index);
        play();
    }

    /**
     * The listener body is empty, so a tap on the wheel view starts no spin.
     */
    private void wheelListener() {
        luckyWheelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Draws from 0 to size-2, which is 0..10 for twelve slots. A draw equal to oldIndex is redrawn
     * once without updating oldIndex, so a repeat can still come back.
     */
    private int getRandomIndex() {
        Random rand = new Random();
        int temp = rand.nextInt(items.getData().size() - 1);
        Log.e("amk", "temp = " + temp + "  oldIndex= " + oldIndex);
        if (temp == oldIndex) {
            Log.e("amk", "getRandomIndex yeniden cagrilicak ");
            temp = rand.nextInt(items.getData().size() - 1);
            Log.e("amk", "temp = " + temp + "  oldIndex= " + oldIndex);
        } else {
            oldIndex = temp;
        }
        int index = temp;
        if (index >= 1) {
            index -= 1;
        }
        // If the mapped item is 700, two independent round draws from seven values are compared;
        // they match with probability 1/7, keeping the 700 target, otherwise the target is redrawn
        // from 1 to size-1.
        if (items.getData().get(index).text.equals("700")) {
            Log.e("amk", "==  700 puana geldi ");
            if (getRandomRound() != getRandomRound()) {
                temp = rand.nextInt(items.getData().size() - 1) + 1;
                Log.e("amk", "==  700 puani gecicek index = " + temp);
            } else {
                Log.e("amk", "==  700 puani acicak");
            }

        }
        return temp;
    }

    /**
     * Uniform over 3 to 9 rounds inclusive.
     */
    private int getRandomRound() {
        return new Random().nextInt(7) + 3;
    }

    public void play() {
        if(mediaPlayer != null)
        mediaPlayer.start();
    }

    public void stopmp() {
        if (mediaPlayer != null)
            mediaPlayer.pause(); // a paused player starts again on the next spin; a stopped one would need prepare
    }


    /**
     * WheelOfferPointPercent must be positive for nextInt. Two draws from 0..p-1 match with
     * probability 1/p, e.g. 1 in 10 for p = 10; on a match the parity of a random int picks
     * between a watchAndRewardBonus dialog and a question from getQuestionFromApi, both for point.
     */
    private void offer500Point(int point) {
        int temp1 = new Random().nextInt(CONSTANTS.pref.getWheelOfferPointPercent());
        int temp2 = new Random().nextInt(CONSTANTS.pref.getWheelOfferPointPercent());
        Log.e("amk","offer500Point value1= "+temp1 +"   value2= "+temp2);

        if (temp1 == temp2){
            if (new Random().nextInt() % 2 == 0)
                new watchAndRewardBonus(login, point);
            else
            {
                new getQuestionFromApi(point,login);
            }

        }
    }

    private int randomPointalculator(int temp) {
        Log.e("amk","randomPointalculator = " + temp);
        if (temp <= 100) {
            // Multiplication binds before + 1, so a value up to 100 becomes temp*k + 1 with k from
            // 0 to 8; e.g. 50 gives 1 to 401 in steps of 50.
            temp = temp * new Random().nextInt(9) + 1;
        } else if (temp <= 200) {
            // Up to 200 uses k from 0 to 4, up to 300 k of 0 or 1; above 300 a bounded random
            // amount is added instead.
            temp = temp * new Random().nextInt(5) + 1;
        } else if (temp <= 300) {
            temp = temp * new Random().nextInt(2) + 1;
        } else if (temp <= 400) {
            temp += new Random().nextInt(200);
        } else {
            temp += new Random().nextInt(100);
        }
        Log.e("amk","randomPointalculator temp = " + temp);
        return temp;
    }

    private void randomRewardMethod(int temp) {
        // The parity of a random int splits evenly between a question from getQuestionFromApi and
        // a watchAndRewardPoint dialog, both for temp points.
        if (new Random().nextInt() % 2 == 0)
        {
            Log.e("randomRewardMethod","==  soru sorucak");
            Log.e("amk","questGeldi5");
            new getQuestionFromApi(temp,login);
        }
        else {
            Log.e("randomRewardMethod","==  watchAndRewardPoint");
            new watchAndRewardPoint(login, temp);

        }

    }
}
