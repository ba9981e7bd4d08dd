/*
 * Gson model for a reply with an integer code under "success" and a text under "message".
 */
package com.norrevo.pianetaformazione.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartVideoCourseResponse {
    @Expose
    @SerializedName("success")
    public int success;

    @Expose
    @SerializedName("message")
    public String message;
}
