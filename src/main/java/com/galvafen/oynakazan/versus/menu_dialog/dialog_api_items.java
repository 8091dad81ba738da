/*
 * Holds one record parsed by Gson from the server's JSON, with each field bound to its JSON key
 * through SerializedName. The same type serves as the single object returned by the room search,
 * open and delete calls, and as each element of the room list array. Keys missing from the JSON
 * leave numbers at 0, booleans at false and strings at null, so callers see those defaults rather
 * than an error. Expose only matters when the Gson instance is built to exclude fields without it.
 */
package com.galvafen.oynakazan.versus.menu_dialog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class dialog_api_items {

    /**
     * Shown on a room button in the room list, followed by room_point.
     */
    @SerializedName("room_name")
    @Expose
    private String room_name;

    /**
     * Room price, added to room_tax to form the entry cost checked before searching; for example,
     * 100 points plus 10 tax needs more than 110.
     */
    @SerializedName("room_point")
    @Expose
    private int room_point;

    @SerializedName("room_tax")
    @Expose
    private int room_tax;

    /**
     * Passed to the versus screen under the bundle key roomid.
     */
    @SerializedName("room_id")
    @Expose
    private int room_id;

    /**
     * round1, round2 and the two opponent rounds are copied unchanged into the versus screen's
     * bundle.
     */
    @SerializedName("round1")
    @Expose
    private int round1;

    @SerializedName("round2")
    @Expose
    private int round2;

    @SerializedName("opponent_round1")
    @Expose
    private int opponent_round1;

    @SerializedName("opponent_round2")
    @Expose
    private int opponent_round2;

    /**
     * Opponent name, shown in the searcher dialog once a match is found and passed on to the
     * versus screen.
     */
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("winner")
    @Expose
    private boolean winner;

    @SerializedName("beraberlik")
    @Expose
    private boolean beraberlik;

    @SerializedName("result")
    @Expose
    private String result;

    /**
     * When true in a search reply, no match exists, and the client opens a room instead of
     * starting the versus screen.
     */
    @SerializedName("openRoom")
    @Expose
    private boolean openRoom;

    /**
     * Room-list flag: true adds a button for this entry, while false shows arena_message in a
     * toast and stops the list from auto-scrolling.
     */
    @SerializedName("arena_open")
    @Expose
    private boolean arena_open;

    @SerializedName("arena_message")
    @Expose
    private String arena_message;




    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public int getRoom_point() {
        return room_point;
    }

    public void setRoom_point(int room_point) {
        this.room_point = room_point;
    }

    public int getRoom_tax() {
        return room_tax;
    }

    public void setRoom_tax(int room_tax) {
        this.room_tax = room_tax;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getRound1() {
        return round1;
    }

    public void setRound1(int round1) {
        this.round1 = round1;
    }

    public int getRound2() {
        return round2;
    }

    public void setRound2(int round2) {
        this.round2 = round2;
    }

    public int getOpponent_round1() {
        return opponent_round1;
    }

    public void setOpponent_round1(int opponent_round1) {
        this.opponent_round1 = opponent_round1;
    }

    public int getOpponent_round2() {
        return opponent_round2;
    }

    public void setOpponent_round2(int opponent_round2) {
        this.opponent_round2 = opponent_round2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isWinner() {
        return winner;
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    public boolean isBeraberlik() {
        return beraberlik;
    }

    public void setBeraberlik(boolean beraberlik) {
        this.beraberlik = beraberlik;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isOpenRoom() {
        return openRoom;
    }

    public void setOpenRoom(boolean openRoom) {
        this.openRoom = openRoom;
    }

    public boolean isArena_open() {
        return arena_open;
    }

    public void setArena_open(boolean arena_open) {
        this.arena_open = arena_open;
    }

    public String getArena_message() {
        return arena_message;
    }

    public void setArena_message(String arena_message) {
        this.arena_message = arena_message;
    }

    /**
     * Lists every field with string values in quotes, so a null name prints as 'null'.
     */
    @Override
    public String toString() {
        return "dialog_api_items{" +
                "room_name='" + room_name + '\'' +
                ", room_point=" + room_point +
                ", room_tax=" + room_tax +
                ", room_id=" + room_id +
                ", round1=" + round1 +
                ", round2=" + round2 +
                ", opponent_round1=" + opponent_round1 +
                ", opponent_round2=" + opponent_round2 +
                ", name='" + name + '\'' +
                ", winner=" + winner +
                ", beraberlik=" + beraberlik +
                ", result='" + result + '\'' +
                ", openRoom=" + openRoom +
                ", arena_open=" + arena_open +
                ", arena_message='" + arena_message + '\'' +
                '}';
    }
}
