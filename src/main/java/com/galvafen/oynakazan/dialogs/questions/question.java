/*
 * Gson model of one quiz question: the question text, four choice texts and the right answer's
 * code. Each field is a String bound by its @SerializedName key, so renaming a Java field is
 * harmless but changing a key breaks binding. The setters let code fill a question without any
 * JSON.
 */
package com.galvafen.oynakazan.dialogs.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A quiz question from AGQL. response is the right answer, 1 to 4 (A to D), as text; a JSON
 * number is read as text too.
 */
public class question {

    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("response_A")
    @Expose
    private String response_A;
    @SerializedName("response_B")
    @Expose
    private String response_B;
    @SerializedName("response_C")
    @Expose
    private String response_C;
    @SerializedName("response_D")
    @Expose
    private String response_D;
    /**
     * Kept as a String, so callers check a chosen answer by comparing text, e.g. "2" rather than
     * 2.
     */
    @SerializedName("response")
    @Expose
    private String response;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getResponse_A() {
        return response_A;
    }

    public void setResponse_A(String response_A) {
        this.response_A = response_A;
    }

    public String getResponse_B() {
        return response_B;
    }

    public void setResponse_B(String response_B) {
        this.response_B = response_B;
    }

    public String getResponse_C() {
        return response_C;
    }

    public void setResponse_C(String response_C) {
        this.response_C = response_C;
    }

    public String getResponse_D() {
        return response_D;
    }

    public void setResponse_D(String response_D) {
        this.response_D = response_D;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
