/*
 * Result is a data holder that Gson fills from a server JSON reply, with one field for each JSON
 * key named in the @SerializedName annotations. Keys are matched exactly, including case, so the
 * Java field names can change but the annotation strings must stay in step with the server. If a
 * key is missing, its field keeps the Java default: 0 for int, false for boolean, null for String.
 * The class has no logic beyond getters, setters and toString, and every field has its own pair of
 * accessors.
 */
package com.galvafen.oynakazan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Holds the raw "result" text, kept apart from the int and boolean flags that share the same
     * reply.
     */
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Int fields are read with Gson's integer adapter, so a fractional JSON number such as 2.5
     * fails the whole parse instead of being rounded.
     */
    @SerializedName("point")
    @Expose
    private int point;
    @SerializedName("control")
    @Expose
    private int control;
    /**
     * "userid" and the later "userID" are separate JSON keys because matching is case-sensitive. A
     * reply can fill either, both or neither, and each has its own getter.
     */
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("referans")
    @Expose
    private String referans;
    @SerializedName("daysreward")
    @Expose
    private int daysreward;
    @SerializedName("message_dialog")
    @Expose
    private int message_dialog;
    /**
     * A boolean field accepts a JSON true or false. A missing key reads as false, so false cannot
     * tell an explicit false from an absent key.
     */
    @SerializedName("bakimdami")
    @Expose
    private boolean bakimdami;
    @SerializedName("picinlinki")
    @Expose
    private String picinlinki;
    /**
     * servertime, like date and DT below, stays a String exactly as sent. Nothing in this class
     * parses it into a time value.
     */
    @SerializedName("servertime")
    @Expose
    private String servertime;
    /**
     * The field starts with a capital letter to match the "Cinterval" key, which is why its setter
     * assigns the field without this.
     */
    @SerializedName("Cinterval")
    @Expose
    private int Cinterval;
    @SerializedName("ref_point")
    @Expose
    private int ref_point;
    @SerializedName("AP")
    @Expose
    private int AP;
    @SerializedName("AA")
    @Expose
    private int AA;

    /**
     * The blank lines between this and some later fields don't matter to Gson, because each
     * annotation still applies to the declaration that follows it.
     */
    @SerializedName("dialog_text")
    @Expose
    private String dialog_text;

    @SerializedName("UBL")
    @Expose
    private String UBL;

    @SerializedName("UBT")
    @Expose
    private String UBT;

    @SerializedName("rewards")
    @Expose
    private int rewards;

    @SerializedName("QIT")
    @Expose
    private int QIT;

    @SerializedName("AOV")
    @Expose
    private int AOV;

    @SerializedName("GAIDD")
    @Expose
    private String GAIDD;

    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * This is the second user identifier. See the note on "userid" above.
     */
    @SerializedName("userID")
    @Expose
    private String userID;
    @SerializedName("deviceID")
    @Expose
    private String deviceID;


    @SerializedName("ac_show")
    @Expose
    private int ac_show;
    @SerializedName("dialog_show")
    @Expose
    private int dialog_show;
    @SerializedName("onetime")
    @Expose
    private String onetime;

    @SerializedName("WRIL")
    @Expose
    private boolean WRIL;

    @SerializedName("LCP")
    @Expose
    private boolean LCP;

    @SerializedName("PL")
    @Expose
    private int PL;

    @SerializedName("CB")
    @Expose
    private String CB;

    @SerializedName("TL")
    @Expose
    private int TL;

    @SerializedName("TTL")
    @Expose

    private int TTL;

    @SerializedName("VP")
    @Expose
    private int VP;

    @SerializedName("answerT")
    @Expose
    private int answerT;

    @SerializedName("answerF")
    @Expose
    private int answerF;

    @SerializedName("RR")
    @Expose
    private int RR;

    @SerializedName("DT")
    @Expose
    private String DT;

    @SerializedName("date")
    @Expose
    private String date;

    public boolean isWRIL() {
        return WRIL;
    }

    public String getGAIDD() {
        return GAIDD;
    }

    public void setGAIDD(String GAIDD) {
        this.GAIDD = GAIDD;
    }

    public void setWRIL(boolean WRIL) {
        this.WRIL = WRIL;
    }

    public int getVP() {
        return VP;
    }

    public void setVP(int VP) {
        this.VP = VP;
    }

    public int getAnswerT() {
        return answerT;
    }

    public void setAnswerT(int answerT) {
        this.answerT = answerT;
    }

    public int getAnswerF() {
        return answerF;
    }

    public void setAnswerF(int answerF) {
        this.answerF = answerF;
    }

    public int getRR() {
        return RR;
    }

    public void setRR(int RR) {
        this.RR = RR;
    }

    public String getDialog_text() {
        return dialog_text;
    }

    public void setDialog_text(String dialog_text) {
        this.dialog_text = dialog_text;
    }

    public int getAP() {
        return AP;
    }

    public void setAP(int AP) {
        this.AP = AP;
    }

    public int getRef_point() {
        return ref_point;
    }

    public void setRef_point(int ref_point) {
        this.ref_point = ref_point;
    }

    public int getCinterval() {
        return Cinterval;
    }

    /**
     * The parameter is lower-case cinterval while the field is Cinterval, so the bare assignment
     * is unambiguous.
     */
    public void setCinterval(int cinterval) {
        Cinterval = cinterval;
    }

    public String getServertime() {
        return servertime;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }

    public String getPicinlinki() {
        return picinlinki;
    }

    public void setPicinlinki(String picinlinki) {
        this.picinlinki = picinlinki;
    }

    public boolean isBakimdami() {
        return bakimdami;
    }

    public void setBakimdami(boolean bakimdami) {
        this.bakimdami = bakimdami;
    }

    public int getMessage_dialog() {
        return message_dialog;
    }

    public void setMessage_dialog(int message_dialog) {
        this.message_dialog = message_dialog;
    }

    public String getOnetime() {
        return onetime;
    }

    public void setOnetime(String onetime) {
        this.onetime = onetime;
    }

    public int getDialog_show() {
        return dialog_show;
    }

    public void setDialog_show(int dialog_show) {
        this.dialog_show = dialog_show;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getDaysreward() {
        return daysreward;
    }

    public void setDaysreward(int daysreward) {
        this.daysreward = daysreward;
    }

    public int getControl() {
        return control;
    }

    public void setControl(int control) {
        this.control = control;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getReferans() {
        return referans;
    }

    public void setReferans(String referans) {
        this.referans = referans;
    }

    public int getAc_show() {
        return ac_show;
    }

    public void setAc_show(int ac_show) {
        this.ac_show = ac_show;
    }

    public String getUBL() {
        return UBL;
    }

    public void setUBL(String UBL) {
        this.UBL = UBL;
    }

    public String getUBT() {
        return UBT;
    }

    public void setUBT(String UBT) {
        this.UBT = UBT;
    }

    public int getRewards() {
        return rewards;
    }

    public void setRewards(int rewards) {
        this.rewards = rewards;
    }

    public int getQIT() {
        return QIT;
    }

    public void setQIT(int QIT) {
        this.QIT = QIT;
    }

    /**
     * Prints only the fields listed here. A null string shows as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        // Left out of the output are UBL, UBT, rewards, QIT, AOV, GAIDD, WRIL, LCP, PL, CB, TL,
        // TTL, VP, answerT, answerF, RR, DT and date, so logging this object shows none of them.
        return "Result{" +
                "ac_show=" + ac_show +
                ", result='" + result + '\'' +
                ", name='" + name + '\'' +
                ", point=" + point +
                ", control=" + control +
                ", userid='" + userid + '\'' +
                ", count=" + count +
                ", referans='" + referans + '\'' +
                ", daysreward=" + daysreward +
                ", message_dialog=" + message_dialog +
                ", bakimdami=" + bakimdami +
                ", picinlinki='" + picinlinki + '\'' +
                ", servertime='" + servertime + '\'' +
                ", Cinterval=" + Cinterval +
                ", ref_point=" + ref_point +
                ", AP=" + AP +
                ", AA=" + AA +
                ", dialog_text='" + dialog_text + '\'' +
                ", onetime='" + onetime + '\'' +
                ", status=" + status +
                ", userID='" + userID + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", dialog_show=" + dialog_show +
                '}';
    }

    public boolean isLCP() {
        return LCP;
    }

    public void setLCP(boolean LCP) {
        this.LCP = LCP;
    }

    public int getPL() {
        return PL;
    }

    public void setPL(int PL) {
        this.PL = PL;
    }

    public int getAA() {
        return AA;
    }

    public void setAA(int AA) {
        this.AA = AA;
    }

    public String getDT() {
        return DT;
    }

    public void setDT(String DT) {
        this.DT = DT;
    }

    public String getCB() {
        return CB;
    }

    public void setCB(String CB) {
        this.CB = CB;
    }

    public int getAOV() {
        return AOV;
    }

    public void setAOV(int AOV) {
        this.AOV = AOV;
    }

    public int getTL() {
        return TL;
    }

    public void setTL(int TL) {
        this.TL = TL;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTTL() {
        return TTL;
    }

    public void setTTL(int TTL) {
        this.TTL = TTL;
    }
}
