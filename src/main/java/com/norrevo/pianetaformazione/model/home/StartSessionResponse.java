/*
 * Gson model for a reply with an integer success code under "success" and a text "message".
 */
package com.norrevo.pianetaformazione.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartSessionResponse {
    @Expose
    @SerializedName("success")
    public int success;

    @Expose
    @SerializedName("message")
    public String message;
}
