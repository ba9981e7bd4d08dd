/*
 * Gson model of a reply with an integer success field and a message string.
 */
package com.norrevo.pianetaformazione.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EndVideoResponse {

    @Expose
    @SerializedName("success")
    public int success;

    @Expose
    @SerializedName("message")
    public String message;
}
