/*
 * Gson model holding only the integer read from the STATUS key.
 */
package com.norrevo.pianetaformazione.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutResponse {

    @Expose
    @SerializedName("STATUS")
    public int status;

}
