package com.galvafen.oynakazan.bmbMenu;

/**
 * One boom menu entry: its text and image resource ids.
 */
public class bmbModel {
    private int textID;
    private int imgID;

    public bmbModel(int textID, int imgID) {
        this.textID = textID;
        this.imgID = imgID;
    }

    public int getTextID() {
        return textID;
    }

    public int getImgID() {
        return imgID;
    }
}
