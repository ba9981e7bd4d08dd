/*
 * Gson model for a reply holding an integer success code and a message text.
 */
package com.norrevo.pianetaformazione.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeneralResponse {

    @Expose
    @SerializedName("success")
    public int success;

    @Expose
    @SerializedName("message")
    public String message;

}
