/*
 * One quiz question from the questions endpoint, binding Italian JSON keys to the question text,
 * four answer strings A to D, an attachment link and a premium flag, all kept as strings.
 */
package com.norrevo.pianetaformazione.model.quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PQuestion {

    @SerializedName("TESTO DOMANDA")
    @Expose
    public String questionText;

    @SerializedName("RISPOSTA A")
    @Expose
    public String answerA;

    @SerializedName("RISPOSTA B")
    @Expose
    public String answerB;

    @SerializedName("RISPOSTA C")
    @Expose
    public String answerC;

    @SerializedName("RISPOSTA D")
    @Expose
    public String answerD;

    @SerializedName("ALLEGATO")
    @Expose
    public String attachmentLink;

    @SerializedName("PREMIUM")
    @Expose
    public String premium;
}
