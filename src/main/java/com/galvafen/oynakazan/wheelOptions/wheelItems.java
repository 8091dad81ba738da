/*
 * Builds the twelve slots of the prize wheel as LuckyItem objects, each holding a point value as
 * text, an icon and a color. The constructor reuses point strings stored in CONSTANTS.pref and,
 * when none are stored, generates values with generateItem and writes them back. generateItem
 * reads generetedItemIndex, which the constructor advances once per slot, so each generated value
 * depends on its slot position. Callers read the finished list through getData.
 */
package com.galvafen.oynakazan.wheelOptions;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.R;
import com.github.lzyzsd.randomcolor.RandomColor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import rubikstudio.library.model.LuckyItem;

public class wheelItems {

    private Random rnd = new Random();
    /**
     * Slot counter for generateItem; it is incremented after each slot's text is set, so during
     * generation it equals the loop index i.
     */
    private int generetedItemIndex = 0;
    private List<LuckyItem> data = new ArrayList<>();

    public wheelItems() {
        // A HashSet drops duplicate values and keeps no order, so the stored set can hold fewer
        // than twelve strings and come back in another order.
        Set<String> tempItems = new HashSet<>();
        String[] temp;
        if (CONSTANTS.pref.getWheelPoint() != null)
            temp = CONSTANTS.pref.getWheelPoint().toArray(new String[CONSTANTS.pref.getWheelPoint().size()]);
        else
            temp = null;

        for (int i = 0; i <= 11; i++) {
            LuckyItem luckyItem = new LuckyItem();
            if (temp == null) {
                luckyItem.text = generateItem();
                tempItems.add(luckyItem.text);
            } else
                try {
                    // A stored array shorter than twelve throws here, and the remaining slots fall
                    // back to generated values.
                    luckyItem.text = temp[i];
                } catch (Exception e) {
                    luckyItem.text = generateItem();
                    tempItems.add(luckyItem.text);
                }
            generetedItemIndex++;
            luckyItem.icon = generateIcon();
            luckyItem.color = generateColor(i);
            data.add(luckyItem);
        }
        // Only a fully fresh generation is persisted; fallback values from the catch branch are
        // not written.
        if (temp == null)
            CONSTANTS.pref.writeWheelPoint(tempItems);
    }

    /**
     * Alternates by slot parity, so slots 0, 2, 4 share one color and slots 1, 3, 5 the other.
     */
    private int generateColor(int index) {
        if (index % 2 == 0)
            return 0xffFF0000;
        else
            return 0xff000000;

    }

    /**
     * Returns one fixed color; loadData uses it for both the wheel background and the text color.
     */
    public int generateColorForWhell() {
        RandomColor randomColor = new RandomColor();
        return 0xffFFFF00;
    }

    /**
     * When CONSTANTS.offered is true the result is "0". With a nonzero WheelPointMax, slot 11 is
     * 150, slots 0 to 4 draw below max/2 and the rest below max; e.g. max 400 gives slot 2 a value
     * in 0..199.
     */
    private String generateItem() {
        int temp = 0;
        // The else branches bind to the nearest unmatched if, so the fixed table below (250 at
        // slot 6, 350 at slot 9, 700 at slot 11, otherwise 0..100 up to slot 5 and 0..200 after)
        // applies when WheelPointMax is 0.
        if (!CONSTANTS.offered)
            if (CONSTANTS.pref.getWheelPointMax() != 0)
                if (generetedItemIndex == 11)
                    temp = 150;
                else
                if (generetedItemIndex < 5)
                    temp = rnd.nextInt(CONSTANTS.pref.getWheelPointMax() / 2);
                else
                    temp = rnd.nextInt(CONSTANTS.pref.getWheelPointMax());
            else if (generetedItemIndex <= 3)
                temp = generateItem100();
            else if (generetedItemIndex <= 6)
                if (generetedItemIndex == 6)
                    temp = 250;
                else
                    temp = generateItem100();
            else if (generetedItemIndex <= 9)
                if (generetedItemIndex == 9)
                    temp = 350;
                else
                    temp = generateItem200();
            else if (generetedItemIndex <= 12)
                if (generetedItemIndex == 11)
                    temp = 700;
                else
                    temp = generateItem200();

        return temp + "";
    }

    /**
     * The bound is inclusive because nextInt excludes its argument; 101 yields 0..100.
     */
    private int generateItem100() {
        return rnd.nextInt(101);
    }

    private int generateItem300() {
        return rnd.nextInt(301);
    }

    private int generateItem200() {
        return rnd.nextInt(201);
    }

    private int generateItem500() {
        return rnd.nextInt(501);
    }


    private int generateItem700() {
        return rnd.nextInt(701);
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<LuckyItem> getData() {
        return data;
    }

    private int generateIcon() {
        return (R.drawable.invisible);
    }


}
