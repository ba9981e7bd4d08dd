package com.norrevo.pianetaformazione.model.quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PQuestion {

    @SerializedName("TESTO DOMANDA")
    @Expose
    public String testToDoMonda;

    @SerializedName("RISPOSTA A")
    @Expose
    public String risPostaA;

    @SerializedName("RISPOSTA B")
    @Expose
    public String risPostaB;

    @SerializedName("RISPOSTA C")
    @Expose
    public String risPostaC;

    @SerializedName("RISPOSTA D")
    @Expose
    public String risPostaD;

    @SerializedName("ALLEGATO")
    @Expose
    public String attachmentLink;

    @SerializedName("PREMIUM")
    @Expose
    public String premium;
}
